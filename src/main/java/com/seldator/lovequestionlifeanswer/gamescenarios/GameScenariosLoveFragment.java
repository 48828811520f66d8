/*
 * Shows one screen of a branching love-scenario game, picking the layout from a TypeofFragment
 * value kept in the fragment's arguments. init creates the fragment and stores the shared toolbar
 * views, menu title and ids in static fields. onCreateView inflates the layout for the current
 * type and fills its texts through Converter. It then hides the shared edit text and sets the
 * toolbar title. Taps on buttons or answer texts reach onClick, which calls
 * MainActivity.OnClickedForGameScenarios with the next screen type, so the actual screen change
 * happens outside this class. Because the static fields are shared by all instances, the latest
 * init call decides what every instance uses.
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
 * Acts as its own click listener; each screen's init method registers this fragment only on the
 * views that lead to another screen.
 */
public class GameScenariosLoveFragment extends Fragment implements View.OnClickListener {
	/**
	 * Holds the layout inflated by the latest onCreateView call; it is reassigned for each screen
	 * type and returned to the framework.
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

	// Display 3

	TextView txt_display3text1;
	TextView txt_display3text2;
	TextView txt_display3text3;
	TextView txt_display3text4;

	// Display 4
	TextView txt_display4text1;
	TextView txt_display4text2;
	ImageView img_display4image1;
	ImageView img_display4image3;
	Button btn_clickgotit;
	// Display final

	TextView txt_finaltext1;
	TextView txt_finaltext2;
	ImageView img_image3;
	Button btn_clickhelpfri;

	/**
	 * Set by init and read in onCreateView and onClick. Unlike fragtype, these are not written to
	 * the arguments, so they keep whatever the most recent init call stored.
	 */
	static EditText ettext;
	static TextView txttoolbartitle;
	static String menuTitle;
	int currentid;

	/**
	 * Cached screen type; setCurrentFragmentTypes also writes it to the arguments so
	 * getCurrentFragmentTypes can read it back after recreation.
	 */
	TypeofFragment fragtype;
	/**
	 * keyid is forwarded unchanged as the first argument of every
	 * MainActivity.OnClickedForGameScenarios call in onClick.
	 */
	static int viewId;
	static int keyid;

	/**
	 * Factory to use instead of the bare constructor: it sets the type in the arguments, then
	 * overwrites the static toolbar references, title and ids. Call it before the fragment is
	 * shown, because onCreateView calls methods on ettext and txttoolbartitle directly.
	 */
	public static GameScenariosLoveFragment init(EditText et, TextView text, String menutitle, TypeofFragment fragtype, int id, int vid) {
		GameScenariosLoveFragment gamefragment = new GameScenariosLoveFragment();
		gamefragment.setCurrentFragmentTypes(fragtype);
		ettext = et;
		txttoolbartitle = text;
		menuTitle = menutitle;
		keyid = id;
		viewId = vid;
		return gamefragment;
	}

