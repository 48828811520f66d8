/*
 * A fragment that shows one screen of a branching, text-based life-skills scenario, and the layout
 * it builds is chosen by the TypeofFragment it was created with. The static init factory stores
 * that type in the fragment's arguments, and it also stores the edit field, toolbar title, menu
 * title, key id and calling view id in static fields that every instance shares. onCreateView
 * inflates and fills the layout for the stored type, hides the shared edit field and sets the
 * toolbar title. onClick turns each tapped button or option text into a call to
 * MainActivity.OnClickedForGameScenarios, passing the key id, two target fragment types, the menu
 * title and the tapped view's id.
 */
package com.seldator.lovequestionlifeanswer.gamescenarios;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;

/**
 * One class serves the intro, the display screens and the final screen; the screen it draws
 * depends only on the stored fragment type and, for DISPLAY4, on the static viewId.
 */
public class GameScenariosLifeSkillsFragment extends Fragment implements
		View.OnClickListener {

	static EditText ettext;
	static TextView txttoolbartitle;
	static String menuTitle;
	static int keyid, viewId;

	TypeofFragment fragtype;
	View rootView;

	TextView txt_text1, txt_text2, txt_text3, txt_display1text1,
			txt_display1text2, txt_display1text3, txt_display1text4,
			txt_display2text1, txt_display3text1, txt_display3text2,
			txt_display3text3, txt_display3text4, txt_display4text1,
			txt_display4text2, txt_finaltext1, txt_finaltext2;
	ImageView img_image1, img_image2, img_image3, img_display4image3,
			img_display4image1;
	Button btn_click, btn_clickhelpfri, btn_clicktryagin, btn_clickgotit;
	int currentid;

	/**
	 * Call this before the fragment's view is created, because onCreateView reads ettext,
	 * txttoolbartitle, menuTitle and viewId. Since those are static, a second call replaces the
	 * values for instances created earlier as well.
	 */
	public static GameScenariosLifeSkillsFragment init(EditText ettextvalue,
			TextView toolbartitle, String menutitle, TypeofFragment typefrag,
			int id, int viewid) {

		// Only the fragment type is stored per instance, through the arguments bundle; all other
		// parameters go into static fields.
		GameScenariosLifeSkillsFragment gamefragment = new GameScenariosLifeSkillsFragment();

		// fragment type can be intro, Display1 to Display4 or final
		gamefragment.setCurrentFragmentTypes(typefrag);
		ettext = ettextvalue;
		txttoolbartitle = toolbartitle;
		menuTitle = menutitle;
		keyid = id;
		viewId = viewid;
		return gamefragment;
	}

	/**
	 * Returns the cached field when it is set; otherwise it reads the value back from the
	 * "fragtype" argument. Any code that needs the type should use this getter rather than the
	 * field.
	 */
	public TypeofFragment getCurrentFragmentTypes() {
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	/**
	 * Keeps the type in both the field and the arguments under the key "fragtype", which
	 * getCurrentFragmentTypes reads. The key must match in both places. init calls this before it
	 * returns the new instance.
	 */
	public void setCurrentFragmentTypes(TypeofFragment fragtype) {
		this.fragtype = fragtype;
		// A new Bundle replaces any earlier arguments, so calling this twice keeps only the last
		// type.
		Bundle args = new Bundle();
		args.putSerializable("fragtype", fragtype);
		setArguments(args);
	}

	/**
	 * For every type, the shared edit field is hidden and the toolbar title is set from menuTitle
	 * through Converter.getString. The DISPLAY3 and DISPLAY4 branches do this and return early;
	 * the other types break out of the switch and reach the shared tail.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		switch (getCurrentFragmentTypes()) {

		// INTRO, DISPLAY1 and DISPLAY2 each inflate their own layout, fill it, and then break to
		// the common tail at the end of the method.
		case GAMEFRAGMENT_INTRO:
			rootView = inflater.inflate(R.layout.gamescenarios_introlayout,
					container, false);
			initUIForGameIntro(rootView);
			break;
		case GAMEFRAGMENT_DISPLAY1:
			rootView = inflater.inflate(R.layout.gamefragment_display1,
					container, false);
			initUIForGameFragmentDisplay1(rootView);
			break;
		case GAMEFRAGMENT_DISPLAY2:
			rootView = inflater.inflate(R.layout.gamefragment_display2,
					container, false);
			initUIForGameFragmentDisplay2(rootView);
			break;
		// DISPLAY4 reuses one layout and one init method, and only the drawable and the advice
		// text change. The drawable also decides the label of the button, as
		// initUIForGameFragmentDisplay4 shows.
		case GAMEFRAGMENT_DISPLAY4:

			rootView = inflater.inflate(R.layout.gamefragment_display4,
					container, false);

			// the view that opened this screen decides which advice is shown
			switch (viewId) {
			// Reached when the view id given to init was the got-it button's id. The youtoknow
			// drawable leaves the button with its resource label, so a later tap can lead to a
			// different screen than the sure-drawable screens.
			case R.id.btn_onclickgotit:
				initUIForGameFragmentDisplay4(
						rootView,
						R.drawable.ic_gamelifeskill_youtoknow,
						"",
						Converter
								.getString(getActivity(),
										"\u1012\u102e\u1019\u103e\u102c \u101c\u1000\u103a\u1010\u103d\u1031\u1037\u101c\u102f\u1015\u103a\u1000\u103c\u100a\u1037\u103a\u101c\u102d\u102f\u1037\u101b\u1010\u1032\u1037 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u1010\u1005\u103a\u1001\u103b\u102d\u102f\u1037 \u1015\u1031\u1038\u1011\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b\u1005\u102d\u1010\u103a\u1019\u101c\u103e\u102f\u1015\u103a\u101b\u103e\u102c\u1038\u1015\u102b\u1014\u1032\u1037\u104b \u1019\u1005\u102d\u102f\u1038\u101b\u102d\u1019\u103a\u1015\u102b\u1014\u1032\u1037\u104b \u1000\u103b\u103d\u1014\u103a\u1019\u1010\u102d\u102f\u1037 \u1015\u103c\u1031\u102c\u1014\u1031\u1010\u1032\u1037\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1006\u102d\u102f\u1010\u102c \u1019\u1019\u1031\u1037\u1014\u1032\u1037\u104b\u1005\u102d\u1010\u103a\u1021\u1031\u1038\u1021\u1031\u1038\u1011\u102c\u1038\u1015\u102b\u104b \u1021\u101b\u1004\u103a\u1006\u102f\u1036\u1038 \u1021\u101e\u1000\u103a\u101b\u103e\u1030\u104a \u101c\u1031\u1037\u1000\u103b\u1004\u1037\u103a\u1001\u1014\u103a\u1038\u101c\u102f\u1015\u103a\u104a \u1002\u102e\u1010\u104a \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1014\u1032\u1037\u1005\u1000\u102c\u1038\u1015\u103c\u1031\u102c - \u1018\u102c\u1015\u1032\u1016\u103c\u1005\u103a\u1016\u103c\u1005\u103a \u101c\u102f\u1015\u103a\u1015\u102b\u104b \u101e\u1004\u1037\u103a \u1000\u102d\u102f\u101a\u103a\u101e\u1004\u103a \u1021\u102c\u1038\u1015\u1031\u1038\u1005\u1000\u102c\u1015\u103c\u1031\u102c\u1015\u102b\u104b (\u1018\u102c\u1015\u1032\u1016\u103c\u1005\u103a\u1016\u103c\u1005\u103a \u101e\u1004\u103a\u1000 \u101e\u1018\u1031\u102c\u1000\u103b\u1005\u101b\u102c\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u1032\u1037\u101e\u1030\u1015\u1032\u101c\u1031)\u1018\u101a\u103a\u101c\u102d\u102f\u1005\u1000\u102c\u1038\u1005\u101b\u1019\u101c\u1032\u1006\u102d\u102f\u1010\u102c \u1005\u1009\u103a\u1038\u1005\u102c\u1038\u1010\u103d\u1000\u103a\u1001\u103b\u1000\u103a\u1015\u102b\u104b  "));
				// Every DISPLAY4 and DISPLAY3 branch repeats these two steps before returning,
				// because the returns skip the shared tail below.
				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(),
						menuTitle));
				return rootView;
			// Any other calling view id, including ids from the intro or option texts, gets the
			// sure drawable, which swaps the button label inside initUIForGameFragmentDisplay4.
			default:
				initUIForGameFragmentDisplay4(
						rootView,
						R.drawable.ic_gamelifeskill_sure,
						"",
						Converter
								.getString(getActivity(),
										"\u101e\u1004\u103a\u101e\u1031\u1001\u103b\u102c\u101b\u1032\u1037\u101c\u102c\u1038\u104b \u101e\u1031\u101c\u100a\u103a\u1038 \u101e\u1031\u1001\u103b\u102c\u1010\u101a\u103a\u104a \u1021\u1006\u1004\u103a\u101e\u1004\u1037\u103a\u101c\u100a\u103a\u1038\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1030\u1037\u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u1015\u103c\u1031\u102c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b\u1010\u102d\u1010\u103a\u1006\u102d\u1010\u103a\u1010\u1032\u1037\u1014\u1031\u101b\u102c\u1010\u1005\u103a\u1014\u1031\u101b\u102c\u1000\u102d\u102f \u101b\u103e\u102c\u1015\u102b\u104b \u1014\u103e\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1005\u101c\u102f\u1036\u1038 \u1005\u102d\u1010\u103a\u1016\u102d\u1005\u102e\u1038\u1019\u103e\u102f\u1019\u101b\u103e\u102d\u1010\u1032\u1037 \u1021\u1001\u103b\u102d\u1014\u103a\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1015\u102b\u104b \u101e\u1004\u1037\u103a\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u102d\u102f \u101c\u102f\u1036\u1038\u101d \u1021\u1004\u102d\u102f\u1000\u103a\u1019\u102d\u101e\u103d\u102c\u1038\u1010\u102c\u1019\u103b\u102d\u102f\u1038\u101c\u100a\u103a\u1038 \u1019\u1016\u103c\u1005\u103a\u1015\u102b\u1005\u1031\u1014\u1032\u1037\u104b \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1001\u103b\u1005\u103a\u1010\u1032\u1037\u1005\u102d\u1010\u103a\u1010\u103d\u1031 \u1005\u1016\u103c\u1005\u103a\u101c\u102c\u1014\u1031\u1015\u103c\u102e\u1006\u102d\u102f\u1010\u102c \u101e\u1030 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1030\u1019\u1000\u102d\u102f \u1015\u103c\u1031\u102c\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b \u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u101e\u1030 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1030\u1019 \u101c\u100a\u103a\u1038 \u101e\u1004\u1037\u103a\u101c\u102d\u102f\u1015\u1032 \u1001\u1036\u1005\u102c\u1038\u101b\u101e\u101c\u102c\u1038\u1006\u102d\u102f\u1010\u102c \u1019\u1031\u1038\u1015\u102b\u104b \"\u1004\u102b \u1019\u1004\u103a\u1038\u1000\u102d\u102f \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1011\u1000\u103a \u1015\u102d\u102f\u1010\u1032\u1037 \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1010\u103d\u1031 \u1016\u103c\u1005\u103a\u101c\u102c\u1015\u103c\u102e\" \u1006\u102d\u102f\u1010\u102c\u1019\u103b\u102d\u102f\u1038\u1014\u1032\u1037 \u1005\u1015\u102b\u104b "));
				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(),
						menuTitle));
				return rootView;
			}

		// DISPLAY3 has no layout of its own. It inflates the DISPLAY4 layout with the same
		// drawable as the default DISPLAY4 branch, so it shows the swapped button label.
		case GAMEFRAGMENT_DISPLAY3:

			rootView = inflater.inflate(R.layout.gamefragment_display4,
					container, false);

			initUIForGameFragmentDisplay4(
					rootView,
					R.drawable.ic_gamelifeskill_sure,
					"",
					Converter
							.getString(getActivity(),
									"\u101e\u1004\u103a\u101e\u1031\u1001\u103b\u102c\u101b\u1032\u1037\u101c\u102c\u1038\u104b \u101e\u1031\u101c\u100a\u103a\u1038 \u101e\u1031\u1001\u103b\u102c\u1010\u101a\u103a\u104a \u1021\u1006\u1004\u103a\u101e\u1004\u1037\u103a\u101c\u100a\u103a\u1038\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1030\u1037\u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u1015\u103c\u1031\u102c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b\u1010\u102d\u1010\u103a\u1006\u102d\u1010\u103a\u1010\u1032\u1037\u1014\u1031\u101b\u102c\u1010\u1005\u103a\u1014\u1031\u101b\u102c\u1000\u102d\u102f \u101b\u103e\u102c\u1015\u102b\u104b \u1014\u103e\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1005\u101c\u102f\u1036\u1038 \u1005\u102d\u1010\u103a\u1016\u102d\u1005\u102e\u1038\u1019\u103e\u102f\u1019\u101b\u103e\u102d\u1010\u1032\u1037 \u1021\u1001\u103b\u102d\u1014\u103a\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1015\u102b\u104b \u101e\u1004\u1037\u103a\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u102d\u102f \u101c\u102f\u1036\u1038\u101d \u1021\u1004\u102d\u102f\u1000\u103a\u1019\u102d\u101e\u103d\u102c\u1038\u1010\u102c\u1019\u103b\u102d\u102f\u1038\u101c\u100a\u103a\u1038 \u1019\u1016\u103c\u1005\u103a\u1015\u102b\u1005\u1031\u1014\u1032\u1037\u104b \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1001\u103b\u1005\u103a\u1010\u1032\u1037\u1005\u102d\u1010\u103a\u1010\u103d\u1031 \u1005\u1016\u103c\u1005\u103a\u101c\u102c\u1014\u1031\u1015\u103c\u102e\u1006\u102d\u102f\u1010\u102c \u101e\u1030 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1030\u1019\u1000\u102d\u102f \u1015\u103c\u1031\u102c\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b \u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u101e\u1030 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1030\u1019 \u101c\u100a\u103a\u1038 \u101e\u1004\u1037\u103a\u101c\u102d\u102f\u1015\u1032 \u1001\u1036\u1005\u102c\u1038\u101b\u101e\u101c\u102c\u1038\u1006\u102d\u102f\u1010\u102c \u1019\u1031\u1038\u1015\u102b\u104b \"\u1004\u102b \u1019\u1004\u103a\u1038\u1000\u102d\u102f \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1011\u1000\u103a \u1015\u102d\u102f\u1010\u1032\u1037 \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1010\u103d\u1031 \u1016\u103c\u1005\u103a\u101c\u102c\u1015\u103c\u102e\" \u1006\u102d\u102f\u1010\u102c\u1019\u103b\u102d\u102f\u1038\u1014\u1032\u1037 \u1005\u1015\u102b\u104b "));
			ettext.setVisibility(View.GONE);
			txttoolbartitle.setText(Converter.getString(getActivity(),
					menuTitle));
			return rootView;

		// There is no break here, so FINAL falls into default, which only breaks. The shared tail
		// then runs just as it does for the other types.
		case GAMEFRAGMENT_FINAL:
			rootView = inflater.inflate(R.layout.gamefragment_final, container,
					false);
			initUIForGameFragmentFinal(rootView);
		default:
			break;
		}

		// This tail is reached by INTRO, DISPLAY1, DISPLAY2 and FINAL, and by any type not listed.
		// For an unlisted type, rootView keeps whatever this instance inflated before, which is
		// null on a first call.
		ettext.setVisibility(View.GONE);
		txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
		return rootView;
	}

	/**
	 * Every case forwards the same key id and menu title, and the tapped view's id goes as the
	 * last argument. For example, tapping the got-it button passes R.id.btn_onclickgotit, the id
	 * the DISPLAY4 branch of onCreateView tests in viewId.
	 */
	@Override
	public void onClick(View v) {
		// An id with no matching case does nothing, since the switch has no default.
		switch (v.getId()) {
		// The intro button moves the scenario to DISPLAY1, passing DISPLAY1 in both type
		// arguments.
		case R.id.btn_onclick:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY1,
							TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,
							v.getId());
			break;
		// The try-again button on DISPLAY2 also goes back to DISPLAY1, which restarts the choice
		// between the two options.
		case R.id.btn_onclicktryagain:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY1,
							TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,
							v.getId());
			break;
		// The same button id leads to two targets, so the label currently shown on the button
		// decides which one is used.
		case R.id.btn_onclickgotit:

			// The label is read at tap time. It was set either from the btn_text_gotit resource or
			// from the literal applied for the sure drawable.
			String btntext = ((Button) v).getText().toString();
			// Both sides go through Converter.getString, so the comparison is made on converted
			// text. It ignores case, and it goes to FINAL only when the label equals the converted
			// literal.
			if (btntext.equalsIgnoreCase(Converter.getString(getActivity(),
					"\u101e\u102d\u1015\u102b\u1015\u103c\u102e"))) {
				MainActivity
						.OnClickedForGameScenarios(keyid,
								TypeofFragment.GAMEFRAGMENT_FINAL,
								TypeofFragment.GAMEFRAGMENT_FINAL, menuTitle,
								v.getId());
			} else {
				// Any other label, such as the resource label left in place by the youtoknow
				// screen, opens DISPLAY4 again with this button's id. That id selects the
				// youtoknow branch in onCreateView.
				MainActivity
						.OnClickedForGameScenarios(keyid,
								TypeofFragment.GAMEFRAGMENT_DISPLAY4,
								TypeofFragment.GAMEFRAGMENT_DISPLAY4,
								menuTitle, v.getId());
			}
			break;
		// The button on the final screen returns to INTRO, so the scenario can loop without end.
		case R.id.btn_onclickhelpfri:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_INTRO,
							TypeofFragment.GAMEFRAGMENT_INTRO, menuTitle,
							v.getId());
			break;
		// This is the only case whose two type arguments differ, DISPLAY4 and then DISPLAY3. The
		// option text is the third text view of DISPLAY1.
		case R.id.tvdisplay1text3:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4,
							TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle,
							v.getId());
			break;
		// The fourth option text on DISPLAY1 leads to the DISPLAY2 screen, which offers try-again.
		case R.id.tvdisplay1text4:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY2,
							TypeofFragment.GAMEFRAGMENT_DISPLAY2, menuTitle,
							v.getId());
			break;
		// The three display3 text ids all route to DISPLAY4, passing DISPLAY4 in both type
		// arguments.
		case R.id.tvdisplay3text2:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
							v.getId());
			break;
		case R.id.tvdisplay3text3:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
							v.getId());
			break;
		case R.id.tvdisplay3text4:
			MainActivity
					.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4,
							TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
							v.getId());
			break;
		}

	}

	/**
	 * Fills the final screen: two texts from the text1 and text2 string resources and a button
	 * labelled from btn_helpothfri, all run through Converter.getString and set in the shared
	 * typeface.
	 */
	private void initUIForGameFragmentFinal(View view) {

		btn_clickhelpfri = (Button) view
				.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);

		btn_clickhelpfri
				.setText(Converter.getString(getActivity(), getResources()
						.getString(R.string.btn_helpothfri)));

		txt_finaltext1 = (TextView) view.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);

		txt_finaltext2 = (TextView) view.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);

		txt_finaltext1.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.text1)));
		txt_finaltext2.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.text2)));

		// The listener is attached after the text is set, and its clicks reach the
		// btn_onclickhelpfri case of onClick.
		btn_clickhelpfri.setOnClickListener(this);
	}

	/**
	 * The first text view is always hidden and the second shows display4text2. The button is
	 * labelled from btn_text_gotit unless image1 is the sure drawable, in which case a converted
	 * literal in blue replaces that label.
	 */
	private void initUIForGameFragmentDisplay4(View rootView, int image1,
			String text, String display4text2) {

		txt_display4text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay4text1);
		txt_display4text1.setTypeface(Converter.typeface_font);

		txt_display4text2 = (TextView) rootView
				.findViewById(R.id.tvdisplay4text2);
		txt_display4text2.setTypeface(Converter.typeface_font);

		btn_clickgotit = (Button) rootView.findViewById(R.id.btn_onclickgotit);
		btn_clickgotit.setTypeface(Converter.typeface_font);

		btn_clickgotit.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.btn_text_gotit)));

		img_display4image1 = (ImageView) rootView
				.findViewById(R.id.ivdisplay4image1);
		img_display4image1.setImageResource(image1);
		// The label swap depends on the drawable id alone, which is why DISPLAY3 and the default
		// DISPLAY4 branch get the alternate label and the youtoknow branch does not.
		if (image1 == R.drawable.ic_gamelifeskill_sure) {
			SpannableString content = new SpannableString(Converter.getString(getActivity(),
					"\u1012\u102e\u1019\u103e\u102c \u101c\u1000\u103a\u1010\u103d\u1031\u1037\u101c\u102f\u1015\u103a\u1000\u103c\u100a\u1037\u103a\u101c\u102d\u102f\u1037\u101b\u1010\u1032\u1037 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u1010\u1005\u103a\u1001\u103b\u102d\u102f\u1037 \u1015\u1031\u1038\u1011\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b"));
			// The color is set only in this branch. The view is freshly inflated on each call, so
			// a screen that skips this branch keeps the layout's own color.
			btn_clickgotit.setTextColor(Color.BLUE);
			btn_clickgotit.setText(content);

		}
		// The layout's first text view is hidden every time, so display4text2 carries all the
		// visible text.
		txt_display4text1.setVisibility(View.GONE);
		// display4text2 arrives already converted by the caller; this method applies no conversion
		// to it.
		txt_display4text2.setText(display4text2);

		// Clicks reach the btn_onclickgotit case of onClick, where the label set above picks the
		// next screen.
		btn_clickgotit.setOnClickListener(this);

	}

	/**
	 * Fills DISPLAY2 with one converted text and a try-again button labelled from the
	 * btn_text_tryagain resource.
	 */
	private void initUIForGameFragmentDisplay2(View rootView) {

		txt_display2text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);

		btn_clicktryagin = (Button) rootView
				.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);

		btn_clicktryagin
				.setText(Converter.getString(getActivity(), getResources()
						.getString(R.string.btn_text_tryagain)));

		txt_display2text1.setText(Converter
				.getString(
						getActivity(),
						"\u1018\u101a\u103a\u1010\u1031\u102c\u1037\u1019\u103e \u1016\u103d\u1004\u1037\u103a\u1019\u1015\u103c\u1031\u102c\u1015\u102b\u1014\u1032\u1037\u104b \u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1019\u103b\u102d\u102f\u1038 \u101b\u103e\u102d\u1019\u103e\u102c\u1019\u101f\u102f\u1010\u103a\u1018\u1030\u1038\u104b \u101e\u1004\u103a\u1015\u1032 \u1021\u101b\u103e\u1000\u103a\u101b\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b\u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1018\u102c\u1006\u102f\u1036\u1038\u101b\u103e\u102f\u1036\u1038\u1005\u101b\u102c \u101b\u103e\u102d\u101c\u102d\u102f\u1037\u101c\u1032\u104b \u1012\u102e\u1021\u1001\u103c\u1031\u1021\u1014\u1031\u1000\u102d\u102f \u1019\u103e\u1014\u103a\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1000\u1014\u103a \u1000\u102d\u102f\u102f\u1004\u103a\u1010\u103d\u101a\u103a\u1010\u1010\u103a\u1019\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a (\u101e\u1004\u1037\u103a \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u102d\u102f \u1000\u103c\u102e\u1038\u1000\u103c\u102e\u1038\u1000\u103b\u101a\u103a\u1000\u103b\u101a\u103a \u1005\u1000\u102c\u1038\u1010\u103d\u1031\u104a \u1021\u1019\u1030\u1021\u101b\u102c\u1010\u103d\u1031\u1014\u1032\u1037 \u1005\u102d\u1010\u103a\u101b\u103e\u102f\u1015\u103a\u1011\u103d\u1031\u1038\u1021\u1031\u102c\u1004\u103a \u1019\u101c\u102f\u1015\u103a\u1015\u102b\u1014\u1032\u1037) \u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u101b\u1004\u103a\u1010\u1031\u102c\u1004\u103a \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1021\u1016\u103c\u1005\u103a\u1014\u1032\u1037 \u1006\u1000\u103a\u1015\u103c\u102e\u1038 \u1001\u1004\u103a\u1001\u1004\u103a\u1019\u1004\u103a\u1019\u1004\u103a \u1014\u1031\u1001\u103b\u1004\u103a\u1005\u102d\u1010\u103a\u101b\u103e\u102d\u1016\u102d\u102f\u1037 \u1019\u103b\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b "));

		// Clicks reach the btn_onclicktryagain case of onClick, which returns to DISPLAY1.
		btn_clicktryagin.setOnClickListener(this);

	}

	/**
	 * Sets the scenario text and a prompt, then two tappable option texts whose view ids onClick
	 * maps to the next screens.
	 */
	private void initUIForGameFragmentDisplay1(View rootView) {

		txt_display1text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text1);
		txt_display1text1.setTypeface(Converter.typeface_font);

		txt_display1text2 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text2);
		txt_display1text2.setTypeface(Converter.typeface_font);

		txt_display1text3 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text3);
		txt_display1text3.setTypeface(Converter.typeface_font);

		txt_display1text4 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text4);
		txt_display1text4.setTypeface(Converter.typeface_font);

		txt_display1text1
				.setText(Converter
						.getString(
								getActivity(),
								"\u1000\u1030\u1015\u102b\u1021\u102f\u1036\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1019\u101c\u1031 \u1000\u103b\u103d\u1014\u103a\u1019\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1000\u102d\u102f \u1001\u103b\u1005\u103a\u1019\u102d\u1014\u1031\u1015\u103c\u102e \u1011\u1004\u103a\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1018\u102c\u101c\u102f\u1015\u103a\u101e\u1004\u1037\u103a\u101c\u1032\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u101e\u1030\u1037\u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u1015\u103c\u1031\u102c\u101b\u1019\u101c\u102c\u1038\u104b \u101e\u1030\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1019\u103b\u102d\u102f\u1038 \u1019\u101b\u103e\u102d\u101b\u1004\u103a \u1018\u101a\u103a\u101c\u102d\u102f\u101c\u102f\u1015\u103a\u1019\u101c\u1032\u104b "));

		txt_display1text2.setText(Converter.getString(getActivity(),
				"\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));

		// The SpannableString gets no spans here, so the option shows as plain converted text.
		SpannableString content = new SpannableString(Converter
				.getString(getActivity(),
						"\u101e\u1004\u103a\u101e\u1031\u1001\u103b\u102c\u101b\u1032\u1037\u101c\u102c\u1038\u104b \u101e\u1031\u101c\u100a\u103a\u1038 \u101e\u1031\u1001\u103b\u102c\u1010\u101a\u103a\u104a \u1021\u1006\u1004\u103a\u101e\u1004\u1037\u103a\u101c\u100a\u103a\u1038\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1030\u1037\u1000\u102d\u102f \u1016\u103d\u1004\u1037\u103a\u1015\u103c\u1031\u102c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b"));

		txt_display1text3.setText(content);

		SpannableString content1 = new SpannableString(Converter.getString(getActivity(),
				"\u1018\u101a\u103a\u1010\u1031\u102c\u1037\u1019\u103e \u1016\u103d\u1004\u1037\u103a\u1019\u1015\u103c\u1031\u102c\u1015\u102b\u1014\u1032\u1037\u104b \u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1019\u103b\u102d\u102f\u1038 \u101b\u103e\u102d\u1019\u103e\u102c\u1019\u101f\u102f\u1010\u103a\u1018\u1030\u1038\u104b \u101e\u1004\u103a\u1015\u1032 \u1021\u101b\u103e\u1000\u103a\u101b\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b"));

		txt_display1text4.setText(content1);

		// Only the two option texts take clicks. Their ids tvdisplay1text3 and tvdisplay1text4 are
		// matched in onClick.
		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);

	}

	/**
	 * Sets two images, three texts and the start button; only the first two texts are read as
	 * HTML.
	 */
	private void initUIForGameIntro(View rootView) {

		txt_text1 = (TextView) rootView.findViewById(R.id.tvtext1);
		txt_text1.setTypeface(Converter.typeface_font);

		txt_text2 = (TextView) rootView.findViewById(R.id.tvtext2);
		txt_text2.setTypeface(Converter.typeface_font);

		txt_text3 = (TextView) rootView.findViewById(R.id.tvtext3);
		txt_text3.setTypeface(Converter.typeface_font);

		img_image1 = (ImageView) rootView.findViewById(R.id.ivimage1);

		img_image2 = (ImageView) rootView.findViewById(R.id.ivimage2);

		btn_click = (Button) rootView.findViewById(R.id.btn_onclick);
		btn_click.setTypeface(Converter.typeface_font);

		btn_click.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.btn_text)));

		img_image1.setImageResource(R.drawable.ic_sex_girl1);
		img_image2.setImageResource(R.drawable.ic_sex_girl2);

		// The literal holds <b> tags, so it must pass through Converter.getString before
		// Html.fromHtml renders the bold part.
		String text1 = Converter.getString(getActivity(),
				"\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
		// Html.fromHtml turns the <b> section into bold styled text; passing text1 to setText
		// directly would show the tags.
		txt_text1.setText(Html.fromHtml(text1));

		// This text has the same shape as text1: converted first, then rendered by Html.fromHtml,
		// so the part inside the <b> tags is bold.
		String text2 = Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u1019\u103c`</b>");
		txt_text2.setText(Html.fromHtml(text2));
		txt_text3
				.setText(Converter
						.getString(getActivity(),
								"\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));

		// Clicks reach the btn_onclick case of onClick, which opens DISPLAY1.
		btn_click.setOnClickListener(this);

	}

	/**
	 * Runs each time the fragment resumes, including a return from the background, so the screen
	 * view can be reported more than once per instance.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The screen name is a fixed string, so every scenario screen type reports the same name.
		MyApplication.getInstance().trackScreenView(
				"GameScenariosLifeSkillFragment");
	}
}
