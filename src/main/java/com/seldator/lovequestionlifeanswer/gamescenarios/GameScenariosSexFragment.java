/*
 * Runs a multi-screen scenario game: each instance inflates one of six layouts picked by its
 * TypeofFragment value, fills the views with fixed text passed through Converter.getString in
 * Converter.typeface_font, and registers itself as click listener. A click calls
 * MainActivity.OnClickedForGameScenarios with the next screen's type and the clicked view's id,
 * and that id comes back as viewId through init, where the DISPLAY4 screen uses it to choose its
 * image and texts. The static fields set in init are shared by every instance, so init must run
 * before the new instance's onCreateView. Every screen hides the shared EditText and sets the
 * toolbar title.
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
 * One class serves all six screens; screens are linked by view ids in onClick: INTRO goes to
 * DISPLAY1, DISPLAY1 to DISPLAY2 or DISPLAY3, DISPLAY2 back to DISPLAY1, DISPLAY3 to DISPLAY4,
 * DISPLAY4 to DISPLAY3 or FINAL, and FINAL back to INTRO.
 */
public class GameScenariosSexFragment extends Fragment implements View.OnClickListener{

	/**
	 * Root of the layout inflated by the latest onCreateView call; each call replaces it.
	 */
	View rootView;
	/**
	 * Static, so it holds whatever the most recent init call passed, for every instance alike;
	 * onCreateView only hides it.
	 */
	static EditText ettext;
	static int keyid;
	static TextView txttoolbartitle;
    static String menuTitle;
    /**
     * Cached screen type; null after the system recreates the fragment, when
     * getCurrentFragmentTypes reloads it from the arguments.
     */
    TypeofFragment fragtype;
    TextView txt_text1,txt_text2,txt_text3,txt_display1text1,txt_display1text2,txt_display1text3,txt_display1text4,txt_display2text1,
    			txt_display3text1,txt_display3text2,txt_display3text3,txt_display3text4,txt_finaltext1,txt_finaltext2,txt_display4text1,
    			txt_display4text2;
    ImageView img_image1,img_image2,img_display4image1,img_image3,img_display4image3;
    Button btn_click,btn_clicktryagin,btn_clickhelpfri,btn_clickgotit;
    /**
     * Id of the view whose click led to this screen, passed unchanged from onClick through
     * MainActivity into init; only the DISPLAY4 branch of onCreateView reads it.
     */
    static int viewId;
    int currentid;

	/**
	 * Creates the screen and stores the caller's views, title and ids in static fields before
	 * returning, so they are in place when onCreateView runs; a second init call overwrites them
	 * for any instance still showing.
	 */
	public static GameScenariosSexFragment init(EditText et,TextView text,String menutitle,TypeofFragment fragtype,int id, int vid){
		GameScenariosSexFragment fragment = new GameScenariosSexFragment();
		fragment.setCurrentFragmentTypes(fragtype);
		ettext = et;
		txttoolbartitle=text;
		menuTitle=menutitle;
		keyid=id;
		viewId=vid;
		return fragment;

	}

