/*
 * Shows one page of a branching game scenario, choosing its layout and content from the
 * TypeofFragment it was created with, and asks MainActivity for the next page when the user taps
 * an option or a button. init creates each instance: it keeps the page type in the fragment's
 * arguments, but puts the shared EditText, toolbar title view, menu title, key id and tapped-view
 * id in static fields that every instance reads. onCreateView inflates the page and fills it
 * through one initUI method per page type, then hides the shared EditText and sets the toolbar
 * title, and onClick maps the tapped view's id to the next page type. Going by the shown handlers,
 * the intro leads to display 1, display 1 to display 2 or 3, display 2 back to display 1, display
 * 3 to display 4, display 4 to display 3 or the final page, and the final page back to the intro.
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
 * Acts as its own click listener: every clickable view on every page points to this fragment, and
 * onClick tells the pages apart only by view id.
 */
public class GameScenariosBodyFragment extends Fragment implements View.OnClickListener
{
	/**
	 * rootView holds the view inflated by the latest onCreateView call, and that method returns
	 * it.
	 */
	View rootView, previousView;
	TypeofFragment fragtype;

	TextView txt_text1, txt_text2, txt_text3;
	ImageView img_image1, img_image2;

	TextView txt_display1text1, txt_display1text2, txt_display1text3,
			txt_display1text4;
	/**
	 * These statics are written by init and read by every instance, so each page uses the values
	 * from the most recent init call and not per-instance state. onCreateView dereferences ettext
	 * and txttoolbartitle, so init must have set them before any page is inflated.
	 */
	static EditText ettext;
	static TextView txttoolbartitle;
	static String menuTitle;
	static int keyid;

	/**
	 * Id of the view tapped to reach this page. Only the DISPLAY4 branch of onCreateView reads it,
	 * matching tvdisplay3text2 and tvdisplay3text3 to pick the image and texts.
	 */
	static int viewId;
	int currentid;

	Button btn_click, btn_clicktryagin, btn_clickgotit, btn_clickhelpfri;

	ImageView img_display4image1, img_display4image3;
	TextView txt_display4text1, txt_display4text2;

	TextView txt_display3text1, txt_display3text2, txt_display3text3,
			txt_display3text4;

	TextView txt_display2text1;

	TextView txt_finaltext1, txt_finaltext2;

	/**
	 * Creates a page of the given type. The type goes into the fragment's arguments through
	 * setCurrentFragmentTypes, while the other values overwrite the shared static fields. A
	 * fragment the system recreates later gets its type back from the arguments but sees whatever
	 * these statics hold at that moment. vid is the id of the tapped option; for example,
	 * R.id.tvdisplay3text3 opens the display 4 page with the sanitary image.
	 */
	public static GameScenariosBodyFragment init(EditText et, TextView text,
			String menutitle, TypeofFragment fragtype, int id, int vid)
	{
		GameScenariosBodyFragment gamefragment = new GameScenariosBodyFragment();

		gamefragment.setCurrentFragmentTypes(fragtype);
		ettext = et;
		txttoolbartitle = text;
		menuTitle = menutitle;
		keyid = id;

		viewId = vid;
		return gamefragment;
	}

	/**
	 * The fallback reads the arguments bundle, so setCurrentFragmentTypes must have run on this
	 * instance, as init ensures.
	 */
	public TypeofFragment getCurrentFragmentTypes()
	{
		// A fragment the system recreated through the no-argument constructor has only its arguments.
		if (fragtype == null)
			fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
		return fragtype;
	}

