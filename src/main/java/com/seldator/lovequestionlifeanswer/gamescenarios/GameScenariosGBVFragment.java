/*
 * Shows one of the steps of a single game scenario, chosen by the TypeofFragment kept in the
 * fragment's arguments. Each tap on a button or a choice goes to
 * MainActivity.OnClickedForGameScenarios, with the step to open next and the step to go back to.
 * The search field, the toolbar title view, the menu title and the ids are static: init sets them
 * and every instance reads them, so the latest init call decides them. Every step inflates its own
 * layout, applies Converter.typeface_font, and passes its fixed Unicode text through
 * Converter.getString before showing it.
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
 * Game scenario on gender-based violence. Same flow as GameScenariosLoveFragment: INTRO to
 * DISPLAY1; DISPLAY1 text3 (wrong) to DISPLAY2, which tries again at DISPLAY1; DISPLAY1 text4
 * (right) to DISPLAY4, whose button leads to FINAL; FINAL goes back to INTRO.
 */
public class GameScenariosGBVFragment extends Fragment implements View.OnClickListener {
	/**
	 * Holds the view from the last onCreateView; each step fills only the fields of its own
	 * layout, so the other fields stay null.
	 */
	View rootView;

	// Intro Layout
	TextView txt_text1;
	TextView txt_text2;
	TextView txt_text3;
	ImageView img_image1;
	ImageView img_image2;
	Button btn_click;

	// Display 1 Layout
	TextView txt_display1text1;
	TextView txt_display1text2;
	TextView txt_display1text3;
	TextView txt_display1text4;

	// Display 2 Layout
	Button btn_clicktryagin;
	TextView txt_display2text1;

	// Display 4
	TextView txt_display4text1;
	TextView txt_display4text2;
	ImageView img_display4image1;
	Button btn_clickgotit;

	// Display final
	TextView txt_finaltext1;
	TextView txt_finaltext2;
	Button btn_clickhelpfri;

	// Static like the siblings: each init call overwrites them for every instance.
	static EditText ettext;
	/**
	 * The toolbar title view handed in by init; the onCreateView of every instance writes the menu
	 * title into it.
	 */
	static TextView txttoolbartitle;
	/**
	 * Kept unconverted: it is converted for the toolbar on each use and passed on raw to
	 * MainActivity on taps.
	 */
	static String menuTitle;

	/**
	 * A cached copy of the step; after the system recreates the fragment it is null until
	 * getCurrentFragmentTypes reads it back from the arguments.
	 */
	TypeofFragment fragtype;
	static int viewId;
	/**
	 * Sent back as the first argument of every OnClickedForGameScenarios call.
	 */
	static int keyid;

	/**
	 * The returned instance carries only its step, in its arguments; the other values go to static
	 * fields, so a later init, made before this fragment's view is created, changes what it shows
	 * and what it sends.
	 */
	public static GameScenariosGBVFragment init(EditText et, TextView text, String menutitle, TypeofFragment fragtype, int id, int vid) {
		GameScenariosGBVFragment gamefragment = new GameScenariosGBVFragment();
		// This runs on a fresh instance that has not been added yet, since Fragment.setArguments
		// is allowed only before the fragment's state is saved.
		gamefragment.setCurrentFragmentTypes(fragtype);
		ettext = et;
		txttoolbartitle = text;
		menuTitle = menutitle;
		keyid = id;
		viewId = vid;
		return gamefragment;
	}

