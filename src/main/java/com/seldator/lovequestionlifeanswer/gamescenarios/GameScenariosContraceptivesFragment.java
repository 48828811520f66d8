/*
 * Runs a branching question-and-answer story in which one fragment class draws every step, and its
 * TypeofFragment value picks the step. onCreateView inflates that step's layout and hands it to an
 * init helper, which sets the Converter.typeface_font typeface, texts passed through
 * Converter.getString, images and click listeners. onClick maps the tapped view to the next step
 * and passes it to MainActivity.OnClickedForGameScenarios together with the parent key, the menu
 * title and the tapped view's id. The toolbar title, edit field, parent key, menu title and chosen
 * option id are static fields written by init, so every instance reads the values of the latest
 * init call. The steps run intro, display1, then display2 (which goes back to display1) or
 * display3, then display4 for the chosen option, then display3 again or the final step, which
 * returns to the intro.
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
 * Serves as the click listener for its own buttons and clickable texts, so onClick has to tell the
 * sources apart by view id.
 */
public class GameScenariosContraceptivesFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Step shown by this instance, cached here and also kept in the arguments Bundle under
     * "fragtype".
     */
    TypeofFragment fragtype;

    TextView txt_text1, txt_text2, txt_text3, txt_display1text1,
            txt_display1text2, txt_display1text3, txt_display1text4,
            txt_display2text1, txt_display3text1, txt_display3text2,
            txt_display3text3, txt_display3text4, txt_display4text1,
            txt_display4text2, txt_finaltext1, txt_finaltext2;
    Button btn_click, btn_clicktryagin, btn_clickgotit, btn_clickhelpfri;
    ImageView img_image1, img_image2, img_image3, img_display4image1,
            img_display4image3;
    /**
     * The static view and value fields below belong to the class, not the instance, so a later
     * init call changes them for fragments already created; onCreateView dereferences ettext and
     * txttoolbartitle, so init must have run in the process before any instance draws its view.
     */
    static EditText ettext;
    static TextView txttoolbartitle;
    static String menuTitle;
    /**
     * Passed back unchanged as the first argument of every MainActivity.OnClickedForGameScenarios
     * call.
     */
    static int keyid;
    /**
     * Id of the view tapped to reach this step; only the display4 branch of onCreateView reads it,
     * to choose which option's image and text to show.
     */
    static int viewId;
    /**
     * Holds the last inflated layout; onCreateView returns it, so a type with no matching case
     * returns whatever this field already holds, which is null on a fresh instance.
     */
    View rootView;
    int currentid;

    /**
     * Fragments need a public no-argument constructor for system recreation; creation that carries
     * state goes through init instead.
     */
    public GameScenariosContraceptivesFragment() {
    }

    /**
     * Builds a fragment for the given step and stores the step in its arguments, while the
     * remaining parameters overwrite the shared static fields rather than being stored per
     * instance.
     */
    public static GameScenariosContraceptivesFragment init(EditText et,
                                                           TextView tv, String mName, TypeofFragment type,
                                                           int parentId, int viewid) {

        GameScenariosContraceptivesFragment gamefragment = new GameScenariosContraceptivesFragment();

        gamefragment.setCurrentFragmentTypes(type);
        ettext = et;
        txttoolbartitle = tv;
        menuTitle = mName;
        keyid = parentId;
        viewId = viewid;

        return gamefragment;
    }

    /**
     * onCreateView switches on this value, so a null here, with no field and no "fragtype"
     * argument, would fail that switch with a NullPointerException.
     */
    public TypeofFragment getCurrentFragmentTypes() {
        // A fragment the system recreated through the no-argument constructor has only its arguments.
        if (fragtype == null)
            fragtype = (TypeofFragment) getArguments().getSerializable("fragtype");
        return fragtype;
    }

    /**
     * The step is written both to the field and to a new arguments Bundle, which replaces any
     * earlier arguments; the Bundle copy is what the getter falls back on after recreation. A
     * support Fragment rejects setArguments once it is added and its state saved, so call this
     * before adding the fragment.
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
        // Each case inflates its own layout and calls the matching init helper; all cases except
        // display4 then fall through to the shared code after the switch that hides the edit field
        // and sets the toolbar title.
        switch (getCurrentFragmentTypes()) {
            case GAMEFRAGMENT_INTRO:
                rootView = inflater.inflate(R.layout.gamescenarios_introlayout,
                        container, false);
                initUIForGameIntro(rootView);
                break;
            case GAMEFRAGMENT_DISPLAY1:
                rootView = inflater.inflate(R.layout.game_display1, container,
                        false);
                initUIForGameFragmentDisplay1(rootView);
                break;
            case GAMEFRAGMENT_DISPLAY2:
                rootView = inflater.inflate(R.layout.gamefragment_display2,
                        container, false);
                initUIForGameFragmentDisplay2(rootView);
                break;
            case GAMEFRAGMENT_DISPLAY3:
                rootView = inflater.inflate(R.layout.game_contra_display3,
                        container, false);
                initUIForGameFragmentDisplay3(rootView);
                break;
            // The display4 layout is the same for both options, and viewId picks its content:
            // tapping tvdisplay3text2 on display3 shows one image and text pair, and tapping
            // tvdisplay3text3 shows another.
            case GAMEFRAGMENT_DISPLAY4:
                rootView = inflater.inflate(R.layout.gamefragment_display4,
                        container, false);
                // Every inner case returns directly, so it repeats the hide-and-title steps that
                // the other outer cases reach after the switch.
                switch (viewId) {
                    case R.id.tvdisplay3text2:
                        initUIForGameFragmentDisplay4(
                                rootView,
                                R.drawable.ic_game_thet,
                                Converter
                                        .getString(
                                                getActivity(),
                                                "\u101e\u1004\u103a\u1018\u102c\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u1032 "),
                                Converter
                                        .getString(
                                                getActivity(),
                                                "\u101b\u103e\u1004\u103a\u1038\u101b\u103e\u1004\u103a\u1038\u1015\u103c\u1031\u102c\u101b\u101b\u1004\u103a \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1010\u102c\u101f\u102c \u1021\u101b\u1019\u103a\u1038\u1005\u102d\u1010\u103a\u1001\u103b\u101b\u1010\u1032\u1037 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1014\u100a\u103a\u1038\u1015\u102b\u104b \u1021\u1011\u1030\u1038\u101e\u1016\u103c\u1004\u1037\u103a \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037 \u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031\u1021\u1010\u103d\u1000\u103a \u1005\u102d\u1010\u103a\u1001\u103b\u101b\u1010\u101a\u103a\u104b \u1019\u103e\u1014\u103a\u1000\u1014\u103a\u1010\u102d\u1000\u103b\u1005\u103d\u102c \u101e\u102f\u1036\u1038\u1019\u101a\u103a\u1006\u102d\u102f\u101b\u1004\u103a \u1049\u1048% \u1011\u102d\u101b\u1031\u102c\u1000\u103a\u1019\u103e\u102f \u101b\u103e\u102d\u1010\u101a\u103a\u104b \u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1037 \u101e\u1004\u103a\u101f\u102c \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u1000\u102d\u102f \u1010\u1001\u103c\u102c\u1038 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101d\u102b\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u1005\u103a\u1001\u102f\u1014\u1032\u1037 \u1010\u103d\u1032\u101e\u102f\u1036\u1038\u101b\u1004\u103a \u1015\u102d\u102f\u1015\u103c\u102e\u1038\u1010\u1031\u102c\u1004\u103a \u1021\u1000\u102c\u1021\u1000\u103d\u101a\u103a\u1000\u1031\u102c\u1004\u103a\u1038\u1000\u1031\u102c\u1004\u103a\u1038 \u101b\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1021\u1032\u1012\u102b\u1000\u103c\u1031\u102c\u1004\u1037\u103a \u101e\u102f\u1036\u1038\u1000\u103c\u100a\u1037\u103a\u1015\u102b - \u101e\u1030\u1004\u101a\u103a\u1001\u103b\u1004\u103a\u1038\u1010\u102d\u102f\u1037\u104b"));
                        ettext.setVisibility(View.GONE);
                        txttoolbartitle.setText(Converter.getString(
                                getActivity(), menuTitle));
                        return rootView;
                    case R.id.tvdisplay3text3:
                        initUIForGameFragmentDisplay4(
                                rootView,
                                R.drawable.ic_sex_girl2,
                                Converter
                                        .getString(
                                                getActivity(),
                                                "\u101e\u1030\u1018\u102c\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u1032 "),
                                Converter
                                        .getString(
                                                getActivity(),
                                                "\u1019\u102d\u1014\u103a\u1038\u1000\u101c\u1031\u1038\u1010\u103d\u1031\u1000 \u101a\u1031\u102c\u1000\u103a\u103b\u102c\u1038\u101c\u1031\u1038\u1010\u103d\u1031\u1011\u1000\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1005\u101b\u102c \u1015\u102d\u102f\u1019\u103b\u102c\u1038\u1010\u101a\u103a\u104b \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u104a \u101e\u102f\u1000\u103a\u1015\u102d\u102f\u1038\u101e\u1031\u1006\u1031\u1038 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1019\u102d\u1014\u103a\u1038\u1019\u1000\u102d\u102f\u101a\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1021\u1005\u103d\u1015\u103a\u1010\u103d\u1031 \u101b\u103e\u102d\u1015\u102b\u1010\u101a\u103a\u104b \u1019\u102d\u1014\u103a\u1038\u1000\u101c\u1031\u1038\u1010\u103d\u1031\u1000 \u101e\u1031\u102c\u1000\u103a\u1006\u1031\u1038\u104a \u1011\u102d\u102f\u1038\u1006\u1031\u1038\u104a \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1010\u103d\u1004\u103a\u1038\u1011\u100a\u1037\u103a\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u104a \u101c\u1000\u103a\u1019\u1031\u102c\u1004\u103a\u1038\u1021\u101b\u1031\u1015\u103c\u102c\u1038\u1021\u1031\u102c\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u1005\u1039\u1005\u100a\u103a\u1038 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1000\u1015\u103a\u1001\u103d\u102c\u1010\u103d\u1031\u1011\u1032\u1000 \u1000\u103c\u102d\u102f\u1000\u103a\u1010\u102c \u101b\u103d\u1031\u1038\u101e\u102f\u1036\u1038\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1021\u101b\u1031\u1038\u1015\u1031\u102b\u103a\u1006\u102d\u102f\u101b\u1004\u103a\u101c\u100a\u103a\u1038 \u1021\u101b\u1031\u1038\u1015\u1031\u102b\u103a \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101c\u102f\u1036\u1038\u1010\u103d\u1031 \u101b\u103e\u102d\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1021\u1010\u103d\u1000\u103a \u1018\u101a\u103a\u101f\u102c\u1000 \u1021\u101e\u1004\u1037\u103a\u1010\u1031\u102c\u103a\u1006\u102f\u1036\u1038\u101c\u1032\u1006\u102d\u102f\u1010\u102c \u1006\u101b\u102c\u101d\u1014\u103a \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u1000\u103b\u1014\u103a\u1038\u1019\u102c\u101b\u1031\u1038\u101d\u1014\u103a\u1011\u1019\u103a\u1038\u1014\u1032\u1037 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u1016\u102d\u102f\u1037 \u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1015\u102b\u1010\u101a\u103a\u104b"));
                        ettext.setVisibility(View.GONE);
                        txttoolbartitle.setText(Converter.getString(
                                getActivity(), menuTitle));
                        return rootView;
                    // With any other viewId the display4 layout is returned without
                    // initUIForGameFragmentDisplay4, so its texts, image and button keep their
                    // layout defaults and the button gets no listener here.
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
            // No layout is inflated for other types, and the current rootView field value is
            // returned.
            default:
                break;
        }

        // These steps run on every path, so the edit field stays hidden and the toolbar shows the
        // converted menu title whatever step is displayed.
        ettext.setVisibility(View.GONE);
        txttoolbartitle.setText(Converter.getString(getActivity(), menuTitle));

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each case sends a pair of equal TypeofFragment values for the next step, and the tapped
        // id goes last so that the next display4 can tell which option was chosen.
        switch (view.getId()) {
            // Intro's button starts the scenario at display1.
            case R.id.btn_onclick:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY1,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY1,
                                menuTitle, view.getId());
                break;
            // The display4 button leads either back to display3 or on to the final step, chosen by
            // comparing its visible text with a fixed literal rather than by its id.
            case R.id.btn_onclickgotit:
                Button btn = (Button) view;
                String btn_value = btn.getText().toString();
                String btn_trgagain = "\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039 \u1011\u1015\u1039\u1039\u1080\u1000\u102d\u1033\u1038\u1005\u102c\u1038\u107e\u1000\u100a\u1039\u1037\u1015\u102b\u104b";
                // contains() is a substring test: text that includes the literal anywhere goes to
                // display3, and any other text, including text that only nearly matches, goes to
                // the final step.
                if (btn_value.contains(btn_trgagain)) {
                    MainActivity
                            .OnClickedForGameScenarios(
                                    keyid,
                                    TypeofFragment.GAMEFRAGMENT_DISPLAY3,
                                    TypeofFragment.GAMEFRAGMENT_DISPLAY3,
                                    menuTitle, view.getId());

                } else {
                    MainActivity
                            .OnClickedForGameScenarios(
                                    keyid,
                                    TypeofFragment.GAMEFRAGMENT_FINAL,
                                    TypeofFragment.GAMEFRAGMENT_FINAL,
                                    menuTitle, view.getId());
                }

                break;
            // The final step's button goes back to the intro with the same key and title.
            case R.id.btn_onclickhelpfri:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_INTRO,
                                TypeofFragment.GAMEFRAGMENT_INTRO,
                                menuTitle, view.getId());

                break;
            // The display2 button returns to display1 so that the other option can be picked.
            case R.id.btn_onclicktryagain:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY1,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY1,
                                menuTitle, view.getId());
                break;
            // The two clickable texts on display1 act as answer options: tvdisplay1text3 leads to
            // display2 and tvdisplay1text4 leads to display3.
            case R.id.tvdisplay1text3:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY2,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY2,
                                menuTitle, view.getId());
                break;
            case R.id.tvdisplay1text4:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY3,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY3,
                                menuTitle, view.getId());
                break;
            // Both display3 options open display4, and the tapped id passed here is what later
            // separates their content in onCreateView.
            case R.id.tvdisplay3text3:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY4,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY4,
                                menuTitle, view.getId());
                break;
            case R.id.tvdisplay3text2:
                MainActivity
                        .OnClickedForGameScenarios(
                                keyid,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY4,
                                TypeofFragment.GAMEFRAGMENT_DISPLAY4,
                                menuTitle, view.getId());
                break;
        }
    }

    /**
     * Sets up the last step, with two string-resource texts, two fixed images and a button whose
     * click returns to the intro.
     */
    private void initUIForGameFragmentFinal(View rootView) {
        btn_clickhelpfri = (Button) rootView
                .findViewById(R.id.btn_onclickhelpfri);
        btn_clickhelpfri.setTypeface(Converter.typeface_font);
        // Button and text labels come from string resources but still go through
        // Converter.getString, matching the literal texts elsewhere.
        btn_clickhelpfri.setText(Converter.getString(getActivity(),
                getResources().getString(R.string.btn_helpothfri)));

        txt_finaltext1 = (TextView) rootView.findViewById(R.id.tv_finaltext1);
        txt_finaltext1.setTypeface(Converter.typeface_font);
        txt_finaltext2 = (TextView) rootView.findViewById(R.id.tv_finaltext2);
        txt_finaltext2.setTypeface(Converter.typeface_font);

        txt_finaltext1.setText(Converter.getString(getActivity(),
                getResources().getString(R.string.text1)));
        txt_finaltext2.setText(Converter.getString(getActivity(),
                getResources().getString(R.string.text2)));

        ImageView image1 = (ImageView) rootView.findViewById(R.id.ivfinal_image1);
        image1.setImageResource(R.drawable.ic_game_thet);

        ImageView image2 = (ImageView) rootView.findViewById(R.id.ivfinal_image2);
        image2.setImageResource(R.drawable.ic_game_you);

        // The listener is attached last, after the views are filled, and it is the only
        // interactive element on this layout.
        btn_clickhelpfri.setOnClickListener(this);

    }

    /**
     * Fills the shared display4 layout with the image and two texts chosen by onCreateView; txt1
     * and txt2 arrive already converted, so they are set without another Converter call.
     */
    private void initUIForGameFragmentDisplay4(View rootView, int resId,
                                               String txt1, String txt2) {

        txt_display4text1 = (TextView) rootView
                .findViewById(R.id.tvdisplay4text1);
        txt_display4text1.setTypeface(Converter.typeface_font);
        txt_display4text2 = (TextView) rootView
                .findViewById(R.id.tvdisplay4text2);
        txt_display4text2.setTypeface(Converter.typeface_font);

        btn_clickgotit = (Button) rootView.findViewById(R.id.btn_onclickgotit);
        btn_clickgotit.setTypeface(Converter.typeface_font);
        // Default label for the button; the button's text is what onClick later tests to decide
        // between display3 and the final step.
        btn_clickgotit.setText(Converter.getString(getActivity(), getResources()
                .getString(R.string.btn_text_gotit)));

        img_display4image1 = (ImageView) rootView
                .findViewById(R.id.ivdisplay4image1);
        img_display4image1.setImageResource(resId);

        // With this one image the button switches to the try-again background and a raw string
        // resource label set without Converter; the click handler's substring check on the button
        // text then decides where the tap leads.
        if(resId == R.drawable.ic_condom){
            btn_clickgotit.setBackgroundResource(R.drawable.btn_tryagain_bg);
            btn_clickgotit.setText(R.string.btn_text_tryagain);
        }

        txt_display4text1.setText(txt1);
        txt_display4text2.setText(txt2);

        // The button is wired whichever label it ends up with, since the target is chosen in
        // onClick, not here.
        btn_clickgotit.setOnClickListener(this);
    }

    /**
     * Sets up the step that offers two options, tvdisplay3text2 and tvdisplay3text3, each leading
     * to display4, and hides tvdisplay3text4.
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

        ImageView image1 = (ImageView) rootView.findViewById(R.id.ivdisplay3image1);
        image1.setImageResource(R.drawable.ic_gamecontra_disscussionwithyou);

        txt_display3text1.setText(Converter
                .getString(
                        getActivity(),
                        "\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1016\u102d\u102f\u1037\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1000\u102d\u102f \u101e\u1004\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u1031\u102c\u1004\u103a\u1019\u101c\u1031\u1038\u1014\u1032\u1037 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u101e\u1004\u103a\u1010\u102d\u102f\u1037 \u1014\u103e\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1005\u101c\u102f\u1036\u1038\u1019\u103e\u102c \u1010\u102c\u101d\u1014\u103a\u101b\u103e\u102d\u1010\u101a\u103a\u104b"));

        // The converted option texts are wrapped in SpannableString objects with no spans added
        // before being set.
        SpannableString content = new SpannableString(
                Converter.getString(getActivity(),
                        "\u101e\u1004\u103a\u1018\u102c\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u1032"));
        txt_display3text2.setText(content);

        SpannableString content2 = new SpannableString(
                Converter.getString(getActivity(),
                        "\u101e\u1030\u1018\u102c\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u101c\u1032"));
        txt_display3text3.setText(content2);

        // Only the two option texts get the listener, and their ids must match the cases in
        // onClick and in the display4 branch of onCreateView.
        txt_display3text2.setOnClickListener(this);
        txt_display3text3.setOnClickListener(this);
        // The fourth text view is part of this layout but is hidden on this step.
        txt_display3text4.setVisibility(View.GONE);
    }

    /**
     * Sets up the dead-end answer, with one converted explanation text, one image and a try-again
     * button that returns to display1.
     */
    private void initUIForGameFragmentDisplay2(View rootView) {
        txt_display2text1 = (TextView) rootView
                .findViewById(R.id.tvdisplay2text1);
        txt_display2text1.setTypeface(Converter.typeface_font);

        btn_clicktryagin = (Button) rootView
                .findViewById(R.id.btn_onclicktryagain);
        btn_clicktryagin.setTypeface(Converter.typeface_font);
        btn_clicktryagin.setText(Converter.getString(getActivity(),
                getResources().getString(R.string.btn_text_tryagain)));

        ImageView image1 = (ImageView) rootView.findViewById(R.id.ivdisplay2image1);
        image1.setImageResource(R.drawable.ic_game_you);

        txt_display2text1
                .setText(Converter
                        .getString(
                                getActivity(),
                                "\u101e\u1004\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u1031\u102c\u1004\u103a\u1019\u101c\u1031\u1038\u1000 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101d\u102b\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u103d\u1031 \u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038 \u101e\u102d\u1001\u103b\u1004\u103a\u101c\u100a\u103a\u1038\u101e\u102d\u1019\u101a\u103a\u104b \u1019\u101e\u102d\u1001\u103b\u1004\u103a\u101c\u100a\u103a\u1038 \u1019\u101e\u102d\u1014\u102d\u102f\u1004\u103a\u1018\u1030\u1038\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u101e\u102d\u101e\u102d\u104a \u1019\u101e\u102d\u101e\u102d \u101e\u1030\u1014\u1032\u1037 \u1012\u102e\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038 \u1021\u1001\u103b\u102d\u1014\u103a\u101a\u1030\u1015\u103c\u102e\u1038 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u101e\u1030\u1000 \u1010\u102c\u1038\u1006\u1031\u1038\u101e\u1031\u102c\u1000\u103a\u1014\u1031\u1010\u102c\u1019\u103b\u102d\u102f\u1038 \u1012\u102b\u1019\u103e\u1019\u101f\u102f\u1010\u103a \u101e\u102c\u1038\u1021\u102d\u1019\u103a\u1011\u1032 \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1011\u100a\u1037\u103a\u1011\u102c\u1038\u1015\u103c\u102e\u1038\u1010\u102c\u1019\u103b\u102d\u102f\u1038\u101c\u100a\u103a\u1038 \u1016\u103c\u1005\u103a\u1014\u102d\u102f\u1004\u103a\u1010\u101a\u103a\u104b \u1018\u102c\u1015\u1032\u1016\u103c\u1005\u103a\u1016\u103c\u1005\u103a \u1000\u1031\u102c\u1004\u103a\u1038\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u101c\u102d\u1004\u103a\u1000\u1010\u1005\u103a\u1006\u1004\u1037\u103a \u1000\u1030\u1038\u1005\u1000\u103a\u1010\u1032\u1037\u101b\u1031\u102c\u1002\u102b\u1010\u103d\u1031\u1000\u102d\u102f \u1000\u102c\u1000\u103d\u101a\u103a\u1016\u102d\u102f\u1037 \u101e\u1004\u103a\u101c\u100a\u103a\u1038 \u1000\u103d\u1014\u103a\u1012\u102f\u1036\u1038\u101e\u102f\u1036\u1038\u1016\u102d\u102f\u1037 \u1021\u101b\u1031\u1038\u1000\u103c\u102e\u1038\u1015\u102b\u1010\u101a\u103a\u104b "));

        // This button is the only way forward from this step.
        btn_clicktryagin.setOnClickListener(this);

    }

    /**
     * Sets up the first question, with a prompt, an image and two clickable answer texts;
     * tvdisplay1text2 from the field list is not looked up here.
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

        ImageView image1 = (ImageView) rootView
                .findViewById(R.id.ivdisplay1image1);
        image1.setImageResource(R.drawable.ic_game_thet);

        txt_display1text1
                .setText(Converter
                        .getString(
                                getActivity(),
                                "\u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u1031\u102c\u1004\u103a\u1019\u101c\u1031\u1038\u1014\u1032\u1037 \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a \u1005\u1015\u103c\u102e\u1038 \u101c\u102d\u1004\u103a\u1006\u1000\u103a\u1006\u1036\u1001\u103b\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a\u1000 \u1000\u103c\u102d\u102f\u1010\u1004\u103a\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1010\u102c\u1010\u103d\u1031 \u101c\u102f\u1015\u103a\u1001\u103b\u1004\u103a\u1010\u101a\u103a\u104b \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101d\u102b\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u103d\u1031 \u101b\u103e\u102d\u1010\u102c \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u103a \u1000\u103c\u102c\u1038\u1016\u1030\u1038\u1010\u101a\u103a\u104b \u1012\u102b\u1015\u1031\u1019\u101a\u1037\u103a \u101e\u1031\u1001\u103b\u102c\u1019\u101e\u102d\u1018\u1030\u1038\u104b \u1000\u103b\u103d\u1014\u103a\u1010\u1031\u102c\u1037\u103a\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b "));

        SpannableString content = new SpannableString(
                Converter.getString(getActivity(),
                        "\u1005\u102d\u1010\u103a\u1019\u1015\u1030\u1015\u102b\u1014\u1032\u1037\u104b \u1021\u1019\u103b\u102d\u102f\u1038\u101e\u1019\u102e\u1038\u1010\u103d\u1031\u101e\u102f\u1036\u1038\u1010\u1032\u1037 \u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1006\u1031\u1038\u101d\u102b\u1038\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1010\u103d\u1031 \u1021\u1019\u103b\u102c\u1038\u1000\u103c\u102e\u1038 \u101b\u103e\u102d\u1015\u102b\u1010\u101a\u103a\u104b \u101e\u1004\u1037\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u1031\u102c\u1004\u103a\u1019\u101c\u1031\u1038\u1000 \u1012\u102b\u1010\u103d\u1031\u1000\u102d\u102f \u101e\u102d\u1011\u102c\u1038\u101c\u1031\u102c\u1000\u103a\u1015\u103c\u102e \u1011\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b"));
        txt_display1text3.setText(content);

        SpannableString content2 = new SpannableString(
                Converter.getString(
                        getActivity(),
                        "\u101e\u1014\u1039\u1013\u1031\u1010\u102c\u1038\u1016\u102d\u102f\u1037\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1000\u102d\u102f \u101e\u1004\u1037\u103a\u101b\u100a\u103a\u1038\u1005\u102c\u1038\u1000\u1031\u102c\u1004\u103a\u1019\u101c\u1031\u1038\u1014\u1032\u1037 \u1006\u103d\u1031\u1038\u1014\u103d\u1031\u1038\u101e\u1004\u1037\u103a\u1010\u101a\u103a\u104b \u101e\u1004\u103a\u1010\u102d\u102f\u1037 \u1014\u103e\u1005\u103a\u101a\u1031\u102c\u1000\u103a\u1005\u101c\u102f\u1036\u1038\u1019\u103e\u102c \u1010\u102c\u101d\u1014\u103a\u101b\u103e\u102d\u1010\u101a\u103a\u104b "));
        txt_display1text4.setText(content2);

        // Listeners go on the answer texts rather than on buttons, and onClick routes
        // tvdisplay1text3 to display2 and tvdisplay1text4 to display3.
        txt_display1text3.setOnClickListener(this);
        txt_display1text4.setOnClickListener(this);

    }

    /**
     * Sets up the opening step, with two character lines, a description, two images and a start
     * button.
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

        // The literal carries bold tags, and Html.fromHtml turns the converted string into styled
        // text, so the tags must survive Converter.getString for the bold to appear.
        String text1 = Converter.getString(getActivity(), "\u1012\u102b\u1000  <b>`\u101e\u1004\u103a\u00b4</b>");
        txt_text1.setText(Html.fromHtml(text1));

        String text2 = Converter.getString(getActivity(), "\u1012\u102b\u1000 <b>`\u101e\u1000\u103a\u00b4</b>");
        txt_text2.setText(Html.fromHtml(text2));

        txt_text3.setText(Converter
                .getString(getActivity(),
                        "\u101e\u1030\u1000 \u101e\u1004\u1037\u103a\u1006\u102e\u1000 \u1021\u1000\u103c\u1036\u1009\u102c\u100f\u103a\u101c\u102d\u102f\u1021\u1015\u103a\u1014\u1031\u1010\u101a\u103a\u104b \u101e\u1030\u1037\u1000\u102d\u102f \u1000\u1030\u100a\u102e\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1019\u101c\u102c\u1038\u104b"));

        // The start button's id, btn_onclick, is routed to display1 in onClick.
        btn_click.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view under the fixed class name on every resume, so returning to this
        // fragment counts again; all steps report under the same name whatever step is showing.
        MyApplication.getInstance().trackScreenView(
                "GameScenariosContraceptivesFragment");
    }

}