	/**
	 * Supplies the value onCreateView switches on. It needs setCurrentFragmentTypes to have run at
	 * some point, directly or through init; otherwise there are no arguments to read.
	 */
	public TypeofFragment getCurrentFragmentTypes() {
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	/**
	 * Writes the type to the field and to a fresh Bundle under "fragtype", replacing any earlier
	 * arguments. Android only accepts setArguments before the fragment is added, so call this
	 * right after construction, as init does.
	 */
	public void setCurrentFragmentTypes(TypeofFragment fragtype) {
		this.fragtype = fragtype;
		Bundle args = new Bundle();
		args.putSerializable("fragtype", fragtype);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Each case inflates one layout and calls the matching init method, which both binds the
		// views and registers the click listeners for that screen.
		switch (getCurrentFragmentTypes()) {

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
				// Display 4 is built with the great-news image, an empty title and a fixed message
				// converted here. Since this drawable is not ic_condom, the button keeps its
				// got-it label and background.
				initUIForGameFragmentDisplay4(rootView,
																		 R.drawable.ic_gamelove_greatnews,
																		 "",
																		 Converter.getString(getActivity(),
																												 "\u101e\u1010\u1004\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1015\u1032\u104b \u101c\u102d\u1004\u103a\u1010\u1030\u1010\u1032\u1037\u101e\u1030 \u1010\u1005\u103a \u101a\u1031\u102c\u1000\u103a\u1000\u102d\u102f \u1014\u103e\u1005\u103a\u101e\u1000\u103a\u1010\u102c \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1001\u103b\u1005\u103a\u1010\u102c\u101f\u102c \u1019\u103e\u102c\u1038\u101a\u103d\u1004\u103a\u1038\u1014\u1031\u1010\u102c \u1019\u101f\u102f\u1010\u103a\u1015\u102b\u1018\u1030\u1038\u104b \u101c\u102d\u1004\u103a\u1019\u103e\u102f\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1014\u103e\u1005\u103a\u101e\u1000\u103a\u1026\u1038\u1010\u100a\u103a\u1019\u103e\u102f\u1006\u102d\u102f\u1010\u102c \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u101c\u102d\u102f\u1037\u104a \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u101c\u102d\u102f\u1037 \u101b\u1010\u102c \u1019\u101f\u102f\u1010\u103a \u1015\u102b\u1018\u1030\u1038\u104b \u1018\u101a\u103a\u101c\u102d\u102f\u101c\u1030\u1010\u103d\u1031 \u1000\u102d\u102f\u101a\u1037\u103a\u1000\u102d\u102f \u1006\u103d\u1032\u1006\u1031\u102c\u1004\u103a \u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u101c\u1030\u1010\u103d\u1031 \u1006\u102f\u1036\u1038\u1016\u103c\u1010\u103a\u101c\u102d\u102f\u1037\u101b\u1010\u102c \u1019\u101f\u102f\u1010\u103a\u1015\u102b\u104b \u1012\u102b\u101f\u102c \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1010\u1005\u103a\u1001\u102f\u101e\u102c \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b\u1021\u1032\u1012\u102e\u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1000\u102d\u102f \u101c\u1000\u103a\u1001\u1036\u101e\u1004\u1037\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 \u1005\u102d\u1010\u103a\u101e\u1000\u103a\u1010\u1031\u102c\u1004\u1037\u103a\u101e\u1000\u103a\u101e\u102c \u101b\u103e\u102d\u1010\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u102d\u102f \u101e\u1004\u103a \u1018\u101a\u103a\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1014\u1031\u101b\u1010\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u1015\u103c\u1031\u102c\u1015\u103c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u1021\u1006\u102d\u102f\u1038\u1006\u102f\u1036\u1038 \u1018\u102c\u1016\u103c\u1005\u103a\u101e\u103d\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u1032\u104b \u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u101c\u102d\u102f \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1019\u103b\u102d\u102f\u1038\u1019\u101b\u103e\u102d\u1018\u1030\u1038\u1006\u102d\u102f\u101b\u1004\u103a\u1010\u1031\u102c\u1004\u103a \u101e\u1030\u1000 \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u101e\u102c \u1016\u103c\u1005\u103a\u101b\u1004\u103a \u101e\u1004\u103a\u1014\u1032\u1037 \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u101c\u102d\u102f \u1006\u1000\u103a\u1001\u1004\u103a \u1014\u1031\u1019\u103e\u102c\u1015\u1032\u104b \u101e\u1030\u1000\u101c\u100a\u103a\u1038 \u101e\u1004\u1037\u103a\u1000\u102d\u102f \u1014\u103e\u1005\u103a\u101e\u1000\u103a \u1010\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a\u1010\u1031\u102c\u1037 \u1021\u101b\u1019\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u102c\u1015\u1031\u102b\u1037\u104b \u101c\u102f\u1015\u103a\u1000\u103c\u100a\u1037\u103a\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b"));
						break;
			case GAMEFRAGMENT_FINAL:
				rootView = inflater.inflate(R.layout.gamefragment_final, container, false);
				initUIForGameFragmentFinal(rootView);
				break;
		}
		// Runs after every case, so each screen of the game hides the shared edit text and shows
		// the same toolbar title taken from the static menuTitle.
		ettext.setVisibility(View.GONE);
		txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id, passing keyid, two TypeofFragment values, menuTitle
		// and the view id to MainActivity. Ids that match no case are ignored.
		switch (v.getId()) {
			// The intro start button and, further down, the try-again button both restart the
			// scenario at display 1.
			case R.id.btn_onclick:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle, v.getId());
				break;
			// The help-friends button on the final screen loops back to the intro, so the game can
			// be played again.
			case R.id.btn_onclickhelpfri:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO, menuTitle, v.getId());
				break;
			case R.id.btn_onclicktryagain:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle, v.getId());
				break;
			case R.id.btn_onclickgotit:
				// The button label decides whether to go to display 3 or to the final screen
				String gotit = ((Button) v).getText().toString();
				// The check uses containment rather than equality, so the label only has to
				// include this exact character sequence somewhere. Any label without it sends the
				// user to the final screen instead.
				String str = "\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 \u1011\u1015\u1039\u1039\u1080\u1000\u102d\u1033\u1038\u1005\u102c\u1038\u107e\u1000\u100a\u1039\u1037\u1015\u102b\u104b";
				if (gotit.contains(str)) {
					MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY3, TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle, v.getId());
				} else {
					MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_FINAL, TypeofFragment.GAMEFRAGMENT_FINAL, menuTitle, v.getId());
				}
				break;
			// Tapping the first answer text of display 1 opens display 2, which explains the
			// answer and offers a retry.
			case R.id.tvdisplay1text3:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY2, TypeofFragment.GAMEFRAGMENT_DISPLAY2, menuTitle, v.getId());
				break;
			// This is the only branch whose two type arguments differ: DISPLAY4 is passed first,
			// then DISPLAY3.
			case R.id.tvdisplay1text4:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle, v.getId());
				break;
			// These three display-3 text ids all lead to display 4 with identical arguments; only
			// the view id passed last differs between them.
			case R.id.tvdisplay3text3:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle, v.getId());
				break;
			case R.id.tvdisplay3text2:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle, v.getId());
				break;
			case R.id.tvdisplay3text4:
				MainActivity.OnClickedForGameScenarios(keyid, TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle, v.getId());
				break;

		}

	}
	/**
	 * Binds the final screen. Both texts and the help-friends button get Converter.typeface_font
	 * before their text is set. The two images show thet then you, in the same order as display 1.
	 * The button is the only view here that gets a listener.
	 */
	private void initUIForGameFragmentFinal(View rootView) {
		btn_clickhelpfri = (Button) rootView.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);
		// Resource strings go through Converter.getString just like the literal strings, so every
		// text on this screen is produced by the same Converter call.
		btn_clickhelpfri.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_helpothfri)));

		txt_finaltext1 = (TextView) rootView.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);
		txt_finaltext2 = (TextView) rootView.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);
		// These images are local variables because only this method uses them; no field keeps a
		// reference after binding.
		ImageView img_final_image1 = (ImageView) rootView.findViewById(R.id.ivfinal_image1);
		ImageView img_final_image2 = (ImageView) rootView.findViewById(R.id.ivfinal_image2);
		img_final_image1.setImageResource(R.drawable.ic_game_thet);
		img_final_image2.setImageResource(R.drawable.ic_game_you);
		txt_finaltext1.setText(Converter.getString(getActivity(),"\u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u1000\u102d\u102f \u1000\u103b\u1014\u103a\u1038\u1019\u102c\u1015\u103b\u1031\u102c\u103a\u101b\u103d\u103e\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u101c\u102d\u102f\u1037 \u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1010\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b"));
		txt_finaltext2.setText(Converter.getString(getActivity(),getResources().getString(R.string.text2)));
		btn_clickhelpfri.setOnClickListener(this);

	}

	/**
	 * drawableId sets the top image. When it equals ic_condom, the got-it button switches to the
	 * try-again background and label. message is placed in the second text exactly as given, with
	 * no Converter call, so the caller must convert it first, as onCreateView does.
	 */
	private void initUIForGameFragmentDisplay4(View rootView, int drawableId, String title, String message) {

		txt_display4text1 = (TextView) rootView.findViewById(R.id.tvdisplay4text1);
		txt_display4text1.setTypeface(Converter.typeface_font);
		txt_display4text2 = (TextView) rootView.findViewById(R.id.tvdisplay4text2);
		txt_display4text2.setTypeface(Converter.typeface_font);
		btn_clickgotit = (Button) rootView.findViewById(R.id.btn_onclickgotit);
		btn_clickgotit.setTypeface(Converter.typeface_font);
		// The label set here may be replaced below, and the got-it branch of onClick decides where
		// to go from whatever label ends up on the button.
		btn_clickgotit.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_gotit)));
		img_display4image1 = (ImageView) rootView.findViewById(R.id.ivdisplay4image1);
		 img_display4image1.setImageResource(drawableId);
		// In the ic_condom case the label is set from the resource id via setText(int), without
		// Converter, so it differs from the converted got-it label above.
		if(drawableId==R.drawable.ic_condom){
			btn_clickgotit.setBackgroundResource(R.drawable.btn_tryagain_bg);
			btn_clickgotit.setText(R.string.btn_text_tryagain);

		}
		// The first text is hidden on every display-4 screen, so only the message text is visible.
		txt_display4text1.setVisibility(View.GONE);
		txt_display4text2.setText(message);

		btn_clickgotit.setOnClickListener(this);
	}

	/**
	 * Binds display 2: one explanatory text and a try-again button whose click, handled in
	 * onClick, returns to display 1.
	 */
	private void initUIForGameFragmentDisplay2(View rootView) {
		txt_display2text1 = (TextView) rootView.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);
		btn_clicktryagin = (Button) rootView.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);
		btn_clicktryagin.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_tryagain)));
		// The message is three literal pieces joined with + before one Converter.getString call,
		// so the conversion sees the whole text at once.
		txt_display2text1.setText(Converter.getString(getActivity(),"\u101f\u102f\u1010\u103a\u1010\u101a\u103a\u104b \u1012\u102b\u1010\u103d\u1031\u1000 \u1010\u1000\u101a\u1037\u103a \u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1010\u103d\u1031\u1015\u1032\u104b \u1021\u1001\u103b\u1005\u103a\u1006\u102d\u102f\u1010\u102c \u1015\u102f\u1036\u1005\u1036\u104a \u1021\u101b\u103d\u101a\u103a\u1021\u1005\u102c\u1038 \u1021\u1019\u103b\u102d\u102f\u1038\u1019\u103b\u102d\u102f\u1038\u1014\u1032\u1037 \u101c\u102c\u1010\u1010\u103a\u1010\u101a\u103a\u104b " +
				"\u101c\u102d\u1004\u103a\u1019\u103e\u102f\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1014\u103e\u1005\u103a\u101e\u1000\u103a\u1026\u1038\u1010\u100a\u103a\u1019\u103e\u102f\u1010\u103d\u1031\u1000\u101c\u100a\u103a\u1038 \u1021\u1019\u103b\u102d\u102f\u1038\u1019\u103b\u102d\u102f\u1038 \u101b\u103e\u102d\u1010\u101a\u103a\u104b \u1021\u1010\u103d\u1031\u1037\u101b \u1021\u1019\u103b\u102c\u1038\u1006\u102f\u102f\u1036\u1038\u1000 \u101c\u102d\u1004\u103a\u1010\u1030\u1005\u102f\u1036\u1019\u1000\u103a \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u102c\u1038\u104a \u101c\u102d\u1004\u103a\u1010\u1030\u1005\u102f\u1036\u1019\u1000\u103a \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u104a \u101c\u102d\u1004\u103a\u1000\u103d\u1032\u1000\u102d\u102f\u1015\u1032 \u1005\u102f\u1036\u1019\u1000\u103a\u101e\u1030\u1014\u1032\u1037 \u101c\u102d\u1004\u103a\u1010\u1030 \u101c\u102d\u1004\u103a\u1000\u103d\u1032\u1005\u102f\u1036\u1019\u1000\u103a\u101e\u1030\u1010\u103d\u1031 \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b" +
				"\u1021\u101b\u1031\u1038\u1021\u1000\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1000 \u101e\u1004\u103a\u1000\u102d\u102f \u1018\u101a\u103a\u101e\u1030\u1000 \u1006\u103d\u1032\u1006\u1031\u102c\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u1015\u103c\u103f\u1014\u102c\u101c\u102d\u102f\u1037 \u1019\u101a\u1030\u1006\u101e\u1004\u1037\u103a\u1018\u1030\u1038\u104b \u1018\u101a\u103a\u101c\u102d\u102f \u1001\u103b\u1005\u103a\u1019\u101c\u1032\u1006\u102d\u102f\u1010\u102c\u1000 \u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1010\u102c\u104b \u1012\u102b\u1000\u103c\u1031\u102c\u1004\u1037\u103a \u1021\u101c\u1014\u1037\u103a\u1010\u1000\u103c\u102c\u1038\u1019\u1016\u103c\u1005\u103a\u1015\u102b\u1014\u1032\u1037\u104b \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u1018\u102c\u1015\u103c\u103f\u1014\u102c\u1019\u103e \u101b\u103e\u102d\u1019\u1014\u1031\u1015\u102b\u1018\u1030\u1038\u104b"));

		btn_clicktryagin.setOnClickListener(this);

	}

	/**
	 * Binds display 1: two prompt texts, the two character images (thet, then you) and two answer
	 * texts. The answer texts act as the choices; onClick sends them to display 2 and display 4.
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
		txt_display1text1.setText(Converter.getString(getActivity(),"\u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u1021\u1001\u103b\u1005\u103a\u1006\u102f\u1036\u1038\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1016\u103c\u1005\u103a\u1010\u1032\u1037 \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u101c\u102d\u102f \u101a\u1031\u102c\u1000\u103a\u103b\u102c\u1038\u101c\u1031\u1038 \u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1000\u102d\u102f \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a \u101e\u1018\u1031\u102c\u1000\u103b\u1014\u1031\u1015\u103c\u102e\u1011\u1004\u103a\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a\u1018\u102c\u101c\u102f\u1015\u103a\u101b\u1019\u101c\u1032\u104b "));
		txt_display1text2.setText(Converter.getString(getActivity(),"\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));
		ImageView thetimage = (ImageView) rootView.findViewById(R.id.ivdisplay1image1);
		thetimage.setImageResource(R.drawable.ic_game_thet);

		ImageView youimage = (ImageView) rootView.findViewById(R.id.ivdisplay1image2);
		youimage.setImageResource(R.drawable.ic_game_you);
		SpannableString spanableinfo = new SpannableString(Converter.getString(getActivity(),"\u101e\u1004\u1037\u103a\u1001\u1036\u1005\u102c\u1038\u1001\u103b\u1000\u103a\u1010\u103d\u1031\u1000\u102d\u102f \u101c\u103b\u103e\u1005\u103a\u101c\u103b\u103e\u1030\u101b\u103e\u102f\u101c\u102d\u102f\u1000\u103a\u1015\u102b\u104b \u1021\u1032\u1012\u102b\u1010\u103d\u1031\u1000 \u1010\u1000\u101a\u103a\u1019\u101f\u102f\u1010\u103a\u1015\u102b\u1018\u1030\u1038\u104b \u1021\u1006\u1004\u103a\u101c\u100a\u103a\u1038\u1015\u103c\u1031\u1019\u103e\u102c \u1019\u101f\u102f\u1010\u103a\u1018\u1030\u1038\u104b"));

		// The answer texts are wrapped in SpannableString after conversion and set directly,
		// without Html parsing.
		txt_display1text3.setText(spanableinfo);

		SpannableString onlineaddiction = new SpannableString(Converter.getString(getActivity(),"\u1021\u102d\u102f\u1000\u1031\u104b \u101e\u1004\u103a \u1012\u102e\u101c\u102d\u102f\u1001\u1036\u1005\u102c\u1038\u101b\u1010\u102c \u1005\u102d\u1010\u103a\u101c\u103e\u102f\u1015\u103a\u101b\u103e\u102c\u1038\u1005\u101b\u102c\u1018\u1032\u104b \u1021\u1032\u1012\u102e\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1000\u103c\u101b\u1021\u1031\u102c\u1004\u103a"));
		txt_display1text4.setText(onlineaddiction);

		// Only the two answer texts get this listener, which is what makes them tappable choices;
		// their ids are matched in onClick.
		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);
	}

	/**
	 * Binds the intro screen. The images are set as you, then thet, the reverse of display 1 and
	 * the final screen. The start button leads to display 1.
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
		img_image1.setImageResource(R.drawable.ic_game_you);
		img_image2.setImageResource(R.drawable.ic_game_thet);
		// Converter.getString runs on the string with its markup still in place, and Html.fromHtml
		// parses the result afterward, so the <b> tags render as bold rather than showing as text.
		String gameintro = Converter.getString(getActivity(), "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
		txt_text1.setText(Html.fromHtml(gameintro));
		String gametext2 = Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u101e\u1000\u103a\u00b4</b>");
		txt_text2.setText(Html.fromHtml(gametext2));
		txt_text3.setText(Converter.getString(getActivity(),"\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));
		btn_click.setOnClickListener(this);

	}
	/**
	 * Reports a screen view each time the fragment resumes, including on return from another
	 * screen or app.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The same fixed name is reported whichever screen type this instance shows.
		MyApplication.getInstance().trackScreenView("GameScenariosLoveFragment");
	}


}