	public TypeofFragment getCurrentFragmentTypes() {
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	public void setCurrentFragmentTypes(TypeofFragment fragtype) {
		// The field is set as well, so this instance never has to read the step back from its
		// arguments.
		this.fragtype = fragtype;
		Bundle args = new Bundle();
		args.putSerializable("fragtype", fragtype);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// DISPLAY3 is never requested by this scenario, so it has no case.
		switch (getCurrentFragmentTypes()) {

			// Each case inflates its step's layout and wires that layout's views; the step comes
			// from the arguments, not from any saved view state.
			case GAMEFRAGMENT_INTRO:
				rootView = inflater.inflate(R.layout.gamescenarios_introlayout, container, false);
				initUIForGameIntro(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY1:
				rootView = inflater.inflate(R.layout.gamefragment_display1, container, false);
				initUIForGameFragmentDisplay1(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY2:
				rootView = inflater.inflate(R.layout.gamefragment_display2, container, false);
				initUIForGameFragmentDisplay2(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY4:
				rootView = inflater.inflate(R.layout.gamefragment_display4, container, false);
				// The message is converted here, before the call, because
				// initUIForGameFragmentDisplay4 sets it as given; the title view is hidden there,
				// so the empty title is never shown.
				initUIForGameFragmentDisplay4(rootView,
						R.drawable.ic_gamelifeskill_youtoknow,
						"",
						Converter.getString(getActivity(), "\u1019\u103e\u1014\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1018\u101a\u103a\u101e\u1030\u1019\u103e \u101e\u1004\u1037\u103a\u1000\u102d\u102f \u1014\u1031\u102c\u1000\u103a\u1000\u101c\u102d\u102f\u1000\u103a\u1001\u103d\u1004\u1037\u103a\u104a \u1001\u103c\u102d\u1019\u103a\u1038\u1001\u103c\u1031\u102c\u1000\u103a\u1001\u103d\u1004\u1037\u103a\u104a \u101e\u1018\u1031\u102c\u1019\u1010\u1030\u1018\u1032 \u1013\u102c\u1010\u103a\u1015\u102f\u1036\u1010\u1031\u102c\u1004\u103a\u1038\u1001\u103d\u1004\u1037\u103a \u1019\u101b\u103e\u102d\u1015\u102b\u1018\u1030\u1038\u104b \u1012\u102b\u101f\u102c \u1000\u103b\u102c\u1038\u1019\u1021\u1001\u103c\u1031\u1015\u103c\u102f \u1021\u1000\u103c\u1019\u103a\u1038\u1016\u1000\u103a\u1019\u103e\u102f \u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 \u1001\u1036\u101b\u101e\u1030\u101b\u1032\u1037 \u1021\u1015\u103c\u1005\u103a \u1019\u101f\u102f\u1010\u103a\u1015\u102b\u1018\u1030\u1038\u104b \u1013\u102c\u1010\u103a\u1015\u102f\u1036 \u1019\u1015\u102d\u102f\u1037\u1015\u102b\u1014\u1032\u1037\u104b \u1019\u1000\u103a\u1006\u1031\u1037\u1001\u103b\u103a\u1010\u103d\u1031\u1000\u102d\u102f \u1019\u1016\u103b\u1000\u103a\u1018\u1032 \u101e\u102d\u1019\u103a\u1038\u1011\u102c\u1038\u1015\u102b\u104b \u1019\u102d\u1018 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101a\u102f\u1036\u1000\u103c\u100a\u103a\u101b\u1010\u1032\u1037 \u101c\u1030\u1000\u103c\u102e\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1014\u1032\u1037\u1021\u1010\u1030 \u1021\u1000\u1030\u1021\u100a\u102e \u101b\u103e\u102c\u1015\u102b\u104b \u1021\u1014\u1039\u1010\u101b\u102c\u101a\u103a\u101b\u103e\u102d\u101b\u1004\u103a \u101b\u1032\u1000\u102d\u102f \u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1000\u103c\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102e app \u1011\u1032\u1000 \u1021\u1000\u1030\u1021\u100a\u102e\u1015\u1031\u1038\u1010\u1032\u1037 \u1016\u102f\u1014\u103a\u1038\u101c\u102d\u102f\u1004\u103a\u1038 (Hotline) \u1005\u102c\u101b\u1004\u103a\u1038\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1000\u103c\u100a\u1037\u103a\u1015\u102b\u104b"));
				break;
			case GAMEFRAGMENT_FINAL:
				rootView = inflater.inflate(R.layout.gamefragment_final, container, false);
				initUIForGameFragmentFinal(rootView);
				break;
		}
		// These run for every step: the search field is hidden, and the toolbar shows the static
		// menu title converted for the font mode.
		ettext.setVisibility(View.GONE);
		txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The second argument is the step to open and the third the step recorded for going back;
		// only the text4 choice makes the two differ.
		switch (v.getId()) {
			case R.id.btn_onclick:
				// The intro button starts the scenario at its choice screen.
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle, v.getId());
				break;
			case R.id.btn_onclickhelpfri:
				// The final button restarts the scenario from the intro.
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO, menuTitle, v.getId());
				break;
			case R.id.btn_onclicktryagain:
				// Try again returns to the same choice screen after the wrong answer.
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle, v.getId());
				break;
			case R.id.btn_onclickgotit:
				// Got it on DISPLAY4 moves on to the closing screen.
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_FINAL, TypeofFragment.GAMEFRAGMENT_FINAL, menuTitle, v.getId());
				break;
			case R.id.tvdisplay1text3:
				// The wrong choice opens the DISPLAY2 feedback.
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY2, TypeofFragment.GAMEFRAGMENT_DISPLAY2, menuTitle, v.getId());
				break;
			// Going back from DISPLAY4 is keyed as DISPLAY3, which MainActivity.onGoBack sends to
			// DISPLAY1.
			case R.id.tvdisplay1text4:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle, v.getId());
				break;
		}

	}

	/**
	 * Closing screen: a button label from resources, one fixed message and one string resource,
	 * each converted. The two images appear in the reverse of their intro order.
	 */
	private void initUIForGameFragmentFinal(View rootView) {
		btn_clickhelpfri = (Button) rootView.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);
		btn_clickhelpfri.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_helpothfri)));

		txt_finaltext1 = (TextView) rootView.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);
		txt_finaltext2 = (TextView) rootView.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);
		ImageView img_final_image1 = (ImageView) rootView.findViewById(R.id.ivfinal_image1);
		ImageView img_final_image2 = (ImageView) rootView.findViewById(R.id.ivfinal_image2);
		img_final_image1.setImageResource(R.drawable.ic_sex_girl2);
		img_final_image2.setImageResource(R.drawable.ic_sex_girl1);
		txt_finaltext1.setText(Converter.getString(getActivity(), "\u1000\u103b\u103d\u1014\u103a\u1019\u1000\u102d\u102f \u1021\u102c\u1038\u1015\u1031\u1038\u1015\u103c\u102e\u1038 \u1021\u1000\u1030\u1021\u100a\u102e\u101b\u1021\u1031\u102c\u1004\u103a \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u101c\u102d\u102f\u1037 \u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1010\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b"));
		txt_finaltext2.setText(Converter.getString(getActivity(), getResources().getString(R.string.text2)));
		btn_clickhelpfri.setOnClickListener(this);

	}

	/**
	 * message must already be converted; it is set as given.
	 */
	private void initUIForGameFragmentDisplay4(View rootView, int drawableId, String title, String message) {

		txt_display4text1 = (TextView) rootView.findViewById(R.id.tvdisplay4text1);
		txt_display4text1.setTypeface(Converter.typeface_font);
		txt_display4text2 = (TextView) rootView.findViewById(R.id.tvdisplay4text2);
		txt_display4text2.setTypeface(Converter.typeface_font);
		btn_clickgotit = (Button) rootView.findViewById(R.id.btn_onclickgotit);
		btn_clickgotit.setTypeface(Converter.typeface_font);
		// Button labels come from string resources and go through the same conversion as the fixed
		// texts.
		btn_clickgotit.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_gotit)));
		img_display4image1 = (ImageView) rootView.findViewById(R.id.ivdisplay4image1);
		img_display4image1.setImageResource(drawableId);

		// text1 is hidden rather than filled, so whatever is passed as title never reaches the
		// screen.
		txt_display4text1.setVisibility(View.GONE);
		txt_display4text2.setText(message);

		btn_clickgotit.setOnClickListener(this);
	}

	/**
	 * Feedback for the wrong choice: a converted fixed message and a try-again button, which
	 * onClick sends back to DISPLAY1.
	 */
	private void initUIForGameFragmentDisplay2(View rootView) {
		txt_display2text1 = (TextView) rootView.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);
		btn_clicktryagin = (Button) rootView.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);
		btn_clicktryagin.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_tryagain)));
		txt_display2text1.setText(Converter.getString(getActivity(), "\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1010\u1031\u102c\u1037 \u1019\u103e\u102c\u1038\u1014\u1031\u1015\u103c\u102e\u104b \u1010\u102d\u1010\u103a\u1010\u102d\u1010\u103a\u1014\u1031\u101b\u1004\u103a \u1012\u102e\u101c\u102d\u102f \u1014\u103e\u1031\u102c\u1004\u1037\u103a\u101a\u103e\u1000\u103a\u1010\u102c\u1010\u103d\u1031 \u101b\u1015\u103a\u1019\u101e\u103d\u102c\u1038\u1018\u1032 \u1015\u102d\u102f\u1006\u102d\u102f\u1038\u101c\u102c\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1014\u1031\u102c\u1000\u103a\u1000\u101c\u102d\u102f\u1000\u103a\u1010\u102c\u104a \u1019\u1010\u1031\u102c\u103a\u1019\u101c\u103b\u1031\u102c\u103a \u1015\u103c\u1031\u102c\u1010\u102c\u104a \u1001\u103c\u102d\u1019\u103a\u1038\u1001\u103c\u1031\u102c\u1000\u103a\u1015\u103c\u102e\u1038 \u1013\u102c\u1010\u103a\u1015\u102f\u1036\u1010\u1031\u102c\u1004\u103a\u1038\u1010\u102c\u1010\u103d\u1031\u101f\u102c \u1000\u103b\u102c\u1038\u1019\u1021\u1001\u103c\u1031\u1015\u103c\u102f \u1021\u1000\u103c\u1019\u103a\u1038\u1016\u1000\u103a\u1019\u103e\u102f \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102b\u101f\u102c \u1001\u1036\u101b\u101e\u1030\u101b\u1032\u1037 \u1021\u1015\u103c\u1005\u103a \u1019\u101f\u102f\u1010\u103a\u1015\u102b\u1018\u1030\u1038\u104b \u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1010\u100a\u103a\u1038 \u1019\u1001\u1036\u1005\u102c\u1038\u1015\u102b\u1014\u1032\u1037\u104b"));

		btn_clicktryagin.setOnClickListener(this);

	}

	/**
	 * text3 is the wrong choice (stay silent), text4 the right one (tell a trusted adult, call a
	 * hotline).
	 */
	private void initUIForGameFragmentDisplay1(View rootView) {
		txt_display1text1 = (TextView) rootView.findViewById(R.id.tvdisplay1text1);
		txt_display1text1.setTypeface(Converter.typeface_font);
		txt_display1text2 = (TextView) rootView.findViewById(R.id.tvdisplay1text2);
		txt_display1text2.setTypeface(Converter.typeface_font);
		txt_display1text3 = (TextView) rootView.findViewById(R.id.tvdisplay1text3);
		txt_display1text3.setTypeface(Converter.typeface_font);
		txt_display1text4 = (TextView) rootView.findViewById(R.id.tvdisplay1text4);
		txt_display1text4.setTypeface(Converter.typeface_font);
		txt_display1text1.setText(Converter.getString(getActivity(), "\u1000\u103b\u1031\u102c\u1004\u103a\u1038\u1021\u1015\u103c\u1014\u103a\u101c\u1019\u103a\u1038\u1019\u103e\u102c \u1021\u1010\u1014\u103a\u1038\u1000\u103c\u102e\u1038 \u1000\u103b\u1031\u102c\u1004\u103a\u1038\u101e\u102c\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u1014\u1031\u102c\u1000\u103a\u1000\u102d\u102f \u1014\u1031\u1037\u1010\u102d\u102f\u1004\u103a\u1038\u101c\u102d\u102f\u1000\u103a\u1015\u103c\u102e\u1038 \u1019\u1010\u1031\u102c\u103a\u1019\u101c\u103b\u1031\u102c\u103a \u1005\u1000\u102c\u1038\u1010\u103d\u1031 \u1015\u103c\u1031\u102c\u1010\u101a\u103a\u104b \u1021\u1001\u102f \u1016\u102f\u1014\u103a\u1038\u1000\u1014\u1031\u101c\u100a\u103a\u1038 \u1013\u102c\u1010\u103a\u1015\u102f\u1036\u1010\u103d\u1031 \u1015\u102d\u102f\u1037\u1001\u102d\u102f\u1004\u103a\u1038\u1015\u103c\u102e\u1038 \u1019\u1015\u102d\u102f\u1037\u101b\u1004\u103a \u1012\u102f\u1000\u1039\u1001\u1015\u1031\u1038\u1019\u101a\u103a\u101c\u102d\u102f\u1037 \u1001\u103c\u102d\u1019\u103a\u1038\u1001\u103c\u1031\u102c\u1000\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1000\u103c\u1031\u102c\u1000\u103a\u101c\u100a\u103a\u1038\u1000\u103c\u1031\u102c\u1000\u103a\u104a \u101b\u103e\u1000\u103a\u101c\u100a\u103a\u1038\u101b\u103e\u1000\u103a\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1018\u102c\u101c\u102f\u1015\u103a\u101b\u1019\u101c\u1032\u104b"));
		txt_display1text2.setText(Converter.getString(getActivity(), "\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));
		// The images appear in the same order as on the closing screen, the reverse of the intro.
		ImageView myaimage = (ImageView) rootView.findViewById(R.id.ivdisplay1image1);
		myaimage.setImageResource(R.drawable.ic_sex_girl2);

		ImageView youimage = (ImageView) rootView.findViewById(R.id.ivdisplay1image2);
		youimage.setImageResource(R.drawable.ic_sex_girl1);

		SpannableString staysilent = new SpannableString(Converter.getString(getActivity(), "\u1018\u101a\u103a\u101e\u1030\u1037\u1000\u102d\u102f\u1019\u103e \u1019\u1015\u103c\u1031\u102c\u1018\u1032 \u1010\u102d\u1010\u103a\u1010\u102d\u1010\u103a\u1014\u1031\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b \u1000\u103c\u102c\u101b\u1004\u103a \u101e\u1030\u1037\u1018\u102c\u101e\u102c \u101b\u1015\u103a\u101e\u103d\u102c\u1038\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b"));
		txt_display1text3.setText(staysilent);

		SpannableString gethelp = new SpannableString(Converter.getString(getActivity(), "\u1012\u102b \u101e\u1004\u1037\u103a\u1021\u1015\u103c\u1005\u103a \u1019\u101f\u102f\u1010\u103a\u1018\u1030\u1038\u104b \u1019\u102d\u1018 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101a\u102f\u1036\u1000\u103c\u100a\u103a\u101b\u1010\u1032\u1037 \u1006\u101b\u102c/\u1006\u101b\u102c\u1019 \u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1000\u102d\u102f \u1015\u103c\u1031\u102c\u1015\u103c\u1015\u102b\u104b \u1021\u1000\u1030\u1021\u100a\u102e\u1015\u1031\u1038\u1010\u1032\u1037 \u1016\u102f\u1014\u103a\u1038\u101c\u102d\u102f\u1004\u103a\u1038 (Hotline) \u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1001\u1031\u102b\u103a\u1006\u102d\u102f\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b"));
		txt_display1text4.setText(gethelp);

		// The two choice TextViews are the click targets themselves; onClick tells them apart by
		// their ids, tvdisplay1text3 and tvdisplay1text4.
		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);
	}

	/**
	 * Intro screen: two labelled lines built from small HTML snippets, one question line, and the
	 * start button.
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
		btn_click.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text)));
		img_image1.setImageResource(R.drawable.ic_sex_girl1);
		img_image2.setImageResource(R.drawable.ic_sex_girl2);
		// The string is converted before it is parsed, so the transliterator sees the markup as
		// well as the text; Html.fromHtml then shows the <b> part in bold.
		String gameintro = Converter.getString(getActivity(), "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
		txt_text1.setText(Html.fromHtml(gameintro));
		String gametext2 = Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u1019\u103c`</b>");
		txt_text2.setText(Html.fromHtml(gametext2));
		txt_text3.setText(Converter.getString(getActivity(), "\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));
		// Only the button listens; the intro's text views take no taps.
		btn_click.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen under a fixed name each time it returns to the foreground, including
		// on coming back from another screen.
		MyApplication.getInstance().trackScreenView("GameScenariosGBVFragment");
	}


}