	/**
	 * Returns the cached type, falling back to the "fragtype" argument written by
	 * setCurrentFragmentTypes.
	 */
	public TypeofFragment getCurrentFragmentTypes() {
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	/**
	 * Stores the type in the field for fast access and in a fresh arguments Bundle so it outlives
	 * recreation; init calls this straight after construction, because the support library throws
	 * IllegalStateException if setArguments is called once the fragment is active.
	 */
	public void setCurrentFragmentTypes(TypeofFragment fragtype) {
		this.fragtype = fragtype;
		Bundle args = new Bundle();
		args.putSerializable("fragtype", fragtype);
		setArguments(args);
	}

	/**
	 * Inflates the layout for the screen type and fills it through the matching initUI method,
	 * then hides the EditText and sets the toolbar title from menuTitle; a type with no case
	 * leaves rootView as it was.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
		case GAMEFRAGMENT_DISPLAY3:
			rootView = inflater.inflate(R.layout.gamefragment_display3, container, false);
			initUIForGameFragmentDisplay3(rootView);
			
			break;
		case GAMEFRAGMENT_DISPLAY4:
			// The texts passed to initUIForGameFragmentDisplay4 below are converted here, so that
			// method sets them as they are.
			rootView = inflater.inflate(R.layout.gamefragment_display4, container, false);
			// The choice tapped on the previous screen decides the image and texts
			switch (viewId) {
			// Each case returns at its end; without those returns control would fall through into
			// GAMEFRAGMENT_FINAL and inflate the final layout over this one.
			case R.id.tvdisplay3text2:
				// The title string here is the same sequence of characters shown on the
				// tvdisplay3text2 row of DISPLAY3, so the chosen row heads its own detail screen.
				initUIForGameFragmentDisplay4(rootView, R.drawable.ic_pill, Converter.getString(getActivity(),
						"\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u101e\u1031\u102c\u1000\u103a\u1006\u1031\u1038"), Converter
						.getString(getActivity(),
								"\u1014\u1031\u1037\u1005\u1009\u103a\u101e\u1031\u102c\u1000\u103a\u101b\u1010\u1032\u1037 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101c\u102f\u1036\u1038\u1010\u103d\u1031\u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1019\u103e\u1014\u103a\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1000\u1014\u103a \u101e\u1031\u102c\u1000\u103a\u1019\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u1049\u1049.\u1047% \u1011\u102d\u101b\u1031\u102c\u1000\u103a\u101b\u102f\u1036\u1010\u1004\u103a\u1019\u1000\u1018\u1032 \u101b\u102c\u101e\u102e\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1019\u103e\u1014\u103a\u1005\u1031\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102e\u1006\u1031\u1038\u1000 \u1000\u102d\u102f\u101a\u1037\u103a\u1021\u1010\u103d\u1000\u103a \u101e\u1004\u1037\u103a\u103a\u1010\u1031\u102c\u103a\u1010\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u101e\u1031\u1001\u103b\u102c\u101b\u1004\u103a\u1010\u1031\u102c\u1004\u103a \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037\u101b\u1031\u102c\u1002\u102b\u1000\u102d\u102f \u1000\u102c\u1000\u103d\u101a\u103a\u1016\u102d\u102f\u1037 \u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u102d\u102f \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1001\u102d\u102f\u1004\u103a\u1038\u101e\u1004\u1037\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1006\u1031\u1038\u1000\u102d\u102f \u1014\u1031\u1037\u1010\u102d\u102f\u1004\u103a\u1038\u101e\u1031\u102c\u1000\u103a\u1016\u102d\u102f\u1037 \u1019\u1031\u1037\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a\u1010\u1032\u1037 \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1000\u102d\u102f \u1005\u1009\u103a\u1038\u1005\u102c\u1038\u1015\u102b\u104b "));

				// These two steps repeat the shared tail of onCreateView, because the return below
				// skips it.
				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
				return rootView;
			

			// Same pattern as the previous case with the ic_iud image; the title matches the
			// tvdisplay3text3 row text plus a trailing space.
			case R.id.tvdisplay3text3:	
				initUIForGameFragmentDisplay4(rootView,R.drawable.ic_iud, Converter.getString(getActivity(),
						"\u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038 "), Converter
						.getString(getActivity(),
								"\u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038 (IUD) \u101f\u102c \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1011\u1032\u1000\u102d\u102f \u1011\u100a\u1037\u103a\u101b\u1010\u102c\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 \u101e\u102f\u1000\u103a\u1015\u102d\u102f\u1038\u1010\u103d\u1031\u101b\u1032\u1037 \u101c\u103e\u102f\u1015\u103a\u101b\u103e\u102c\u1038\u1019\u103e\u102f\u1000\u102d\u102f \u1011\u102d\u1001\u102d\u102f\u1000\u103a\u1005\u1031\u1001\u103c\u1004\u103a\u1038\u1014\u100a\u103a\u1038\u1014\u1032\u1037 \u101e\u102f\u1000\u103a\u1015\u102d\u102f\u1038\u1014\u1032\u1037 \u101e\u102c\u1038\u1025 \u1019\u1010\u103d\u1031\u1037\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1010\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102e\u1014\u100a\u103a\u1038\u101f\u102c \u101b\u1031\u101b\u103e\u100a\u103a\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1010\u1032\u1037 \u1021\u102c\u1014\u102d\u101e\u1004\u103a\u101b\u103e\u102d\u1010\u1032\u1037 \u1021\u101b\u1019\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u1032\u1037 \u1014\u100a\u103a\u1038\u1015\u102b\u104b \u1021\u1011\u1030\u1038\u101e\u1016\u103c\u1004\u103a \u101e\u1004\u103a\u101f\u102c \u1019\u1031\u1037\u1010\u1010\u103a\u1015\u103c\u102e\u1038 \u1014\u1031\u1037\u1010\u102d\u102f\u1004\u103a\u1038 \u1006\u1031\u1038\u1010\u1005\u103a\u101c\u102f\u1036\u1038\u101e\u1031\u102c\u1000\u103a\u1016\u102d\u102f\u1037 \u101e\u1010\u102d\u1011\u102c\u1038\u1019\u1014\u1031\u1001\u103b\u1004\u103a\u1018\u1030\u1038\u1006\u102d\u102f\u101b\u1004\u103a \u1012\u102e\u1014\u100a\u103a\u1038\u1000 \u1021\u101b\u1019\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u101a\u103a\u104b \u1012\u102e\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1000\u102d\u102f \u1006\u101b\u102c\u101d\u1014\u103a\u1000 \u1011\u100a\u1037\u103a\u1015\u1031\u1038\u1016\u102d\u102f\u1037\u101c\u102d\u102f\u1010\u101a\u103a\u104b \u1004\u102b\u1038\u1014\u103e\u1005\u103a\u1021\u1011\u102d\u1001\u1036\u1010\u101a\u103a\u104b \u1000\u101c\u1031\u1038\u101c\u102d\u102f\u1001\u103b\u1004\u103a\u101c\u102c\u101b\u1004\u103a \u1006\u101b\u102c\u101d\u1014\u103a\u1000 \u1015\u103c\u1014\u103a\u1011\u102f\u1010\u103a\u1015\u1031\u1038\u101c\u102d\u102f\u1037\u101b\u1010\u101a\u103a\u104b \u101e\u1004\u1037\u103a\u1021\u1010\u103d\u1000\u103a \u1021\u1006\u1004\u103a\u1015\u103c\u1031\u1010\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031\u1000\u102d\u102f \u1000\u102c\u1000\u103d\u101a\u103a\u1014\u102d\u102f\u1004\u103a\u1016\u102d\u102f\u1037 \u1021\u1016\u1031\u102c\u103a\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1001\u102d\u102f\u1004\u103a\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b "));

				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
				return rootView;
			

			// With the ic_condom image, initUIForGameFragmentDisplay4 also swaps the button
			// background and label, which later sends the user back to DISPLAY3 instead of onward.
			case R.id.tvdisplay3text4:
				initUIForGameFragmentDisplay4(rootView,R.drawable.ic_condom, Converter.getString(getActivity(),
						"\u1000\u103b\u103d\u1014\u103a\u1019\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u102d\u102f \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1001\u102d\u102f\u1004\u103a\u1038\u1016\u102d\u102f\u1037 "), Converter
						.getString(getActivity(),
								"\u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u1010\u103d\u1031\u101f\u102c \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a\u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031\u1000\u1014\u1031 \u1000\u102c\u1000\u103d\u101a\u103a\u1015\u1031\u1038\u1016\u102d\u102f\u1037 \u1021\u101b\u1019\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038\u1010\u1032\u1037 \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1019\u103e\u102f\u1015\u102b\u104b \u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u1019\u101c\u102d\u102f\u1001\u103b\u1004\u103a\u1018\u1032\u1000\u102d\u102f\u101a\u103a\u101d\u1014\u103a\u101b\u1010\u102c\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1021\u1010\u1014\u103a\u1021\u101e\u1004\u1037\u103a \u1000\u102c\u1000\u103d\u101a\u103a\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1016\u102d\u102f\u1037\u1014\u1032\u1037 \u1015\u1010\u103a\u101e\u1000\u103a\u101c\u102c\u101b\u1004\u103a \u101e\u1004\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u102d\u102f \u101c\u102f\u1036\u1038\u101c\u102f\u1036\u1038\u101c\u103b\u102c\u1038\u101c\u103b\u102c\u1038 \u1021\u102c\u1038\u1000\u102d\u102f\u1038\u101c\u102d\u102f\u1037 \u1019\u1016\u103c\u1005\u103a\u1018\u1030\u1038\u104b \u101e\u1030\u1019\u1031\u1037\u101b\u1004\u103a \u1018\u101a\u103a\u101c\u102d\u102f\u101c\u102f\u1015\u103a\u1019\u101c\u1032\u104b "));
				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
				return rootView;
			

			// Any other viewId leaves the DISPLAY4 layout as inflated: no image, texts or button
			// listener are set.
			default:
				ettext.setVisibility(View.GONE);
				txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
				return rootView;
			}
		case GAMEFRAGMENT_FINAL:
			rootView = inflater.inflate(R.layout.gamefragment_final, container, false);
			initUIForGameFragmentFinal(rootView);
			
			break;
		default:
			break;
		}
		ettext.setVisibility(View.GONE);
		txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
		return rootView;	
	}


	/**
	 * Routes by the clicked view's id alone; the same keyid and menuTitle are passed on each time,
	 * and v.getId() travels along to become the next screen's viewId.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The three choice rows of DISPLAY3 all open DISPLAY4 and differ only in the id passed,
		// which picks the content there.
		case R.id.tvdisplay3text2:	
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,v.getId());
			break;
		case R.id.tvdisplay3text3:	
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,v.getId());
			break;
		case R.id.tvdisplay3text4:	
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY4, TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,v.getId());
			break;
		
		// On DISPLAY1 the third row opens DISPLAY2 and the fourth opens DISPLAY3; the first two
		// rows have no listener.
		case R.id.tvdisplay1text3:
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY2, TypeofFragment.GAMEFRAGMENT_DISPLAY2, menuTitle,v.getId());
			break;
		case R.id.tvdisplay1text4:
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY3, TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle,v.getId());
			break;
		// The DISPLAY2 button returns to DISPLAY1; it shares the btn_text_tryagain label with the
		// swapped DISPLAY4 button but is told apart by its id.
		case R.id.btn_onclicktryagain:
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,v.getId());
			break;
		case R.id.btn_onclickgotit:
			// The label was set in initUIForGameFragmentDisplay4 from btn_text_gotit, or from
			// btn_text_tryagain for the ic_condom image. compareTxt is the Zawgyi form of
			// btn_text_tryagain; it is compared after the same conversions as the label (to
			// Unicode, then to the font mode's encoding), so the route holds in every mode. Because
			// contains is used, the label may carry extra text around compareTxt.
			String txtitle=((Button) v).getText().toString();
			String compareTxt="\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 \u1011\u1015\u1039\u1039\u1080\u1000\u102d\u1033\u1038\u1005\u102c\u1038\u107e\u1000\u100a\u1039\u1037\u1015\u102b\u104b";
				
			// A matching button label leads back to the choices, any other to the final screen
			if(txtitle.contains(Converter.getString(getActivity(), Converter.zg12uni51(compareTxt)))){
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY3, TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle,v.getId());
			}else{
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_FINAL, TypeofFragment.GAMEFRAGMENT_FINAL, menuTitle,v.getId());
			}
			break;
		// The FINAL screen's button starts the scenario again from INTRO.
		case R.id.btn_onclickhelpfri:
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO, menuTitle,v.getId());
			break;

		// The INTRO button opens DISPLAY1.
		case R.id.btn_onclick:	
			MainActivity.OnClickedForGameScenarios(keyid,
					TypeofFragment.GAMEFRAGMENT_DISPLAY1, TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,v.getId());
			break;
		default:
			break;
	    }
		
	}

	/**
	 * Fills the closing screen: two texts from the text1 and text2 string resources and a button
	 * that returns to INTRO, each converted through Converter.getString and drawn in
	 * Converter.typeface_font.
	 */
	private void initUIForGameFragmentFinal(View rootView) {

		btn_clickhelpfri=(Button)rootView.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);
		btn_clickhelpfri.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_helpothfri)));  
		
		txt_finaltext1=(TextView)rootView.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);
		txt_finaltext2=(TextView)rootView.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);
		
		txt_finaltext1.setText(Converter.getString(getActivity(), getResources().getString(R.string.text1)));
		txt_finaltext2.setText(Converter.getString(getActivity(), getResources().getString(R.string.text2)));
		

		
		btn_clickhelpfri.setOnClickListener(this);
	}
	

	/**
	 * Fills the detail screen for one DISPLAY3 choice; title and content arrive already converted,
	 * while the button label is converted here from resources.
	 */
	private void initUIForGameFragmentDisplay4(View rootView ,int image,String title,String content) {

		txt_display4text1=(TextView)rootView.findViewById(R.id.tvdisplay4text1);
		txt_display4text1.setTypeface(Converter.typeface_font);
		txt_display4text2=(TextView)rootView.findViewById(R.id.tvdisplay4text2);
		txt_display4text2.setTypeface(Converter.typeface_font);

		
	
		btn_clickgotit=(Button)rootView.findViewById(R.id.btn_onclickgotit);
		btn_clickgotit.setTypeface(Converter.typeface_font);
		// Default label for every image; the ic_condom branch below overrides it, so this line
		// must come first.
		btn_clickgotit.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_gotit))); 
		
		img_display4image1=(ImageView)rootView.findViewById(R.id.ivdisplay4image1);
		img_display4image1.setImageResource(image);

		// Only the ic_condom image gets the btn_tryagain_bg background and the btn_text_tryagain
		// label; onClick reads that label to send the user back to DISPLAY3 instead of FINAL.
		if(image==R.drawable.ic_condom)
		{
			btn_clickgotit.setBackgroundResource(R.drawable.btn_tryagain_bg);
			btn_clickgotit.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_tryagain)));
		}
		
		txt_display4text1.setText(title);
		txt_display4text2.setText(content);
			
		

		
		// Only the button listens; the image and texts on this screen take no clicks.
		btn_clickgotit.setOnClickListener(this);

	}
	
	/**
	 * Fills the choice screen: a heading, a fixed prompt in tvdisplay3text1 and three clickable
	 * choices whose view ids onClick and the DISPLAY4 branch of onCreateView both match on.
	 */
	private void initUIForGameFragmentDisplay3(View rootView) {

		txt_display3text1=(TextView)rootView.findViewById(R.id.tvdisplay3text1);
		txt_display3text1.setTypeface(Converter.typeface_font);
		txt_display3text2=(TextView)rootView.findViewById(R.id.tvdisplay3text2);
		txt_display3text2.setTypeface(Converter.typeface_font);
		txt_display3text3=(TextView)rootView.findViewById(R.id.tvdisplay3text3);
		txt_display3text3.setTypeface(Converter.typeface_font);
		txt_display3text4=(TextView)rootView.findViewById(R.id.tvdisplay3text4);
		txt_display3text4.setTypeface(Converter.typeface_font);
	
		TextView txt_display3=(TextView)rootView.findViewById(R.id.tvdisplay3);
		txt_display3.setTypeface(Converter.typeface_font);
		txt_display3.setText(Converter.getString(getActivity(), "\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));
		txt_display3text1.setText(Converter.getString(getActivity(), "\u1006\u101b\u102c\u101d\u1014\u103a\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u1000\u102d\u102f \u1021\u101b\u1031\u1038\u1015\u1031\u102b\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038 \u101e\u1031\u102c\u1000\u103a\u1016\u102d\u102f\u1037\u1014\u1032\u1037 \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a\u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037\u101b\u1031\u102c\u1002\u102b \u1005\u1005\u103a\u1006\u1031\u1038\u1019\u103e\u102f\u1010\u103d\u1031 \u101c\u102f\u1015\u103a\u1016\u102d\u102f\u1037 \u1021\u1000\u103c\u1036\u1015\u1031\u1038\u1015\u102b\u1010\u101a\u103a\u104b \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101d\u102b\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u103d\u1031\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u100a\u103a\u1038 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1010\u101a\u103a\u104b \u101e\u1030\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1005\u101b\u102c \u1014\u100a\u103a\u1038\u101c\u1019\u103a\u1038\u1010\u103d\u1031\u1015\u1031\u1038\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u1000\u103b\u103d\u1014\u103a\u1019\u1000 \u1018\u101a\u103a\u101f\u102c\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u101b\u1019\u101c\u1032\u1006\u102d\u102f\u1010\u102c \u1019\u101e\u1031\u1001\u103b\u102c\u1018\u1030\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1012\u102e\u101e\u102f\u1036\u1038\u1001\u102f\u1011\u1032\u1000 \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1016\u102d\u102f\u1037 \u101c\u102f\u1015\u103a\u1011\u102c\u1038\u1010\u101a\u103a\u104b \u101e\u1004\u103a\u1018\u101a\u103a\u101c\u102d\u102f\u1011\u1004\u103a\u101e\u101c\u1032\u104b"

				)
				
				);
		// Each SpannableString wraps the converted text with no spans attached, so it displays as
		// that plain text.
		SpannableString span1 = new SpannableString(
		        Converter.getString(getActivity(), "\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u101e\u1031\u102c\u1000\u103a\u1006\u1031\u1038"));
		// Each choice row's text is also used as the DISPLAY4 title for that row, with a trailing
		// space in two of them, so the two places should be edited together.
		txt_display3text2.setText(span1);
		SpannableString span2= new SpannableString(
				Converter.getString(getActivity(), "\u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038"));

		txt_display3text3.setText(span2);
		
		SpannableString span3= new SpannableString(
				Converter.getString(getActivity(), "\u1000\u103b\u103d\u1014\u103a\u1019\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u102d\u102f \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1001\u102d\u102f\u1004\u103a\u1038\u1016\u102d\u102f\u1037"));
		txt_display3text4.setText(span3);
		
		
	
		// The prompt and heading get no listener; only these three rows advance the game.
		txt_display3text2.setOnClickListener(this);
		txt_display3text3.setOnClickListener(this);
		txt_display3text4.setOnClickListener(this);
	}

	/**
	 * Fills the dead-end screen: one fixed text and a try-again button that onClick sends back to
	 * DISPLAY1.
	 */
	private void initUIForGameFragmentDisplay2(View rootView) {
		txt_display2text1=(TextView)rootView.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);
	
		btn_clicktryagin=(Button)rootView.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);
		btn_clicktryagin.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text_tryagain)));
		
		
		txt_display2text1.setText(Converter.getString(getActivity(),"\u1000\u102d\u102f\u101a\u103a\u101d\u1014\u103a \u101b\u103e\u102d\u104a\u1019\u101b\u103e\u102d \u1005\u1031\u102c\u1004\u1037\u103a\u1000\u103c\u100a\u1037\u103a\u1014\u1031\u1019\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u1021\u101b\u1031\u1038\u1015\u1031\u102b\u103a\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101e\u1031\u102c\u1000\u103a\u1016\u102d\u102f\u1037 \u1021\u101b\u1019\u103a\u1038\u1014\u1031\u102c\u1000\u103a\u1000\u103b\u101e\u103d\u102c\u1038\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b \u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u101e\u1004\u1037\u103a\u1019\u103e\u102c \u101c\u102d\u1004\u103a\u1019\u103e\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037\u101b\u1031\u102c\u1002\u102b\u1010\u1005\u103a\u1001\u102f \u101b\u1014\u1031\u101e\u101c\u1031\u102c\u1038\u1006\u102d\u102f\u1010\u102c\u101c\u1032 \u101e\u102d\u1019\u103e\u102c\u1019\u101f\u102f\u1010\u103a\u1018\u1030\u1038\u104b"

				));
	
		btn_clicktryagin.setOnClickListener(this);
	
}
	

	/**
	 * Fills the first decision screen: a fixed situation text, a heading and two clickable rows;
	 * onClick sends tvdisplay1text3 to DISPLAY2 and tvdisplay1text4 to DISPLAY3.
	 */
	private void initUIForGameFragmentDisplay1(View rootView) {
		txt_display1text1=(TextView)rootView.findViewById(R.id.tvdisplay1text1);
		txt_display1text1.setTypeface(Converter.typeface_font);
		txt_display1text2=(TextView)rootView.findViewById(R.id.tvdisplay1text2);
		txt_display1text2.setTypeface(Converter.typeface_font);
		txt_display1text3=(TextView)rootView.findViewById(R.id.tvdisplay1text3);
		txt_display1text3.setTypeface(Converter.typeface_font);
		txt_display1text4=(TextView)rootView.findViewById(R.id.tvdisplay1text4);
		txt_display1text4.setTypeface(Converter.typeface_font);
		
		txt_display1text1.setText(Converter.getString(getActivity(),
				"\u1019\u1014\u1031\u1037\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1014\u1032\u1037 \u1000\u103b\u103d\u1014\u103a\u1019 \u1021\u1000\u102c\u1021\u1000\u103d\u101a\u103a\u1019\u1032 \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1019\u102d\u1015\u102b\u1010\u101a\u103a\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1021\u1001\u102f \u1018\u102c\u101c\u102f\u1015\u103a\u101e\u1004\u1037\u103a\u101e\u101c\u1032\u104b"

		));
		
		txt_display1text2.setText(Converter.getString(getActivity(), "\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -"));
		
		SpannableString span1 = new SpannableString(
				Converter.getString(getActivity(),
						"\u101b\u102c\u101e\u102e\u101e\u103d\u1031\u1038 \u1015\u1031\u102b\u103a\u104a \u1019\u1015\u1031\u102b\u103a \u1005\u1031\u102c\u1004\u1037\u103a\u1000\u103c\u100a\u1037\u103a\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u1021\u1032\u1012\u102b\u1006\u102d\u102f \u1000\u102d\u102f\u101a\u103a\u101d\u1014\u103a \u101b\u103e\u102d\u104a \u1019\u101b\u103e\u102d \u101e\u102d\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b"));

		txt_display1text3.setText(span1);
		
		SpannableString span2= new SpannableString(
				Converter.getString(getActivity(),
						"\u1006\u101b\u102c\u101d\u1014\u103a\u1010\u1005\u103a\u1026\u1038\u101b\u1032\u1037 \u1005\u1005\u103a\u1006\u1031\u1038\u1019\u103e\u102f\u1000\u102d\u102f \u101e\u103d\u102c\u1038\u101b\u1031\u102c\u1000\u103a \u1001\u1036\u101a\u1030\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b"
						));

		txt_display1text4.setText(span2);
		
		// Only rows three and four listen, matching the two ids handled in onClick.
		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);
		
	}

	/**
	 * Fills the opening screen with two fixed images, three texts and the start button that opens
	 * DISPLAY1.
	 */
	private void initUIForGameIntro(View rootView) {
		
		txt_text1=(TextView)rootView.findViewById(R.id.tvtext1);
		txt_text1.setTypeface(Converter.typeface_font);
		txt_text2=(TextView)rootView.findViewById(R.id.tvtext2);
		txt_text2.setTypeface(Converter.typeface_font);
		txt_text3=(TextView)rootView.findViewById(R.id.tvtext3);
		txt_text3.setTypeface(Converter.typeface_font);
		
		img_image1=(ImageView)rootView.findViewById(R.id.ivimage1);
		img_image2=(ImageView)rootView.findViewById(R.id.ivimage2);
		
		btn_click=(Button)rootView.findViewById(R.id.btn_onclick);
		btn_click.setTypeface(Converter.typeface_font);
		btn_click.setText(Converter.getString(getActivity(), getResources().getString(R.string.btn_text)));
	
		
		img_image1.setImageResource(R.drawable.ic_sex_girl1);
		img_image2.setImageResource(R.drawable.ic_sex_girl2);
		
		// Converter.getString runs on the string with its markup still in it, and Html.fromHtml
		// then turns the b tags into bold spans, so the bold only appears if the tags come through
		// the conversion intact.
		String text1=Converter.getString(getActivity(), "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
		txt_text1.setText(Html.fromHtml(text1));
		String text2=Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u1019\u103c`</b>");
		txt_text2.setText(Html.fromHtml(text2));
		txt_text3.setText(Converter.getString(getActivity(), "\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));
	
		btn_click.setOnClickListener(this);
	
	}
	/**
	 * Reports a screen view on every resume under one fixed name, so all six screens are tracked
	 * as the same screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MyApplication.getInstance().trackScreenView("GameScenariosSexFragment");
	      }
}