	/**
	 * Keeps the type both in the field, for this instance, and in a new arguments bundle under the
	 * key "fragtype", which getCurrentFragmentTypes reads back when the field is null. The two
	 * keys must stay equal. The new bundle replaces any earlier arguments, and init calls this on
	 * a fresh instance before it is added, while setArguments may still be called.
	 */
	public void setCurrentFragmentTypes(TypeofFragment currentFragment)
	{
		this.fragtype = currentFragment;
		Bundle args = new Bundle();
		args.putSerializable("fragtype", currentFragment);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Each page type has its own layout and initUI method. After the switch, every case except
		// DISPLAY4 falls through to the shared tail that hides the EditText and sets the toolbar
		// title.
		switch (getCurrentFragmentTypes())
		{
			case GAMEFRAGMENT_INTRO:
				rootView = inflater.inflate(
						R.layout.gamescenarios_introlayout, container, false);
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
			case GAMEFRAGMENT_DISPLAY3:
				rootView = inflater.inflate(R.layout.gamefragment_display3,
						container, false);
				initUIForGameFragmentDisplay3(rootView);
				break;
			case GAMEFRAGMENT_DISPLAY4:
				rootView = inflater.inflate(R.layout.gamefragment_display4,
						container, false);
				// The detail page depends on which option of display 3 was tapped
				switch (viewId)
				{
					// Both filled DISPLAY4 variants build their caption and body by passing a
					// fixed string through Converter.zg12uni51 and then Converter.getString. The
					// other pages pass their strings to Converter.getString directly.
					case R.id.tvdisplay3text2:
						String key3 = Converter
								.getString(
										getActivity(),
										Converter
												.zg12uni51("\u1000\u102d\u102f\u101a\u1039\u1037\u1000\u102d\u102f\u101a\u1039\u1000\u102d\u102f \u1031\u101e\u1001\u103a\u102c \u1002\u101b\u102f\u1005\u102d\u102f\u1000\u1039\u1015\u102b"));
						String text3 = Converter
								.getString(
										getActivity(),
										Converter
												.zg12uni51("\u101e\u1004\u1039 \u101b\u102c\u101e\u102e\u1031\u101e\u103c\u1038\u1031\u1015\u105a\u1031\u1014\u1005\u1025\u1039\u1019\u103d\u102c \u101e\u1004\u1037\u1039\u1000\u102d\u102f\u101a\u1039\u101e\u1004\u1039 \u1002\u101b\u102f\u1005\u102d\u102f\u1000\u1039\u1016\u102d\u102f\u1094 \u1021\u1031\u101b\u1038\u1080\u1000\u102e\u1038\u1015\u102b\u1010\u101a\u1039\u104b \u101b\u102c\u101e\u102e \u1019\u101c\u102c\u1001\u1004\u1039 \u1012\u102b\u1019\u103d\u1019\u101f\u102f\u1010\u1039 \u101c\u102c\u1031\u1014\u1001\u103a\u102d\u1014\u1039\u1019\u103d\u102c \u1014\u102c\u1000\u103a\u1004\u1039\u1000\u102d\u102f\u1000\u1039\u1001\u1032\u1010\u102c\u1031\u1010\u103c \u101b\u103d\u102d\u1001\u1032\u1037\u101b\u1004\u1039 \u1031\u101b\u1031\u108f\u103c\u1038\u1014\u1032\u1095 \u1031\u101b\u1001\u103a\u102d\u1033\u1038\u107f\u1015\u102e\u1038 \u1017\u102d\u102f\u1000\u1039\u1000\u102d\u102f \u1005\u102d\u1019\u1039\u1031\u1015\u1038\u1015\u102b\u104b\u1014\u102c\u1000\u103a\u1004\u1039\u1000\u102d\u102f\u1000\u1039\u1001\u1032\u1010\u1032\u1037\u1021\u1001\u102b \u101e\u1000\u1039\u101e\u102c\u1031\u1021\u102c\u1004\u1039 \u1015\u102b\u101b\u102c\u1005\u102e\u1010\u1031\u1019\u102c \u1031\u101e\u102c\u1000\u1039\u107e\u1000\u100a\u1037\u1039\u1015\u102b\u104b \u1014\u102c\u1000\u103a\u1004\u1039\u1000\u102d\u102f\u1000\u1039\u1001\u1032\u1010\u102c\u1000 \u1019\u1001\u1036\u1019\u101b\u1015\u1039\u108f\u102d\u102f\u1004\u1039\u1031\u1021\u102c\u1004\u1039 \u1006\u102d\u102f\u1038\u101b\u1004\u1039 \u1006\u101b\u102c\u1040\u1014\u1039 \u1012\u102b\u1019\u103d\u1019\u101f\u102f\u1010\u1039 \u101e\u1030\u1014\u102c\u103b\u1015\u1033\u1006\u101b\u102c\u1019\u1010\u1005\u1039\u1031\u101a\u102c\u1000\u1039\u1014\u1032\u1095 \u1031\u1006\u103c\u1038\u1031\u108f\u103c\u1038\u1015\u102b\u104b"));
						// The first string becomes the caption under the image (tvdisplay4text1)
						// and the second the body text (tvdisplay4text2).
						initUIForGameFragmentDisplay4(rootView,
								R.drawable.ic_gamebody_warmbag, key3,
								text3);
						// DISPLAY4 returns from inside this inner switch and so skips the common
						// tail after the outer switch. Each branch therefore repeats hiding the
						// EditText and setting the toolbar title itself.
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(
								getActivity(), menuTitle));
						return rootView;
					case R.id.tvdisplay3text3:
						String key = Converter
								.getString(
										getActivity(),
										Converter
												.zg12uni51("\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u1019\u102e\u1038\u101c\u1005\u1025\u1039\u101e\u1036\u102f\u1038\u1015\u1005\u1065\u100a\u1039\u1038\u1000\u102d\u102f \u1021\u101e\u1036\u102f\u1038\u103b\u1015\u1033\u1015\u102b\u104b"));
						String text = Converter
								.getString(
										getActivity(),
										Converter
												.zg12uni51("\u1031\u101e\u103c\u1038\u1006\u1004\u1039\u1038\u1031\u1014\u1001\u103a\u102d\u1014\u1039\u1019\u103d\u102c \u101e\u1014\u1039\u1095\u101e\u1014\u1039\u1095\u101b\u103d\u1004\u1039\u1038\u101b\u103d\u1004\u1039\u1038 \u101b\u103d\u102d\u1031\u1014\u1031\u1021\u102c\u1004\u1039 \u1006\u1004\u1039\u1038\u101c\u102c\u1010\u1032\u1037\u1031\u101e\u103c\u1038\u1031\u1010\u103c\u1000\u102d\u102f \u1005\u102f\u1015\u1039\u101a\u1030\u1011\u102c\u1038\u108f\u102d\u102f\u1004\u1039\u1010\u1032\u1037 \u1021\u101b\u102c\u1010\u1005\u1039\u1001\u102f\u1001\u102f\u1000\u102d\u102f \u101e\u1036\u102f\u1038\u1001\u103a\u1004\u1039\u1019\u103d\u102c\u1015\u102b\u104b \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1005\u101b\u102c\u1014\u100a\u1039\u1038\u101c\u1019\u1039\u1038 \u1021\u1019\u103a\u102d\u1033\u1038\u1019\u103a\u102d\u1033\u1038\u101b\u103d\u102d\u1015\u102b\u1010\u101a\u1039\u104b \u1025\u1015\u1019\u102c - \u1002\u103c\u1019\u1039\u1038\u1011\u102f\u1015\u1039\u1031\u1010\u103c\u1000\u102d\u102f \u1021\u1010\u103c\u1004\u1039\u1038\u1001\u1036\u1031\u1018\u102c\u1004\u1039\u1038\u1018\u102e\u1019\u103d \u1000\u1015\u1039\u107f\u1015\u102e\u1038 \u1031\u101e\u103c\u1038\u1031\u1010\u103c\u1000\u102d\u102f \u1005\u102f\u1015\u1039\u1011\u102c\u1038\u1031\u1021\u102c\u1004\u1039 \u101c\u102f\u1015\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u1010\u101a\u1039\u104b \u1021\u101b\u103c\u101a\u1039\u1021\u1005\u102c\u1038\u1031\u1010\u103c \u1021\u1019\u103a\u102c\u1038\u1080\u1000\u102e\u1038\u101b\u103d\u102d\u1015\u102b\u1010\u101a\u1039\u104b \u1002\u103c\u1019\u1039\u1038\u1011\u102f\u1015\u1039\u1000\u102d\u102f \u1019\u101b\u108f\u102d\u102f\u1004\u1039\u1018\u1030\u1038\u1006\u102d\u102f\u101b\u1004\u1039 \u101e\u1014\u1039\u1095\u101b\u103d\u1004\u1039\u1038\u1010\u1032\u1037 \u1021\u1040\u1010\u1039\u1005\u1031\u1010\u103c\u1000\u102d\u102f \u101e\u1036\u102f\u1038\u108f\u102d\u102f\u1004\u1039\u1015\u102b\u1010\u101a\u1039\u104b"));
						// Same layout as the branch above but with the sanitary drawable. Neither
						// drawable here is ic_condom, so initUIForGameFragmentDisplay4 leaves the
						// button with its btn_text_gotit label.
						initUIForGameFragmentDisplay4(rootView,
								R.drawable.ic_gamebody_sanitaray, key,
								text);
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(
								getActivity(), menuTitle));
						return rootView;
					// Any other viewId, including tvdisplay3text4, inflates the display 4 layout
					// without calling initUIForGameFragmentDisplay4. Its views keep their layout
					// defaults, and its button gets no click listener from this fragment.
					default:
						ettext.setVisibility(View.GONE);
						txttoolbartitle.setText(Converter.getString(
								getActivity(), menuTitle));
						return rootView;
				}
			case GAMEFRAGMENT_FINAL:
				rootView = inflater.inflate(R.layout.gamefragment_final,
						container, false);
				initUIForGameFragmentFinal(rootView);
				break;

		}
		// Shared tail for the INTRO, DISPLAY1, DISPLAY2, DISPLAY3 and FINAL pages.
		ettext.setVisibility(View.GONE);

		txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));
		return rootView;
	}

	@Override
	public void onClick(View view)
	{
		// Every branch asks MainActivity for the next page. It passes the same target type for
		// both type arguments, the shared keyid and menuTitle, and the tapped view's id. The ids
		// that the DISPLAY4 branch of onCreateView matches are the ids the display 3 options send
		// here. Ids not listed are ignored.
		switch (view.getId())
		{
			case R.id.tvdisplay3text2:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
						view.getId());
				break;
			case R.id.tvdisplay3text3:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
						view.getId());
				break;
			case R.id.tvdisplay3text4:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4,
						TypeofFragment.GAMEFRAGMENT_DISPLAY4, menuTitle,
						view.getId());
				break;
			// The first option on display 1 leads to display 2.
			case R.id.tvdisplay1text3:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY2,
						TypeofFragment.GAMEFRAGMENT_DISPLAY2, menuTitle,
						view.getId());
				break;
			// The second option on display 1 leads to display 3, whose options open display 4
			// pages.
			case R.id.tvdisplay1text4:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY3,
						TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle,
						view.getId());
				break;
			// The try-again button on display 2 returns to display 1.
			case R.id.btn_onclicktryagain:

				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY1,
						TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,
						view.getId());
				break;
			// The got-it button on display 4 picks its target from its own current label, not from
			// which option led to the page.
			case R.id.btn_onclickgotit:
				Button btn = (Button) view;
				String s1 = btn.getText().toString();
				// If the label contains this fixed string, the user goes back to display 3;
				// otherwise on to the final page. The label comes from btn_text_gotit or
				// btn_text_tryagain, so editing those resources or initUIForGameFragmentDisplay4
				// changes where the button leads.
				String s2 = "\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 \u1011\u1015\u1039\u1039\u1080\u1000\u102d\u1033\u1038\u1005\u102c\u1038\u107e\u1000\u100a\u1039\u1037\u1015\u102b\u104b";
				if (s1.contains(s2))
				{
					MainActivity.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_DISPLAY3,
							TypeofFragment.GAMEFRAGMENT_DISPLAY3, menuTitle,
							view.getId());
				}
				else
				{
					MainActivity.OnClickedForGameScenarios(keyid,
							TypeofFragment.GAMEFRAGMENT_FINAL,
							TypeofFragment.GAMEFRAGMENT_FINAL, menuTitle,
							view.getId());
				}

				break;
			// The final page's button restarts the scenario at the intro page.
			case R.id.btn_onclickhelpfri:
				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_INTRO,
						TypeofFragment.GAMEFRAGMENT_INTRO, menuTitle,
						view.getId());
				break;
			// The intro button starts the scenario at display 1.
			case R.id.btn_onclick:

				MainActivity.OnClickedForGameScenarios(keyid,
						TypeofFragment.GAMEFRAGMENT_DISPLAY1,
						TypeofFragment.GAMEFRAGMENT_DISPLAY1, menuTitle,
						view.getId());
				break;
		}

	}

	/**
	 * Fills the final page with two texts from the text1 and text2 resources and the help-others
	 * button. Each is passed through Converter.getString and drawn with Converter.typeface_font,
	 * and the button's click goes back to the intro.
	 */
	private void initUIForGameFragmentFinal(View view)
	{
		btn_clickhelpfri = (Button) view.findViewById(R.id.btn_onclickhelpfri);
		btn_clickhelpfri.setTypeface(Converter.typeface_font);
		String key = getResources().getString(
				R.string.btn_helpothfri);
		btn_clickhelpfri.setText(Converter.getString(getActivity(), key));
		txt_finaltext1 = (TextView) view.findViewById(R.id.tv_finaltext1);
		txt_finaltext1.setTypeface(Converter.typeface_font);
		txt_finaltext2 = (TextView) view.findViewById(R.id.tv_finaltext2);
		txt_finaltext2.setTypeface(Converter.typeface_font);

		txt_finaltext1.setText(Converter.getString(getActivity(),
				getResources().getString(R.string.text1)));
		txt_finaltext2.setText(Converter.getString(getActivity(),
				getResources().getString(R.string.text2)));
		btn_clickhelpfri.setOnClickListener(this);
	}

	/**
	 * Fills a display 4 page with image1 as the drawable, imagetext1 as the caption and message as
	 * the body. The two strings are set as given, because onCreateView has already run them
	 * through Converter. The button first gets its label from btn_text_gotit through
	 * Converter.getString, and onClick decides the next page from that label.
	 */
	private void initUIForGameFragmentDisplay4(View view, int image1,
			String imagetext1, String message)
	{

		txt_display4text1 = (TextView) view.findViewById(R.id.tvdisplay4text1);
		txt_display4text1.setTypeface(Converter.typeface_font);
		txt_display4text2 = (TextView) view.findViewById(R.id.tvdisplay4text2);
		txt_display4text2.setTypeface(Converter.typeface_font);
		btn_clickgotit = (Button) view.findViewById(R.id.btn_onclickgotit);
		btn_clickgotit.setTypeface(Converter.typeface_font);
		String key = getResources().getString(
				R.string.btn_text_gotit);
		btn_clickgotit.setText(Converter.getString(getActivity(), key));

		img_display4image1 = (ImageView) view
				.findViewById(R.id.ivdisplay4image1);
		img_display4image1.setImageResource(image1);
		// For the ic_condom drawable the button becomes a try-again button. setText with the
		// resource id shows the btn_text_tryagain text without Converter.getString, and that label
		// is what the contains check in onClick then sees.
		if (image1 == R.drawable.ic_condom)
		{
			btn_clickgotit.setBackgroundResource(R.drawable.btn_tryagain_bg);
			btn_clickgotit.setText(R.string.btn_text_tryagain);
		}
		txt_display4text1.setText(imagetext1);
		txt_display4text2.setText(message);

		btn_clickgotit.setOnClickListener(this);
	}

	/**
	 * Fills display 3 with a heading, a scenario text and two answer options, each converted with
	 * Converter.getString and drawn in Converter.typeface_font. The options are wrapped in
	 * SpannableString with no spans added, so they show as plain text.
	 */
	private void initUIForGameFragmentDisplay3(View view)
	{

		txt_display3text1 = (TextView) view.findViewById(R.id.tvdisplay3text1);
		txt_display3text1.setTypeface(Converter.typeface_font);
		txt_display3text2 = (TextView) view.findViewById(R.id.tvdisplay3text2);
		txt_display3text2.setTypeface(Converter.typeface_font);
		txt_display3text3 = (TextView) view.findViewById(R.id.tvdisplay3text3);
		txt_display3text3.setTypeface(Converter.typeface_font);
		txt_display3text4 = (TextView) view.findViewById(R.id.tvdisplay3text4);
		txt_display3text4.setTypeface(Converter.typeface_font);
		TextView tv_display3 = (TextView) view.findViewById(R.id.tvdisplay3);
		tv_display3.setTypeface(Converter.typeface_font);
		String key2 = "\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -";
		tv_display3.setText(Converter.getString(getActivity(), key2));
		String key = "\u1000\u103b\u103d\u1014\u103a\u1019\u101b\u1032\u1037 \u1021\u1001\u103b\u1005\u103a\u1006\u102f\u1036\u1038\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1010\u103d\u1031\u1014\u1032\u1037 \u1005\u1000\u102c\u1038\u1015\u103c\u1031\u102c\u1000\u103c\u100a\u1037\u103a\u1010\u101a\u103a\u104b \u101e\u1030\u1010\u102d\u102f\u1037\u1000 \u101e\u1030\u1010\u102d\u102f\u1037 \u101b\u102c\u101e\u102e\u1005\u1015\u1031\u102b\u103a\u1010\u102f\u1014\u103a\u1038\u1000 \u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1010\u103d\u1031 \u1021\u1000\u102f\u1014\u103a\u1015\u103c\u1031\u102c\u1015\u103c\u1010\u101a\u103a\u104b \u101c\u1030\u1010\u102d\u102f\u1004\u103a\u1038 \u1012\u102e\u101c\u102d\u102f\u1000\u102d\u1005\u1039\u1005\u1019\u103b\u102d\u102f\u1038 \u1000\u103c\u102f\u1036\u101b\u1019\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u1018\u101a\u103a\u101c\u102d\u102f\u101c\u102f\u1015\u103a\u101e\u102d\u1019\u103e\u102c\u101c\u1032\u104b \u101e\u1030\u1010\u102d\u102f\u1037\u1000 \u1015\u103c\u1031\u102c\u1010\u101a\u103a\u104b \u1042\u1048 \u101b\u1000\u103a\u1010\u1005\u103a\u1000\u103c\u102d\u1019\u103a\u1016\u103c\u1005\u103a\u1014\u1031\u1019\u101a\u103a\u1010\u1032\u1037\u104b \u1000\u102d\u102f\u101a\u103a\u1040\u1014\u103a\u1006\u1031\u102c\u1004\u103a\u1016\u102d\u102f\u1037 \u1021\u1006\u1004\u103a\u101e\u1004\u1037\u103a\u1016\u103c\u1005\u103a\u1010\u1032\u1037 \u1021\u1001\u103b\u102d\u1014\u103a\u1021\u1010\u103d\u1000\u103a \u1000\u103b\u103d\u1014\u103a\u1019\u101b\u1032\u1037 \u1001\u1014\u1039\u1013\u102c\u1000\u102d\u102f\u101a\u103a\u1000 \u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1014\u1031\u1010\u102c\u1010\u1032\u1037\u104b \u101e\u103d\u1031\u1038\u1010\u103d\u1031\u1006\u1004\u103a\u1038\u101c\u102c\u101b\u1010\u102c\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1014\u1036\u101b\u1036\u101b\u1032\u1037 \u1021\u1015\u1031\u102b\u103a\u1006\u102f\u1036\u1038\u1021\u101c\u103d\u103d\u102c\u1000 \u1000\u103d\u102c\u1000\u103b\u101c\u102c\u1010\u102c\u1010\u1032\u1037\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u101e\u103d\u1031\u1038\u1006\u1004\u103a\u1038\u101b\u1004\u103a \u1021\u1031\u102c\u1000\u103a\u1015\u102b\u1000\u102d\u102f \u101c\u102f\u1015\u103a\u1016\u102d\u102f\u1037 \u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1010\u101a\u103a\u101c\u102d\u102f\u1037 \u101e\u1030\u1010\u102d\u102f\u1037\u1000 \u1000\u103b\u103d\u1014\u103a\u1019\u1000\u102d\u102f \u1015\u103c\u1031\u102c\u1010\u101a\u103a\u104b ";

		txt_display3text1.setText(Converter.getString(getActivity(), key));
		SpannableString content = new SpannableString(
				Converter.getString(
						getActivity(),
						"\u1000\u102d\u102f\u101a\u1037\u103a\u1000\u102d\u102f\u101a\u103a\u1000\u102d\u102f \u101e\u1031\u1001\u103b\u102c \u1002\u101b\u102f\u1005\u102d\u102f\u1000\u103a\u1015\u102b\u104b"));

		txt_display3text2.setText(content);
		String key4="\u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u101c\u1005\u1009\u103a\u101e\u102f\u1036\u1038 \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1000\u102d\u102f \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1015\u102b\u104b";
		SpannableString content1 = new SpannableString(
				Converter.getString(
						getActivity(),
					key4));
		txt_display3text3.setText(content1);

		// The third option is hidden and, while gone, receives no taps, though it still gets this
		// fragment as its listener below. Tapping tvdisplay3text2 or tvdisplay3text3 leads to
		// display 4 with the matching image and texts.
		txt_display3text4.setVisibility(View.GONE);
		txt_display3text2.setOnClickListener(this);
		txt_display3text3.setOnClickListener(this);
		txt_display3text4.setOnClickListener(this);

	}

	/**
	 * Fills display 2 with one converted text and the try-again button, whose label comes from
	 * btn_text_tryagain. onClick sends that button back to display 1.
	 */
	private void initUIForGameFragmentDisplay2(View view)
	{

		txt_display2text1 = (TextView) view.findViewById(R.id.tvdisplay2text1);
		txt_display2text1.setTypeface(Converter.typeface_font);
		btn_clicktryagin = (Button) view.findViewById(R.id.btn_onclicktryagain);
		btn_clicktryagin.setTypeface(Converter.typeface_font);
		String key = getResources().getString(
				R.string.btn_text_tryagain);
		btn_clicktryagin.setText(Converter.getString(getActivity(), key));
		String key2 = "\u101e\u103d\u1031\u1038\u1006\u1004\u103a\u1038\u1010\u102c\u1000\u102d\u102f \u101c\u103e\u103b\u1005\u103a\u101c\u103e\u103b\u1030\u1019\u101b\u103d\u102f\u1011\u102c\u1038\u1015\u102b\u1014\u1032\u1037\u104b \u1012\u102b\u101f\u102c \u101b\u102c\u101e\u102e\u101e\u103d\u1031\u1038\u1015\u1031\u102b\u103a\u1010\u102c\u1015\u102b\u104b \u1021\u101b\u103d\u101a\u103a\u101b\u1031\u102c\u1000\u103a\u1010\u1032\u1037 \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u1010\u1005\u103a\u101a\u1031\u102c\u1000\u103a \u1016\u103c\u1005\u103a\u1010\u1031\u102c\u1037\u1019\u101a\u103a\u1006\u102d\u102f\u1010\u1032\u1037 \u1021\u1013\u102d\u1015\u1039\u1015\u102b\u101a\u103a\u101c\u100a\u103a\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102b\u1000 \u101c\u102f\u1036\u1038\u1040 \u1015\u102f\u1036\u1019\u103e\u1014\u103a\u1015\u102b\u104b \u1019\u102d\u1014\u103a\u1038\u1000\u101c\u1031\u1038\u1010\u102d\u102f\u1004\u103a\u1038 \u1012\u102b\u1000\u102d\u102f \u1010\u103d\u1031\u1037\u1000\u103c\u102f\u1036\u1000\u103c\u101b\u1019\u103e\u102c\u1015\u102b\u104b \u101b\u102c\u101e\u102e\u101e\u103d\u1031\u1038\u1015\u1031\u102b\u103a\u1010\u102c\u101f\u102c \u101e\u1004\u103a \u1021\u101b\u103d\u101a\u103a\u101b\u1031\u102c\u1000\u103a\u1016\u103d\u1036\u1037\u1016\u103c\u102d\u102f\u1038\u101c\u102c\u1015\u103c\u102e\u1038 \u1021\u1006\u1004\u103a\u101e\u1004\u1037\u103a\u1016\u103c\u1005\u103a\u1010\u1032\u1037\u1021\u1001\u102b \u1000\u102d\u102f\u101a\u103a\u1040\u1014\u103a\u1006\u1031\u102c\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1001\u1014\u1039\u1013\u102c\u1000\u102d\u102f\u101a\u103a\u1000\u102d\u102f \u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1015\u1031\u1038\u1010\u1032\u1037 \u101e\u1018\u102c\u1040\u1016\u103c\u1005\u103a\u1005\u1009\u103a\u101b\u1032\u1037 \u1021\u1005\u102d\u1010\u103a\u1021\u1015\u102d\u102f\u1004\u103a\u1038\u1010\u1005\u103a\u1001\u102f\u1015\u102b\u104b";
		txt_display2text1.setText(Converter.getString(getActivity(), key2));
		btn_clicktryagin.setOnClickListener(this);
	}

	/**
	 * Fills display 1 with a scenario text, a heading and two answer options. Both options get
	 * this fragment as their listener; onClick sends tvdisplay1text3 to display 2 and
	 * tvdisplay1text4 to display 3.
	 */
	private void initUIForGameFragmentDisplay1(View view)
	{

		txt_display1text1 = (TextView) view.findViewById(R.id.tvdisplay1text1);
		txt_display1text1.setTypeface(Converter.typeface_font);
		txt_display1text2 = (TextView) view.findViewById(R.id.tvdisplay1text2);
		txt_display1text2.setTypeface(Converter.typeface_font);
		txt_display1text3 = (TextView) view.findViewById(R.id.tvdisplay1text3);
		txt_display1text3.setTypeface(Converter.typeface_font);
		txt_display1text4 = (TextView) view.findViewById(R.id.tvdisplay1text4);
		txt_display1text4.setTypeface(Converter.typeface_font);
		String key = "\u1000\u1030\u1015\u102b\u1021\u102f\u1036\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1012\u102e\u1014\u1031\u1037 \u101e\u103d\u1031\u1038\u1010\u103d\u1031 \u1006\u1004\u103a\u1038\u1010\u101a\u103a \u101e\u102d\u101c\u102c\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1019\u1010\u1005\u103a\u1001\u102f\u1001\u102f\u1016\u103c\u1005\u103a\u1010\u102c\u101c\u102c\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1019 \u1018\u102c\u101c\u102f\u1015\u103a\u101e\u1004\u1037\u103a\u101e\u101c\u1032\u104b \u1000\u103b\u103d\u1014\u103a\u1019\u1021\u101b\u1019\u103a\u1038\u1000\u103c\u1031\u102c\u1000\u103a\u1010\u101a\u103a\u104b ";
		txt_display1text1.setText(Converter.getString(getActivity(), key));
		String key2 = "\u101e\u1004\u1037\u103a\u1021\u1014\u1031\u1014\u1032\u1037 -";
		txt_display1text2.setText(Converter.getString(getActivity(), key2));
		// As on display 3, the option text is wrapped in SpannableString without spans, so it
		// shows as plain converted text.
		SpannableString content = new SpannableString(
				Converter.getString(
						getActivity(),
						"\u1018\u101a\u103a\u101e\u1030\u1037\u1000\u102d\u102f\u1019\u103e \u1019\u1015\u103c\u1031\u102c\u101e\u1004\u1037\u103a\u1018\u1030\u1038\u104b \u101c\u103e\u103b\u1005\u103a\u101c\u103e\u103b\u1030\u101b\u103d\u102f\u1011\u102c\u1038\u101c\u102d\u102f\u1000\u103a\u104b \u1019\u1000\u103c\u102c\u1001\u1004\u103a \u1015\u103c\u102e\u1038\u101e\u103d\u102c\u1038\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b "));

		txt_display1text3.setText(content);

		String key4 = "\u1021\u1019\u1031\u104a \u1021\u1005\u103a\u1019 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1021\u1001\u1004\u103a\u1006\u102f\u1036\u1038\u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1000\u102d\u102f \u1015\u103c\u1031\u102c\u1015\u103c\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u1018\u102c\u101c\u102f\u1015\u103a\u101b\u1019\u101a\u103a\u1006\u102d\u102f\u1010\u102c \u101e\u1030\u1010\u102d\u102f\u1037 \u101e\u102d\u101c\u102d\u1019\u1037\u103a\u1019\u101a\u103a\u104b";
		SpannableString content2 = new SpannableString(
				Converter.getString(
						getActivity(),
					key4));
		txt_display1text4.setText(content2);

		txt_display1text3.setOnClickListener(this);
		txt_display1text4.setOnClickListener(this);
	}

	/**
	 * Fills the intro page with two fixed images, three texts and the start button, whose label
	 * comes from btn_text; onClick sends that button to display 1.
	 */
	private void initUIForGameIntro(View view)
	{

		txt_text1 = (TextView) view.findViewById(R.id.tvtext1);
		txt_text1.setTypeface(Converter.typeface_font);
		txt_text2 = (TextView) view.findViewById(R.id.tvtext2);
		txt_text2.setTypeface(Converter.typeface_font);
		txt_text3 = (TextView) view.findViewById(R.id.tvtext3);
		txt_text3.setTypeface(Converter.typeface_font);

		img_image1 = (ImageView) view.findViewById(R.id.ivimage1);
		img_image2 = (ImageView) view.findViewById(R.id.ivimage2);

		btn_click = (Button) view.findViewById(R.id.btn_onclick);
		btn_click.setTypeface(Converter.typeface_font);
		String key = getResources().getString(R.string.btn_text);
		btn_click.setText(Converter.getString(getActivity(), key));
		img_image1.setImageResource(R.drawable.ic_sex_girl1);
		img_image2.setImageResource(R.drawable.ic_sex_girl2);
		// str3 and str2 contain <b> tags, so their converted text is parsed with Html.fromHtml to
		// show in bold. str1 has no markup and is set directly.
		String str3 = "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>";
		String str2 = "\u1012\u102b\u1000 <b>`\u1019\u103c`</b>";
		String str1 = "\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b";

		// Converter.getString runs on the whole string, tags included, before Html.fromHtml parses
		// the result.
		txt_text1.setText(Html.fromHtml(Converter.getString(getActivity(),
				str3)));
		txt_text2.setText(Html
				.fromHtml((Converter.getString(getActivity(), str2))));
		txt_text3.setText(Converter.getString(getActivity(), str1));
		btn_click.setOnClickListener(this);

	}
	 /**
	  * Reports a screen view to MyApplication's tracker each time the fragment resumes. Every page
	  * type reports under this same fixed name.
	  */
	 @Override
	    public void onResume()
	    {
	        super.onResume();
	        
	        MyApplication.getInstance().trackScreenView("GameScenariosBodyFragment");
	    }

	

}
