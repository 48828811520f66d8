/*
 * Renders one screen of a branching click-through scenario inside a single Fragment class,
 * choosing the screen from a TypeofFragment value kept both in a field and in the arguments
 * bundle. onCreateView inflates that screen's layout, and a matching init method finds its views,
 * applies Converter.typeface_font, fills text through Converter.getString and registers the
 * fragment as click listener on the choices. onClick turns each clicked id into the next screen by
 * calling MainActivity.OnClickedForGameScenarios. The disease detail screen picks its content by
 * matching the static viewId against the same three ids that onClick forwards for it. Toolbar
 * views, menu title, keyid and viewId are static and written by init, so init must run before the
 * view is created, and the last call wins for every instance.
 */
package com.seldator.lovequestionlifeanswer.gamescenarios;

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
 * Acts as its own click listener: every clickable view on every screen is routed to onClick, which
 * tells them apart only by view id.
 */
public class GameScenariosSTIsFragment extends Fragment implements
		View.OnClickListener{
	/**
	 * Holds the layout inflated for the current screen; onCreateView returns it, so a new instance
	 * whose type matches no case returns null.
	 */
	View rootView;
	/**
	 * These view fields are filled only by the init method of the screen being shown, so on any
	 * one instance most of them stay null.
	 */
	ImageView img_image1, img_image2, img_display4image1, img_display4image3;
	Button btn_click, btn_clickhelpfri, btn_clicktryagin, btn_clickgotit;
	TextView txt_text1, txt_text2, txt_text3, txt_display1text1,
			txt_display1text3, txt_display1text4, txt_display2text1,
			txt_display3text1, txt_display3text2, txt_display3text3,
			txt_display3text4, txt_display4text1, txt_display4text2,
			txt_finaltext1, txt_finaltext2;

	/**
	 * Cached screen type; getCurrentFragmentTypes refills it from the arguments when it is null.
	 */
	TypeofFragment fragtype;
	/**
	 * Static, so shared by all instances and by a fragment the system recreates; it keeps whatever
	 * the latest init call stored, and onCreateView dereferences it on every screen, so it must
	 * not be null.
	 */
	static EditText ettext;
	/**
	 * Same sharing rule as ettext: each onCreateView writes the converted menuTitle into this
	 * view.
	 */
	static TextView txttoolbartitle;
	static String menuTitle;
	int currentid;
	/**
	 * Passed through unchanged as the first argument of every navigation call in onClick.
	 */
	static int keyid;
	/**
	 * Read only by the detail-screen branch of onCreateView to decide which disease to show; any
	 * other value falls to that branch's default case.
	 */
	static int viewId;



	/**
	 * Builds a fresh instance and records its type through setCurrentFragmentTypes, which also
	 * makes it recoverable from arguments. The remaining parameters go into static fields, not
	 * arguments, so they are not saved with the fragment. For example, calling init for screen A
	 * and then for screen B before A's view is created leaves A with B's toolbar views, title,
	 * keyid and viewId.
	 */
	public static GameScenariosSTIsFragment init(EditText evToolbarText,TextView toolbartitle,String title, TypeofFragment fragtype,int kid,int viewid) {
		GameScenariosSTIsFragment gamefragment =new GameScenariosSTIsFragment();

		gamefragment.setCurrentFragmentTypes(fragtype);
		ettext = evToolbarText;
		txttoolbartitle = toolbartitle;
		menuTitle = title;
		keyid=kid;
		viewId=viewid;

		return gamefragment;
	}

	/**
	 * The field and the bundle hold the same value because setCurrentFragmentTypes writes both;
	 * the lookup assumes arguments were set, as init does.
	 */
	public TypeofFragment getCurrentFragmentTypes() {
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	/**
	 * Replaces any previous arguments with a bundle holding only the type. setArguments works only
	 * before the fragment is attached, which init respects by calling this on a new instance.
	 */
	public void setCurrentFragmentTypes(TypeofFragment fragtype) {
		this.fragtype = fragtype;
		Bundle args = new Bundle();
		args.putSerializable("fragtype", fragtype);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The six handled screens are intro, displays one to four and final. Each case inflates
		// without attaching to the container, because the fragment manager adds the returned view
		// itself.
		switch (getCurrentFragmentTypes()) {
			case GAMEFRAGMENT_INTRO:
				rootView = inflater.inflate(R.layout.gamescenarios_introlayout,
						container, false);
				initUIForGameIntro(rootView);

				break;
			case GAMEFRAGMENT_DISPLAY1:
				rootView = inflater.inflate(R.layout.game_display1,
						container, false);
				initUIForGameFragmentDisplay1(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY2:
				rootView = inflater.inflate(R.layout.gamefragment_display2,
						container, false);
				initUIForGameFragmentDisplay2(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY3:
				rootView = inflater.inflate(R.layout.gamefragment_display3,
						container, false);
				initUIForGameFragmentDisplay3(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY4:
				rootView = inflater.inflate(R.layout.gamefragment_display4,
						container, false);

				// The clicked disease on display 3 decides the detail content.
				switch (viewId) {
					// Each of the three cases matches an id that initUIForGameFragmentDisplay3
					// makes clickable and that onClick forwards for the detail screen. The title
					// and body strings are converted here, before the init method receives them.
					case R.id.tvdisplay3text2:
						initUIForGameFragmentDisplay4(rootView,
								R.drawable.ic_gamesti_hiv,
								Converter.getString(getActivity(),"HIV/AIDS"),
								Converter.getString(getActivity(),"HIV \u1006\u102d\u102f\u1010\u102c \u101e\u1004\u1037\u103a\u101b\u1032\u1037 \u1000\u102d\u102f\u101a\u103a\u1001\u1036\u1021\u102c\u1038\u1005\u1014\u1005\u103a\u1006\u1032\u101c\u103a\u1010\u103d\u1031\u1000\u102d\u102f \u1010\u102d\u102f\u1000\u103a\u1001\u102d\u102f\u1000\u103a\u1010\u1032\u1037 \u1017\u102d\u102f\u1004\u103a\u1038\u101b\u1015\u103a\u1005\u103a\u1010\u1005\u103a\u1019\u103b\u102d\u102f\u1038\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 \u1014\u1031\u102c\u1000\u103a\u1006\u102f\u1036\u1038\u1019\u103e\u102c AIDS \u1016\u103c\u1005\u103a\u101e\u103d\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b\u101e\u1004\u103a\u101f\u102c \u1021\u1000\u102c\u1021\u1000\u103d\u101a\u103a\u1019\u1015\u102b\u1018\u1032 \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1019\u103e\u102f\u101b\u103e\u102d\u101b\u1004\u103a HIV \u1000\u1030\u1030\u1038\u1005\u1000\u103a\u1001\u1036\u101b\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1030\u1019\u103b\u102c\u1038\u1006\u102e \u1016\u103c\u1014\u1037\u103a\u1015\u1031\u1038\u1019\u102d\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b  \u1015\u103b\u1031\u102c\u1000\u103a\u1000\u1004\u103a\u1038\u1021\u1031\u102c\u1004\u103a \u1000\u102f\u101e\u1014\u102d\u102f\u1004\u103a\u1010\u1032\u1037\u1006\u1031\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1001\u1036\u1011\u102c\u1038\u101b\u1010\u1032\u1037\u101e\u1030\u1010\u1005\u103a\u1026\u1038\u1000\u102d\u102f \u1021\u101e\u1000\u103a\u101b\u103e\u100a\u103a\u101b\u103e\u100a\u103a\u1014\u1032\u1037 \u1021\u1000\u103b\u102d\u102f\u1038\u101b\u103e\u102d\u101b\u103e\u102d \u1014\u1031\u1011\u102d\u102f\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u100a\u103a \u1000\u102f\u101e\u1014\u100a\u103a\u1038\u1010\u103d\u1031\u1010\u1031\u102c\u1037 \u101b\u103e\u102d\u1015\u102b\u1010\u101a\u103a\u104b "));
						// These two lines repeat the shared tail below because the return skips
						// it; dropping them would leave the toolbar edit text visible and the
						// title unchanged on the detail screen.
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(getActivity(),menuTitle));
						return rootView;
					case R.id.tvdisplay3text3:
						initUIForGameFragmentDisplay4(rootView,
								R.drawable.ic_gamesti_chlamydia,
								Converter.getString(getActivity(),"\u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038"),
								Converter.getString(getActivity(),"\u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038\u101b\u103e\u102d\u1010\u1032\u1037 \u101c\u1030\u1021\u1019\u103b\u102c\u1038\u1005\u102f\u101f\u102c \u1012\u102e\u101b\u1031\u102c\u1002\u102b\u101b\u103e\u102d\u1014\u1031\u1010\u102c\u1000\u102d\u102f \u1019\u101e\u102d\u1000\u103c\u1018\u1030\u1038\u104b \u1018\u102c\u101c\u102d\u102f\u1037\u101c\u1032\u1006\u102d\u102f\u1010\u1031\u102c\u1037 \u1012\u102e\u101b\u1031\u102c\u1002\u102b\u1000 \u1019\u103b\u102c\u1038\u101e\u1031\u102c\u1021\u102c\u1038\u1016\u103c\u1004\u1037\u103a \u101c\u1000\u1039\u1001\u100f\u102c \u1019\u1015\u103c\u101c\u102d\u102f\u1037\u104b \u1012\u102b\u101f\u102c \u101e\u1004\u1037\u103a\u101b\u1032\u1037 \u101c\u102d\u1004\u103a\u1021\u1004\u103a\u1039\u1002\u102b\u101c\u1019\u103a\u1038\u1000\u103c\u1031\u102c\u1004\u103a\u1038 \u1019\u103e\u102c \u1018\u1010\u103a\u1010\u102e\u1038\u101b\u102e\u1038\u101a\u102c\u1038\u1015\u102d\u102f\u1038 \u101d\u1004\u103a\u101b\u1031\u102c\u1000\u103a \u1010\u102c\u1015\u102b\u104b \u101e\u1004\u103a\u101f\u102c \u1019\u102d\u1014\u103a\u1038\u1019\u1000\u102d\u102f\u101a\u103a\u104a \u1005\u1021\u102d\u102f\u104a \u1015\u102b\u1038\u1005\u1015\u103a\u1014\u1032\u1037 \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u101b\u102c\u1000 \u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038 \u101b\u1014\u102d\u102f\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102e\u101b\u1031\u102c\u1002\u102b\u1000\u102d\u102f \u1015\u100b\u102d\u1007\u102e\u101d\u1006\u1031\u1038\u1010\u103d\u1031\u1014\u1032\u1037 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1005\u103d\u102c \u1000\u102f\u101e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u101a\u102c\u1038\u101b\u103e\u102d\u1010\u101a\u103a \u1006\u102d\u102f\u1010\u102c \u1005\u1005\u103a\u1006\u1031\u1038\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u101b\u101b\u1004\u103a \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1016\u1031\u102c\u103a\u1010\u103d\u1031\u1021\u102c\u1038\u101c\u102f\u1036\u1038\u1000\u102d\u102f \u101c\u100a\u103a\u1038 \u1021\u101e\u102d\u1015\u1031\u1038\u1016\u102d\u102f\u1037 \u1019\u1019\u1031\u1037\u1015\u102b\u1014\u1032\u1037\u104b \u1012\u102b\u1019\u103e \u101e\u1030\u1010\u102d\u102f\u1037\u101c\u100a\u103a\u1038 \u1006\u1031\u1038\u1000\u102f\u101e\u1019\u103e\u102f \u1001\u1036\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b "));
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(getActivity(),menuTitle));
						return rootView;
					case R.id.tvdisplay3text4:
						initUIForGameFragmentDisplay4(rootView,R.drawable.ic_gamesti_hpv,
								Converter.getString(getActivity(),"HPV"),Converter.getString(getActivity(),"HPV \u101b\u1031\u102c\u1002\u102b\u1015\u102d\u102f\u1038 \u101d\u1004\u103a\u1001\u103c\u1004\u103a\u1038\u101f\u102c \u1021\u1016\u103c\u1005\u103a \u1021\u1019\u103b\u102c\u1038\u1006\u102f\u1036\u1038 \u101c\u102d\u1004\u103a\u1019\u103e\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031\u1011\u1032\u1000 \u1010\u1005\u103a\u1019\u103b\u102d\u102f\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1010\u1005\u103a\u1001\u103b\u102d\u102f\u1037 HPV \u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038\u1010\u103d\u1031\u1000 \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u1010\u103d\u1031\u1019\u103e\u102c \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1001\u1031\u102b\u1004\u103a\u1038 \u1000\u1004\u103a\u1006\u102c \u1016\u103c\u1005\u103a\u1014\u102d\u102f\u1004\u103a\u1001\u103c\u1031\u1000\u102d\u102f \u1019\u103c\u1004\u1037\u103a\u1019\u102c\u1038\u1005\u1031 \u1015\u102b\u1010\u101a\u103a\u104b HPV \u101f\u102c \u1018\u102c \u101c\u1000\u1039\u1001\u100f\u102c\u1019\u103e \u1015\u103c\u101c\u1031\u1037\u1019\u101b\u103e\u102d\u1015\u102b\u1018\u1030\u1038\u104b \u101c\u102d\u1004\u103a\u1021\u1004\u103a\u1039\u1002\u102b\u1000\u103c\u103d\u1000\u103a\u1014\u102d\u102f\u1037\u101b\u1032\u1037 \u101c\u1000\u1039\u1001\u100f\u102c\u1010\u1001\u103b\u102d\u102f\u1037\u1019\u103e\u102c \u1021\u1031\u102c\u1000\u103a\u1015\u102b\u1010\u102d\u102f\u1037 \u1015\u102b\u101d\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b\u101c\u102d\u1004\u103a\u1021\u1004\u103a\u1039\u1002\u102b\u1014\u1031\u101b\u102c\u1010\u1005\u103a\u101d\u102d\u102f\u1000\u103a\u1019\u103e\u102c \u1021\u101e\u102c\u1038\u1021\u101b\u1031\u102c\u1004\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1019\u102e\u1038\u1001\u102d\u102f\u1038\u101b\u1031\u102c\u1004\u103a \u1021\u1016\u102f\u1000\u101c\u1031\u1038\u1010\u103d\u1031\u1000\u103c\u103d\u1000\u103a\u1014\u102d\u102f\u1037\u101e\u102f\u1036\u1038\u101c\u1031\u1038\u1001\u102f \u1015\u1031\u102b\u1004\u103a\u1038\u1015\u103c\u102e\u1038 \u1002\u1031\u102b\u103a\u1016\u102e\u1015\u1014\u103a\u1038\u1015\u102f\u1036\u1016\u103c\u1005\u103a\u1014\u1031\u1001\u103c\u1004\u103a\u1038\u101c\u102d\u1004\u103a\u1021\u1004\u103a\u1039\u1002\u102b\u1014\u1031\u101b\u102c\u1010\u1005\u103a\u101d\u102d\u102f\u1000\u103a\u1019\u103e\u102c \u101a\u102c\u1038\u101a\u1036 \u1001\u103c\u1004\u103a\u1038 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1019\u101e\u1000\u103a\u1019\u101e\u102c\u1016\u103c\u1005\u103a \u1001\u103c\u1004\u103a\u1038\u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1010\u1032\u1037\u1021\u1001\u102b \u101e\u103d\u1031\u1038\u1011\u103d\u1000\u103a\u1001\u103c\u1004\u103a\u1038"));
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(getActivity(),menuTitle));
						return rootView;
					// For any other viewId the detail layout is shown without its init call, so
					// its views keep their layout defaults and the got-it button gets no listener.
					default:
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(getActivity(),menuTitle));
						return rootView;
				}

			// Reached only from the first-level switch. The detail branch above never falls into
			// it, because every inner case returns.
			case GAMEFRAGMENT_FINAL:
				rootView = inflater.inflate(R.layout.gamefragment_final,container, false);
				initUIForGameFragmentFinal(rootView);
				break;
		}
		// Shared tail for every case that breaks: hides the toolbar edit text and shows the
		// converted menu title.
		ettext.setVisibility(View.GONE);
		txttoolbartitle.setText(Converter.getString(getActivity(),menuTitle));
		return rootView;
	}

	// Moves to the next game screen depending on the clicked view.
	@Override
	public void onClick(View view) {
		// Screen flow by id: intro button to display 1; display 1 choices to display 2 or 3;
		// display 2 try-again back to display 1; each disease label on display 3 to display 4;
		// got-it to display 3 or final; final button back to intro. Every call passes the target
		// type twice, plus menuTitle and the clicked id.
		switch (view.getId()) {
			case R.id.tvdisplay1text3:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY2,TypeofFragment.GAMEFRAGMENT_DISPLAY2,menuTitle,view.getId());
				break;
			case R.id.tvdisplay1text4:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY3,TypeofFragment.GAMEFRAGMENT_DISPLAY3,menuTitle,view.getId());
				break;
			case R.id.tvdisplay3text2:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY4,TypeofFragment.GAMEFRAGMENT_DISPLAY4,menuTitle,view.getId());
				break;
			case R.id.tvdisplay3text3:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY4,TypeofFragment.GAMEFRAGMENT_DISPLAY4,menuTitle,view.getId());
				break;
			case R.id.tvdisplay3text4:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY4,TypeofFragment.GAMEFRAGMENT_DISPLAY4,menuTitle,view.getId());
				break;
			// The try-again button and the intro button both lead to display 1, so a wrong choice
			// restarts the decision rather than the whole scenario.
			case R.id.btn_onclicktryagain:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY1,TypeofFragment.GAMEFRAGMENT_DISPLAY1,menuTitle,view.getId());
				break;
			case R.id.btn_onclick:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY1,TypeofFragment.GAMEFRAGMENT_DISPLAY1,menuTitle,view.getId());
				break;
			// Only the got-it button on the detail screen carries this id, so the cast to Button
			// matches what initUIForGameFragmentDisplay4 registered.
			case R.id.btn_onclickgotit:
				Button gotitbutton = (Button) view;
				// The branch depends on the text the button shows at click time, which
				// initUIForGameFragmentDisplay4 set from Converter.getString of a string resource.
				String resultbtngitit = gotitbutton.getText().toString();
				String feriendbtntxt= "\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 \u1011\u1015\u1039\u1039\u1080\u1000\u102d\u1033\u1038\u1005\u102c\u1038\u107e\u1000\u100a\u1039\u1037\u1015\u102b\u104b";
				// contains, not equals, so extra characters around the literal still match. A
				// match returns to the disease list on display 3, and anything else goes to the
				// final screen.
				if(resultbtngitit.contains(feriendbtntxt)){
					MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_DISPLAY3,TypeofFragment.GAMEFRAGMENT_DISPLAY3,menuTitle,view.getId());

				}else{
					MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_FINAL,TypeofFragment.GAMEFRAGMENT_FINAL,menuTitle,view.getId());
				}
				break;
			// The final screen's button restarts at the intro, so the scenario loops until the
			// user leaves it.
			case R.id.btn_onclickhelpfri:
				MainActivity.OnClickedForGameScenarios(keyid,TypeofFragment.GAMEFRAGMENT_INTRO,TypeofFragment.GAMEFRAGMENT_INTRO,menuTitle,view.getId());
				break;
		}

	}

	/**
	 * Fills the closing screen with two fixed images and two string resources, all passed through
	 * Converter before display. Only the button is wired to onClick, so the texts and images take
	 * no action.
	 */
	private void initUIForGameFragmentFinal(View rootView) {
		btn_clickhelpfri = (Button) rootView
				.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);
		btn_clickhelpfri.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.btn_helpothfri)));
		txt_finaltext1 = (TextView) rootView.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);
		txt_finaltext2 = (TextView) rootView.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);
		((ImageView) rootView
				.findViewById(R.id.ivfinal_image1)).setImageResource(R.drawable.ic_game_thet);
		((ImageView) rootView
				.findViewById(R.id.ivfinal_image2)).setImageResource(R.drawable.ic_game_you);
		txt_finaltext1.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.text1)));
		txt_finaltext2.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.text2)));

		btn_clickhelpfri.setOnClickListener(this);
	}

	/**
	 * Unlike the other init methods, this one shows text1 and text2 exactly as received; the
	 * caller must already have converted them, as onCreateView does. image1 is a drawable resource
	 * id set directly on the image view.
	 */
	private void initUIForGameFragmentDisplay4(View rootView, int image1, String text1, String text2) {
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

		txt_display4text1.setText(text1);
		txt_display4text2.setText(text2);

		// Without this registration the got-it click would never reach onClick, and the user could
		// not leave the detail screen.
		btn_clickgotit.setOnClickListener(this);
	}

	/**
	 * Builds the disease choice list. The three label views get this fragment as listener, and
	 * their ids are the values onClick forwards and the detail branch of onCreateView later
	 * matches in viewId.
	 */
	private void initUIForGameFragmentDisplay3(View rootView) {
		txt_display3text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay3text1);
		txt_display3text1.setTypeface(Converter.typeface_font);
		txt_display3text2 = (TextView) rootView
				.findViewById(R.id.tvdisplay3text2);
		txt_display3text2.setTypeface(Converter.typeface_font);
		txt_display3text3 = (TextView) rootView
				.findViewById(R.id.tvdisplay3text3);
		txt_display3text3.setTypeface(Converter.typeface_font);
		txt_display3text4 = (TextView) rootView
				.findViewById(R.id.tvdisplay3text4);
		txt_display3text4.setTypeface(Converter.typeface_font);

		// This header is looked up as a local, not a field, because nothing else touches it after
		// setup.
		TextView txtdisplay3 = (TextView) rootView.findViewById(R.id.tvdisplay3);
		txtdisplay3.setTypeface(Converter.typeface_font);
		txtdisplay3.setText(Converter.getString(getActivity(),"\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));
		((ImageView) rootView
				.findViewById(R.id.ivdisplay3image1)).setImageResource(R.drawable.ic_game_thet);
		((ImageView) rootView
				.findViewById(R.id.ivdisplay3image2)).setImageResource(R.drawable.ic_game_you);
		txt_display3text1.setText(Converter.getString(getActivity(),
				"\u1006\u101b\u102c\u101d\u1014\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1000\u103b\u1014\u103a\u1038\u1019\u102c\u101b\u1031\u1038\u101d\u1014\u103a\u1011\u1019\u103a\u1038\u1006\u102e \u1001\u103b\u1000\u103a\u1001\u103b\u1004\u103a\u1038 \u101e\u103d\u102c\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u1000\u103c\u100a\u1037\u103a\u101b\u1010\u102c \u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038\u1014\u1032\u1037\u1010\u1030\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u1010\u1001\u103c\u102c\u1038 \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037\u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031 \u101b\u103e\u102d\u101e\u1031\u1038\u1010\u101a\u103a\u104b \u101b\u102d\u102f\u1038\u101b\u102d\u102f\u1038 \u101b\u1031\u102c\u1002\u102b\u1015\u102d\u102f\u1038\u101d\u1004\u103a\u1010\u102c\u101c\u100a\u103a\u1038 \u1016\u103c\u1005\u103a\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b  \u101e\u1004\u103a\u101f\u102c \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1019\u103e\u102f\u101b\u103e\u102d\u1010\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1004\u103a \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1010\u1032\u1037 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1014\u100a\u103a\u1038\u101c\u1019\u103a\u1038 \u1014\u1032\u1037 \u1015\u1010\u103a\u101e\u1000\u103a\u101c\u102d\u102f\u1037 \u1010\u102c\u101d\u1014\u103a\u101e\u102d\u1005\u102d\u1010\u103a\u101b\u103e\u102d \u1016\u102d\u102f\u1037\u101c\u100a\u103a\u1038 \u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1010\u101a\u103a\u104b \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b \u1021\u1019\u103b\u102d\u102f\u1038\u1019\u103b\u102d\u102f\u1038\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038 \u1011\u1015\u103a\u101c\u1031\u1037\u101c\u102c\u1000\u103c\u100a\u1037\u103a\u1015\u102b\u104b "));


		// Each label is wrapped in a SpannableString with no spans attached, so it displays as the
		// converted plain text.
		SpannableString spnesit = new SpannableString(Converter.getString(getActivity(),"HIV"));
		txt_display3text2.setText(spnesit);
		SpannableString spneastp = new SpannableString(Converter.getString(getActivity(),"\u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038"));
		txt_display3text3.setText(spneastp);
		SpannableString spneahpv = new SpannableString(Converter.getString(getActivity(),"HPV"));
		txt_display3text4.setText(spneahpv);
		// Only the three disease labels are clickable here; the long explanatory text and the
		// header take no clicks.
		txt_display3text2.setOnClickListener(this);
		txt_display3text3.setOnClickListener(this);
		txt_display3text4.setOnClickListener(this);

	}

	/**
	 * The screen for the wrong choice on display 1: one explanatory text and a try-again button,
	 * which onClick sends back to display 1.
	 */
	private void initUIForGameFragmentDisplay2(View rootView) {
		txt_display2text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);
		btn_clicktryagin = (Button) rootView
				.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);
		btn_clicktryagin.setText(Converter.getString(getActivity(), getResources()
				.getString(R.string.btn_text_tryagain)));
		txt_display2text1
				.setText(Converter.getString(getActivity(),
						"\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037 \u1019\u103e\u102c\u1038\u1014\u1031\u1015\u103c\u102e\u104b \u1006\u101b\u102c\u101d\u1014\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1000\u103b\u1014\u103a\u1038\u1019\u102c\u101b\u1031\u1038\u101d\u1014\u103a\u1011\u1019\u103a\u1038\u1000\u102d\u102f \u101e\u103d\u102c\u1038\u1015\u103c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u1000\u103c\u100a\u1037\u103a\u101b\u1010\u102c \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038 \u101b\u1031\u102c\u1002\u102b\u1015\u102d\u102f\u1038\u101d\u1004\u103a\u1014\u1031\u1015\u102f\u1036\u101b\u1010\u101a\u103a\u104b \u1005\u102d\u1010\u103a\u1019\u1015\u1030\u1015\u102b\u1014\u1032\u1037\u104b \u1015\u103b\u1031\u102c\u1000\u103a\u1021\u1031\u102c\u1004\u103a\u1000\u102f\u1016\u102d\u102f\u1037 \u101c\u103d\u101a\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1021\u101b\u1004\u103a\u1006\u102f\u1036\u1038 \u1015\u100b\u102d\u1007\u102e\u101d\u1006\u1031\u1038\u1010\u103d\u1031 \u101e\u1031\u102c\u1000\u103a\u101b\u1019\u101a\u103a\u104b \u1000\u101c\u102c\u1019\u102d\u102f\u1004\u103a\u1038\u1012\u102e\u1038\u101a\u102c\u1038\u101e\u102c\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1004\u1037\u103a\u101b\u1032\u1037 \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1016\u1031\u102c\u103a\u1010\u103d\u1031\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1021\u101e\u102d\u1015\u1031\u1038\u1016\u102d\u102f\u1037 \u1021\u101b\u1019\u103a\u1038\u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1010\u101a\u103a\u104b \u1012\u102b\u1019\u103e \u101e\u1030\u102f\u1010\u102d\u102f\u1037\u101c\u100a\u103a\u1038 \u1006\u1031\u1038\u1000\u102f\u101e\u1019\u103e\u102f\u1001\u1036\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u1019\u101a\u103a\u104b "));

		btn_clicktryagin.setOnClickListener(this);
	}

	/**
	 * Sets up the decision screen, where the two choice texts are themselves the buttons. Clicking
	 * tvdisplay1text3 leads to display 2 and tvdisplay1text4 leads to display 3, as mapped in
	 * onClick.
	 */
	private void initUIForGameFragmentDisplay1(View rootView) {
		txt_display1text1 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text1);
		txt_display1text1.setTypeface(Converter.typeface_font);
		txt_display1text3 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text3);
		txt_display1text3.setTypeface(Converter.typeface_font);
		txt_display1text4 = (TextView) rootView
				.findViewById(R.id.tvdisplay1text4);
		txt_display1text4.setTypeface(Converter.typeface_font);

		((ImageView) rootView.findViewById(R.id.ivdisplay1image1)).setImageResource(R.drawable.ic_game_thet);
		txt_display1text1.setText(Converter.getString(getActivity(),
				"\u1000\u101a\u103a\u1015\u102b\u1021\u102f\u1036\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u1019\u103e\u102c \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a\u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b \u101b\u1014\u1031\u1015\u103c\u102e \u1011\u1004\u103a\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a \u1006\u102e\u1038\u101e\u103d\u102c\u1038\u101b\u1004\u103a \u1015\u1030\u1015\u103c\u102e\u1038\u1014\u102c\u1010\u101a\u103a\u104b \u1015\u103c\u100a\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1021\u1016\u103c\u1030\u101b\u1031\u1010\u103d\u1031\u101c\u100a\u103a\u1038 \u1006\u1004\u103a\u1038\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a \u101d\u103e\u1031\u1038\u1005\u1031\u1037\u1010\u103d\u1031\u1000\u101c\u100a\u103a\u1038 \u1014\u100a\u103a\u1038\u1014\u100a\u103a\u1038 \u101b\u1031\u102c\u1004\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a \u1018\u102c\u101c\u102f\u1015\u103a\u101e\u1004\u1037\u103a\u101e\u101c\u1032\u104b "));

		SpannableString spnekalm = new SpannableString(
				Converter.getString(getActivity(), "\u1001\u100f\u101c\u1031\u102c\u1000\u103a \u1005\u1031\u102c\u1004\u1037\u103a\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u101f\u102c\u101e\u1030 \u1000\u1031\u102c\u1004\u103a\u1038\u101e\u103d\u102c\u1038\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b "));
		txt_display1text3.setText(spnekalm);
		SpannableString spneabroth = new SpannableString(
				Converter.getString(getActivity(), "\u1006\u101b\u102c\u101d\u1014\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1000\u103b\u1014\u103a\u1038\u1019\u102c\u101b\u1031\u1038\u101d\u1014\u103a\u1011\u1019\u103a\u1038\u1006\u102e \u1001\u103b\u1000\u103a\u1001\u103b\u1004\u103a\u1038 \u101e\u103d\u102c\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b"));
		txt_display1text4.setText(spneabroth);

		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);

	}

	/**
	 * Sets up the opening screen: two images, two labelled lines, a prompt and the start button
	 * that onClick sends to display 1.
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

		img_image1.setImageResource(R.drawable.ic_game_you);
		img_image2.setImageResource(R.drawable.ic_game_thet);

		// Each string carries bold markup. It passes through Converter.getString first and is
		// parsed by Html.fromHtml only afterward, so fromHtml sees whatever tags the conversion
		// returns.
		String textone = Converter.getString(getActivity(), "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
		String texttwo = Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u101e\u1000\u103a\u00b4</b>");

		txt_text1.setText(Html.fromHtml(textone));
		txt_text2.setText(Html.fromHtml(texttwo));
		// Unlike the two lines above, this text is set without Html.fromHtml, so it must contain
		// no markup to be shown as intended.
		txt_text3.setText(Converter.getString(getActivity(), "\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));

		btn_click.setOnClickListener(this);

	}
	/**
	 * Reports one fixed screen name on every resume, so all six screens of the scenario are
	 * counted under the same name.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MyApplication.getInstance().trackScreenView("GameScenariosSTIFragment");
	}
}
