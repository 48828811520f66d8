/*
 * Hosts one container, container_body, and swaps a screen fragment into it for home, the menu
 * lists, search, quizzes, services and game scenarios. Static fields (currentfrag,
 * listitemposition, gameMenuTitle, viewId) hold the navigation state. The static entry points that
 * fragments call set these fields, and onGoBack reads them to rebuild the right list when back is
 * pressed. onCreate opens the bundled database and then runs FindViewByID, which wires the views
 * and popups and ends by calling checkFirstRun. It then shows home and starts background refreshes
 * of the nodes and quiz tables once they are more than a day old. Sticker progress is written
 * through DynamicDatabaseHelper.
 */
package com.seldator.lovequestionlifeanswer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldator.lovequestionlifeanswer.aboutapp.AboutApp;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.FragmentDrawer;
import com.seldator.lovequestionlifeanswer.fragment.HomeFragment;
import com.seldator.lovequestionlifeanswer.fragment.ListItemFragment;
import com.seldator.lovequestionlifeanswer.fragment.QuizFragment;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosBodyFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosContraceptivesFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosGBVFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosLifeSkillsFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosLoveFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosSTIsFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosSexFragment;
import com.seldator.lovequestionlifeanswer.getjsondatafromdrupal.GetJsonDataFromDrupalToAndroid;
import com.seldator.lovequestionlifeanswer.model.Config;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;
import com.seldator.lovequestionlifeanswer.pojo.QuizAndQues;
import com.seldator.lovequestionlifeanswer.popup.FontDialogPopup;
import com.seldator.lovequestionlifeanswer.popup.IntroductoryDialogPopup;
import com.seldator.lovequestionlifeanswer.popup.ToolbarDialogPopup;
import com.seldator.lovequestionlifeanswer.popup.UpdateVersionPopup;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Receives drawer selections through FragmentDrawerListener. Many fields are static so that
 * fragments and static helpers can reach the views and database helpers without holding an
 * activity reference.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    private static final String PLAY_STORE_ROOT_WEB = "https://play.google.com/store/apps/details?id=";
    /**
     * Trailing markup that follows the version number on the store page; splitting on it keeps
     * only the text before it.
     */
    private static final String PLAY_STORE_HTML_TAGS_TO_REMOVE_USELESS_CONTENT ="  </div> </div>";
    /**
     * Marker that comes just before the version text on the store page line.
     */
    private static final String PLAY_STORE_HTML_TAGS_TO_GET_RIGHT_POSITION = "itemprop=\"softwareVersion\"> ";
    private static final String PLAY_STORE_PACKAGE_NOT_PUBLISHED_IDENTIFIER ="We're sorry, the requested URL was not found on this server.";
    /**
     * When true, the next back press reaches the system handler and leaves the activity. It is set
     * true only after onGoBack has moved to home, and every forward navigation resets it to false.
     */
    public static boolean doubleBackToExitPressedOnce = false;
    /**
     * Assigned in FindViewByID. Every static helper uses it to get the fragment manager and a
     * Context, so none of them may run before onCreate has reached FindViewByID.
     */
    static FragmentActivity activity;
    /**
     * Picks the rule onGoBack applies. It starts as Fragment_Home, so a back press on the first
     * screen finishes the activity.
     */
    static TypeofFragment currentfrag = TypeofFragment.Fragment_Home;
    /**
     * ettext, toolbar_title and toolbarimg4result are handed to every fragment and popup through
     * their init calls, which lets them change the shared toolbar.
     */
    public static EditText ettext;
    public static TextView toolbar_title;
    public static ImageView toolbarimg4result;
    /**
     * Set by onActivityResult when AboutApp returns data; after that, back in the Fragment_Drawer
     * state finishes the activity.
     */
    public static boolean boocomefromaboutapp = false;
    private FragmentDrawer drawerFragment;
    private Toolbar mToolbar;
    /**
     * Shared cursor; each reader walks it from its current row and closes it before returning.
     */
    static Cursor cus;
    static DynamicDatabaseHelper dynamicDBHelper;
    static DataBaseHelper myDBHelper;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int draweritemposition;
    String menutitle;
    ConnectivityManager conMgr;
    MyApplication application;
    /**
     * Node id of the item opened last. onGoBack and GoToPreviousFragmentList climb the menu
     * parents starting from it.
     */
    static int listitemposition;
    String mVersionDownloadable;
    /**
     * One list reused for every quiz load: ToGetQuizTitleAndQues and FragmentForIntroductoryQuiz
     * clear and refill it. The same instance is also passed to IntroductoryDialogPopup.
     */
    static ArrayList<QuizAndQues> quizdata = new ArrayList<QuizAndQues>();
    FontDialogPopup font_popup;
    IntroductoryDialogPopup intro_popup;
    ToolbarDialogPopup toolbar_popup;
    UpdateVersionPopup updateversion_popup;
    /**
     * gameMenuTitle and viewId are saved so that back inside a game can call
     * OnClickedForGameScenarios again with the same title and view.
     */
    static String gameMenuTitle;
    static int viewId;
    /**
     * Declared as Integer[] rather than int[], so Arrays.asList yields a List<Integer> and
     * contains compares values. With int[], asList would wrap the whole array as a single element.
     */
    static Integer badgesectionid[] = {5835, 5610, 5494, 5863, 5604, 5761, 5845};
    public static Boolean ENABLE_RESTART = false;
    /**
     * The database must be created and opened before UpdateDatabasefromandroid reads refresh dates
     * from it. FindViewByID must run before setSupportActionBar, because mToolbar, conMgr and the
     * popups are assigned there.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Allowing everything on the main thread turns off StrictMode's checks there, such as the
        // one that throws NetworkOnMainThreadException on newer API levels.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Turns on advertising-id and automatic activity tracking, sends one screen view, and asks
        // Google Analytics to dispatch any hits it has queued locally.
        Tracker tracker = ((MyApplication) getApplication()).getGoogleAnalyticsTracker();
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(this).dispatchLocalHits();

        // A failure to create or open the database is reported to the tracker and printed, and
        // startup continues with the helper as it stands.
        myDBHelper = new DataBaseHelper(this);
        try {
            myDBHelper.createDataBase();
        } catch (IOException ioe) {
            MyApplication.getInstance().trackException(ioe);
            ioe.printStackTrace();
        }

        try {
            myDBHelper.openDataBase();
        } catch (SQLException sqle) {
            MyApplication.getInstance().trackException(sqle);
            sqle.printStackTrace();
        }


        // Besides finding the views, this sets the static activity, preferences and popups and
        // ends with checkFirstRun, so first-run dialogs can appear during onCreate.
        FindViewByID();

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(Html.fromHtml("love question life answer"));
        toolbar_title.setTypeface(Converter.typeface_font);
        // The drawer is bound to the toolbar before home is shown. The listener is attached
        // afterwards, so the initial displayView(0) does not go through onDrawerItemSelected.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        displayView(0,TypeofFragment.Fragment_Home,"Home");
        drawerFragment.setDrawerListener(this);
        // Each table is checked on its own. A refresh starts only with an active network and a
        // stored refresh time older than one day.
        UpdateDatabasefromandroid("nodes");
        UpdateDatabasefromandroid("quiz");



        // With a score of 0 the level-0 icon is forced visible here. A positive score or possible
        // outcome was already turned into a level icon by FindViewByID.
        if(application.currentScore == 0)
        {
            toolbarimg4result.setVisibility(View.VISIBLE);
            toolbarimg4result.setImageResource(R.drawable.ic_quiz_level0);
        }

        // A search runs on the keyboard's search or done action, or on an Enter key event. The
        // event is null for plain IME actions, hence the null check.
        ettext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (   (actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });

        // The toolbar level icon opens the quiz result popup.
        toolbarimg4result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  toolbar_popup.ToolbarResultPopup();
            }
        });


    }


    /**
     * Records the chosen position and title. currentfrag is set to Fragment_Drawer first, but
     * displayView's default branch overwrites it with Fragment_list1, so the Drawer state survives
     * only for the fixed positions. For example, position 14 opens AboutApp and leaves
     * Fragment_Drawer, so the next back press checks boocomefromaboutapp.
     */
    @Override
    public void onDrawerItemSelected(View view, int position, String title) {
        doubleBackToExitPressedOnce = false;
        draweritemposition = position;
        menutitle = title;
        currentfrag = TypeofFragment.Fragment_Drawer;
       displayView(position,TypeofFragment.Fragment_list1,menutitle);
    }

    /**
     * The first press always goes through onGoBack. The system back runs only once a previous step
     * has set the flag, which in practice means a press made while already on home.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce ) {
             super.onBackPressed();
        }else {onGoBack();}

    }
    /**
     * Sends a screen view on every resume, including the return from AboutApp.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Home Screen");
    }


    /**
     * Runs from FindViewByID, after preferences and the popups are assigned; moving the call
     * earlier would hit null fields. The first launch only stores defaults and shows the font
     * dialog. Later launches also check the Play Store version, which does network I/O on a
     * thread of its own.
     */
    public void checkFirstRun() {
        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        if (isFirstRun) {
            getSharedPreferences("Fonttype", MODE_PRIVATE).edit().putInt("FONT",0).apply();
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
            // Starts the launch counter that later runs read.
            preferences.edit().putInt("countapp", 0).apply();
            // dynamicDBHelper is created on both paths before any sticker method can use it.
            // CreateDataInStickerTable and OnClickedForGameScenarios read the static field without
            // creating it.
            dynamicDBHelper = new DynamicDatabaseHelper(activity);
            font_popup.showRadioButtonDialog();

        }else{
            dynamicDBHelper = new DynamicDatabaseHelper(activity);
            // The store page is read on its own thread, so a slow network does not hold up the start.
            new Thread(new Runnable() {
                public void run() {
                    checkUpdateVersion();
                }
            }).start();
            // -1 means no font was ever stored, so the font dialog is shown again.
            int font =  getSharedPreferences("Fonttype", MODE_PRIVATE).getInt("FONT", -1);
            if( font == -1){
                font_popup.showRadioButtonDialog();
            }else {
                // A counter of 1 to 10 is raised by one and no popup appears. A counter of 0, -1
                // (missing) or above 10 shows the intro quiz popup instead. Starting from 1, ten
                // launches bring it to 11, after which the popup shows on every launch.
                int myIntValue = preferences.getInt("countapp", -1);
                if (myIntValue <= 10 && myIntValue != 0) {
                    myIntValue = myIntValue + 1;
                    editor = preferences.edit();
                    editor.putInt("countapp", myIntValue);
                    editor.apply();
                }else{
                    intro_popup.Toanswerquizpopup();
                }
            }
        }
    }


    /**
     * Position 1 falls to displayView's default branch. Fragment_SearchList makes its inner switch
     * use key 0, so the list opens with the menu id looked up for menutitle. menutitle holds the
     * last drawer title and is null before any drawer selection.
     */
    public void performSearch() {
        doubleBackToExitPressedOnce = false;
        displayView(1, TypeofFragment.Fragment_SearchList,menutitle);
        hideSoftKeyboard();
    }


    /**
     * The window token is taken from the focused view, so nothing is hidden when no view has
     * focus.
     */
    public void hideSoftKeyboard() {
        if(getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Static entry point called when an item is tapped. It records keyid as the current item and
     * fglisttogoback as the back target, then builds the screen. A quiz item with no quiz rows is
     * shown as a list instead, with the back target forced to Fragment_list2. Other items 5498 and
     * 5500 open as Hotline and Chat lists. The early returns commit their fragment once and skip
     * the shared commit at the end.
     */
    public static void onClickedListItem(int keyid  ,TypeofFragment fglisttodisplaydata ,TypeofFragment fglisttogoback ){
        Fragment fragment;
        listitemposition = keyid;
        doubleBackToExitPressedOnce = false;
        currentfrag = fglisttogoback ;

        switch (fglisttodisplaydata){
            case Fragment_Quiz:
              // Returns the shared quizdata list, which the next quiz load will clear.
              ArrayList<QuizAndQues>  qzdata = ToGetQuizTitleAndQues(keyid);
                if(qzdata.isEmpty()){
                    fragment = ListItemFragment.init(keyid ,fglisttodisplaydata,ettext,toolbar_title);
                    currentfrag = TypeofFragment.Fragment_list2;
                }else{
                    fragment = QuizFragment.init(ettext,toolbar_title,toolbarimg4result,qzdata,false,keyid);
                } break;default:
                    switch (keyid) {
                        case 5498:
                            fragment = ListItemFragment.init(keyid, TypeofFragment.Fragment_Hotline, ettext, toolbar_title);
                            ChangingFragment(fragment);
                            return;
                        case 5500:
                            fragment = ListItemFragment.init(keyid, TypeofFragment.Fragment_Chat, ettext, toolbar_title);
                            ChangingFragment(fragment);
                            return;
                        default:
                            fragment = ListItemFragment.init(keyid, fglisttodisplaydata, ettext, toolbar_title);
                    }
        }
        ChangingFragment(fragment);

    }
    /**
     * Same bookkeeping as onClickedListItem, but the list is opened through the init variant that
     * also takes the services_city text.
     */
    public static void onClickedListItemFromServices(String services_city , int keyid  ,TypeofFragment fglisttodisplaydata ,TypeofFragment fglisttogoback ){
        Fragment fragment;
        listitemposition = keyid;
        doubleBackToExitPressedOnce = false;
        currentfrag = fglisttogoback ;
        fragment = ListItemFragment.init(services_city ,keyid ,fglisttodisplaydata,ettext,toolbar_title);
        ChangingFragment(fragment);

    }

    /**
     * Static entry point for game screens, also used by onGoBack to step back inside a game. Every
     * call re-checks StickerTable and writes a sticker row, so going back within a game updates
     * the row again.
     */
    public static void OnClickedForGameScenarios(int keyid , TypeofFragment fglisttodisplaydata ,TypeofFragment fglisttogoback , String menutitle , int vid){
        listitemposition = keyid;
        doubleBackToExitPressedOnce = false;
        currentfrag = fglisttogoback;
        gameMenuTitle = menutitle;
        viewId = vid;
        boolean nodeIdexistornot = false;
        // If the lookup throws, the flag stays false and a new sticker row is inserted instead of
        // the existing one being updated.
        try {
            nodeIdexistornot = dynamicDBHelper.nodeIdExistorNot(keyid, "StickerTable", "nid");
        } catch(Exception e){}
        Fragment fragment = null;
           // The title checks run in order, and the first substring that menutitle contains picks
           // both the fragment class and the sticker section, Game1 or Game2. If none matches,
           // fragment stays null and nothing is shown, though listitemposition and currentfrag
           // have already changed.
           if(menutitle.contains("\u1006\u101a\u103a\u1000\u103b\u1031\u102c\u103a\u101e\u1000\u103a\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038")){
               fragment = GameScenariosBodyFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game1",keyid);
           }else if(menutitle.contains("\u101c\u102d\u1004\u103a\u1019\u103e\u102f\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u1005\u102d\u1010\u103a\u1006\u1014\u1039\u1012\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038")){
               fragment = GameScenariosSexFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game1",keyid);
           }else if(menutitle.contains("\u101e\u102c\u1038\u1006\u1000\u103a\u1001\u103c\u102c\u1038\u1014\u100a\u103a\u1038\u101c\u1019\u103a\u1038\u1019\u103b\u102c\u1038\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038")){
               fragment = GameScenariosContraceptivesFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game2",keyid);
           }else if(menutitle.contains("\u1018\u1040\u1010\u103d\u1000\u103a\u1010\u102c \u1000\u103b\u103d\u1019\u103a\u1038\u1000\u103b\u1004\u103a\u1005\u101b\u102c")){
               fragment = GameScenariosLifeSkillsFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game1",keyid);
           }else if(menutitle.contains("\u1000\u103b\u102c\u1038\u1019 \u101b\u1031\u1038\u101b\u102c")){
               fragment = GameScenariosGBVFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game1",keyid);
           }else if(menutitle.contains("\u1001\u103b\u1005\u103a\u1001\u103c\u1004\u103a\u1038\u1019\u1031\u1010\u1039\u1010\u102c\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038")){
               fragment = GameScenariosLoveFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game2",keyid);
           }else if(menutitle.contains("HIV \u1021\u1015\u102b\u1021\u1040\u1004\u103a \u101b\u1031\u102c\u1002\u102b\u1019\u103b\u102c\u1038\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038")){
               fragment = GameScenariosSTIsFragment.init(ettext,toolbar_title,menutitle,fglisttodisplaydata,keyid,viewId);
               InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Game2",keyid);
           }
        ChangingFragment(fragment);
    }
    /**
     * Loads the quiz for the fixed node 605 into the shared list and commits QuizFragment with the
     * intro flag set. The loop reads a row before moving, so it relies on getQuizTitle returning a
     * cursor already on its first row. displayView's case 13 gets no fragment back, so its own
     * commit does nothing. Setting Fragment_list1 makes back return to home.
     */
    private void FragmentForIntroductoryQuiz(){
        quizdata.clear();
        cus =  myDBHelper.getQuizTitle(605, "quiz_node_nid");
        if(cus != null) {
            while (!cus.isAfterLast()) {
                quizdata.add(new QuizAndQues(cus.getInt(3),cus.getString(2),cus.getString(4),cus.getInt(1),cus.getInt(8),cus.getInt(13)));
                cus.moveToNext();
            }
            cus.close();
        }
        Fragment  fragment = QuizFragment.init(ettext,toolbar_title,toolbarimg4result,quizdata,true,0);
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }

        currentfrag = TypeofFragment.Fragment_list1;

    }
    /**
     * Example: a table refreshed 30 hours ago is earlier than the threshold of now minus 24 hours,
     * so compareTo is negative and a download starts. One refreshed 5 hours ago is later, so
     * nothing happens. The download URL is built from the stored refresh time, and the download
     * runs on its own thread.
     */
    private void  UpdateDatabasefromandroid(String tbname) {
        if(conMgr.getActiveNetworkInfo() != null) {
            String oldestRefreshDate = myDBHelper.getRefreshedDate(tbname);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            // "kk" is the 01-24 hour field; parsing is lenient, so it also reads the 00-23 hours
            // the refresh times are written with. A string that does not parse is reported and no
            // refresh happens.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.US);
            String refreshDateThreshold = df.format(cal.getTime());
            try {
                Date date1 = df.parse(oldestRefreshDate);
                Date date2 = df.parse(refreshDateThreshold);
                if (date1.compareTo(date2) < 0) {
                    final GetJsonDataFromDrupalToAndroid jdata = new GetJsonDataFromDrupalToAndroid(activity);
                    // The comparison is by reference; it matches the interned "nodes" literal that
                    // onCreate passes. Any other table name takes the quiz branch.
                    if (tbname == "nodes") {
                        final String strurl = Config.GetUrlforUpdatingData(date1);
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                jdata.LoadingJsonData(strurl);
                            }
                        });
                        thread.start();
                    }
                    else {
                        final String strurl = Config.GetUrlforUpdationQuiz(date1);
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                jdata.LoadingQuizData(strurl);
                            }
                        });
                        thread.start();
                    }
                }
            } catch (ParseException e) {
                MyApplication.getInstance().trackException(e);
                e.printStackTrace();
            }
        }
    }
    /**
     * Logs a Base64 SHA-1 digest of each signing certificate of the package. A missing package or
     * algorithm is ignored without output.
     */
    public void printhashkey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.seldator.lovequestionlifeanswer",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(),
                        Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Converter.TypeFace must run before Converter.typeface_font is applied to ettext and the
     * toolbar title. checkFirstRun comes last because it needs preferences, the popups and the
     * static activity set above.
     */
    private void FindViewByID(){
        activity = this;
        conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        Converter.TypeFace(getApplicationContext());

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbarimg4result = (ImageView) mToolbar.findViewById(R.id.toolbar_image);
        ettext = (EditText) findViewById(R.id.et);
        ettext.setHintTextColor(Color.parseColor("#f08d80"));
        ettext.setTextColor(Color.DKGRAY);
        ettext.setHint(Converter.getString(activity,"ရှာရန်"));
        ettext.setTypeface(Converter.typeface_font);

        drawerFragment = (FragmentDrawer)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);


        application = (MyApplication)getApplication();


        intro_popup = new IntroductoryDialogPopup(activity,toolbar_title,toolbarimg4result,ettext,quizdata);

        font_popup = new FontDialogPopup(activity);

        toolbar_popup = new ToolbarDialogPopup(activity,application);

        updateversion_popup = new UpdateVersionPopup(activity);

        int currentScore =  application.currentScore;
        int pboutcome =  application.currentPossibleOutcome;
        // A level icon is set only when the score or possible outcome is positive; with both at 0,
        // onCreate shows the level-0 icon.
        if( currentScore > 0 || pboutcome > 0){
            QuizResultAndSticker.ToDetermineLevelForQuizOverallscore(toolbarimg4result,currentScore,pboutcome);
        }

        checkFirstRun();



    }

    /**
     * Positions 0 and 12-15 are fixed screens. Any other position is resolved by looking up
     * menutitle in menulinks (a search list always stays one), and only that branch sets
     * currentfrag.
     */
    private void displayView(int position,TypeofFragment frag ,String menutitle) {
        Fragment fragment = null;
        int menu_id = 0;
        Intent i ;

        switch (position) {
            case 0:
                ettext.setVisibility(View.VISIBLE);
                toolbar_title.setText(Html.fromHtml("love question life answer"));
                // The lobster font is loaded from assets on every visit to home, replacing the
                // Converter font set in onCreate.
                Typeface tfdrawertext = Typeface.createFromAsset(activity.getAssets(), "lobster_1.3.ttf");
                toolbar_title.setTypeface(tfdrawertext);
                toolbar_title.setTextSize(19f);
                fragment = new HomeFragment();
                break;
            case 12:
                fragment = ListItemFragment.init(-1,frag,ettext,toolbar_title);
                break;
            case 13:
                    FragmentForIntroductoryQuiz();
                break;
            case 14:
                i = new Intent(this, AboutApp.class);
                // Request code 2 is the one onActivityResult checks to set boocomefromaboutapp.
                startActivityForResult(i,2);
                break;
            case 15:
                font_popup.showRadioButtonDialog();
                fragment = new HomeFragment();
                break;

            default:
                menu_id = myDBHelper.getMenuID("menulinks", menutitle);
                 // A search list ignores the looked-up id as a switch key, so it never becomes
                 // Chat or Hotline; the id is still passed to ListItemFragment.
                 switch (frag == TypeofFragment.Fragment_SearchList ? 0 : menu_id){
                     case 5500:
                         fragment = ListItemFragment.init(menu_id, TypeofFragment.Fragment_Chat,ettext,toolbar_title);
                         break;

                     case 5498:
                         fragment = ListItemFragment.init(menu_id, TypeofFragment.Fragment_Hotline,ettext,toolbar_title);
                         break;
                     default:
                         fragment = ListItemFragment.init(menu_id,frag,ettext,toolbar_title);
                 }
                currentfrag = frag;
        }
        ChangingFragment(fragment);
    }

    /**
     * Static; it needs dynamicDBHelper from checkFirstRun and myDBHelper from onCreate. If the
     * existence check throws, a new row is inserted.
     */
    public static void CreateDataInStickerTable(int nodeId , int keyid){
        boolean nodeIdexistornot = false;
        try {
            nodeIdexistornot = dynamicDBHelper.nodeIdExistorNot(nodeId, "StickerTable", "nid");
        } catch(Exception e){}
        // Climbs at most two levels to reach one of the badge section ids. A node whose parent is
        // 5610 and a node whose grandparent is 5610 both record "Love"; anything deeper falls to
        // the default branch and records nothing. The existence check uses nodeId while the row is
        // written with keyid.
        int id = myDBHelper.getParentMenuID(keyid);
        if(!Arrays.asList(badgesectionid).contains(id)) {
            id = myDBHelper.getParentMenuID(id);
        }
        switch (id) {
            case 5835:
                //sex
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot, "Sex", keyid);
                break;
            case 5610:
                //love
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot, "Love", keyid);
                break;

            case 5494:
                //body
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot, "Body", keyid);
                break;
            case 5604:
                //gender
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot ,"Gender", keyid);
                break;
            case 5761:
                //lifeskills
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"LifeSkill", keyid);
                break;
            case 5863:
                //alcoholdrug
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"AlcoholDrug", keyid);
                break;
            case 5845:
                //contraceptives
                InsertAndUpdateInStickerTableForeachSection(nodeIdexistornot,"Contraceptives", keyid);
                break;
            default:
        }
    }
    /**
     * Each call creates a fresh DynamicDatabaseHelper and stores it in the static field, replacing
     * the previous one. An existing row is updated for the section; otherwise a new row is
     * inserted.
     */
    private static void InsertAndUpdateInStickerTableForeachSection(boolean nodeIdexistornot ,String badgeSectName, int keyid){
        dynamicDBHelper = new DynamicDatabaseHelper(activity);
         if (nodeIdexistornot) {
            dynamicDBHelper.updateStickerTable("StickerTable", badgeSectName, keyid);
            }else{
             dynamicDBHelper.InsertDataToStickerTable(badgeSectName, keyid);
            }
    }
    /**
     * The menu path is split on "/" and its second segment is parsed as the quiz node id; for
     * example "node/123" gives 123. A path without "/" returns the list just cleared, so the
     * caller shows a plain list. A non-numeric second segment throws NumberFormatException.
     */
    private static ArrayList<QuizAndQues> ToGetQuizTitleAndQues(int keyid) {
        String path = myDBHelper.getMenuPath(keyid);
        String id[];
        quizdata.clear();
        if(path.contains("/")){
             id = path.split("/");
            cus = myDBHelper.getQuizTitle(Integer.parseInt(id[1]), "quiz_node_nid");
            if(cus != null) {
                while (!cus.isAfterLast()) {
                    quizdata.add(new QuizAndQues(cus.getInt(3),cus.getString(2),cus.getString(4),cus.getInt(1),cus.getInt(8),cus.getInt(13)));
                    cus.moveToNext();
                }
                cus.close();
            }
        }
        return quizdata;
    }

    /**
     * The parent found by menu path is looked up once, before the switch, and the cases below
     * either use it or climb parent ids themselves. The switch keys on the screen shown now,
     * currentfrag, and each branch rebuilds the previous screen.
     */
    private void onGoBack(){
        int parent_Menu_id =  myDBHelper.getParentMenuIDWithMenuPath("node/"+listitemposition);

        switch (currentfrag){
            case Fragment_Quiz:
               // Climbs the parents only when the path lookup found none. When it found one, this
               // case changes no screen and only clears the exit flag.
               if(parent_Menu_id == 0){
                   parent_Menu_id = myDBHelper.getParentMenuID(listitemposition);
                   int parent_id = myDBHelper.getParentMenuID(parent_Menu_id);
                   if(parent_id == 0){
                       FragmentListonBack(parent_Menu_id,TypeofFragment.Fragment_list1);
                   }else{
                       FragmentListonBack(parent_Menu_id,TypeofFragment.Fragment_list2);
                   }
               }
                doubleBackToExitPressedOnce = false;
                break;
            case Fragment_Home:
                finish();
                break;
            case Fragment_list4:
                GoToPreviousFragmentList(currentfrag);
                break;
            case Fragment_list3:
                GoToPreviousFragmentList(currentfrag);
                break;
            case Fragment_list2:
                GoToPreviousFragmentList(currentfrag);
                break;
            case Fragment_list1: // back from list1 goes to home, where the next back exits
                ettext.setVisibility(View.VISIBLE);
                displayView(0,TypeofFragment.Fragment_Home,"Home");
                doubleBackToExitPressedOnce = true;
                break;
            case Fragment_SearchList:
                    if(ListItemFragment.backpress)
                    {
                        displayView(0,TypeofFragment.Fragment_Home,"Home");
                    }else{ // for all other case back pressed to go list1
                        displayView(1,TypeofFragment.Fragment_SearchList,menutitle);
                    }
                currentfrag = TypeofFragment.Fragment_list1;
                doubleBackToExitPressedOnce = false;
                break;
            // With backpress set, back goes home. Otherwise it returns to the parent menu's list
            // when one exists (and from there to the search list), or to the plain search list.
            case Fragment_SearchListFromMenuAdapter: //if we click from the searchfragment
                if(ListItemFragment.backpress)
                {
                    displayView(0,TypeofFragment.Fragment_Home,"Home");
                }else
                    if(parent_Menu_id != 0) {
                        FragmentListonBack(parent_Menu_id, TypeofFragment.Fragment_SearchListFromMenuAdapter);
                        currentfrag = TypeofFragment.Fragment_SearchList;
                    }else{
                        displayView(1,TypeofFragment.Fragment_SearchList,menutitle);
                        currentfrag = TypeofFragment.Fragment_list1;
                    }
                doubleBackToExitPressedOnce = false;
                break;
            case Fragment_Drawer:
                if(boocomefromaboutapp){
                    finish();
                }else{
                    ettext.setVisibility(View.VISIBLE);
                    displayView(0,TypeofFragment.Fragment_Home,"Home");
                    doubleBackToExitPressedOnce = true;
                } break;
            // Game screens go back by fixed steps: the intro returns to the game item's list, and
            // each display step reopens an earlier step through OnClickedForGameScenarios.
            case GAMEFRAGMENT_INTRO:
                FragmentListonBack(listitemposition,TypeofFragment.Fragment_list1);
                break;
            case GAMEFRAGMENT_DISPLAY1:
                OnClickedForGameScenarios(listitemposition,TypeofFragment.GAMEFRAGMENT_INTRO , TypeofFragment.GAMEFRAGMENT_INTRO
                        ,gameMenuTitle,viewId);
                break;
            case GAMEFRAGMENT_DISPLAY2:
                OnClickedForGameScenarios(listitemposition, TypeofFragment.GAMEFRAGMENT_DISPLAY1 , TypeofFragment.GAMEFRAGMENT_DISPLAY1
                        , gameMenuTitle, viewId);
                break;
            case GAMEFRAGMENT_DISPLAY3:
                OnClickedForGameScenarios(listitemposition, TypeofFragment.GAMEFRAGMENT_DISPLAY1 , TypeofFragment.GAMEFRAGMENT_DISPLAY1
                        , gameMenuTitle, viewId);
                break;
            case GAMEFRAGMENT_DISPLAY4:
                OnClickedForGameScenarios(listitemposition, TypeofFragment.GAMEFRAGMENT_DISPLAY3 , TypeofFragment.GAMEFRAGMENT_DISPLAY3
                        , gameMenuTitle, viewId);
                break;
            case GAMEFRAGMENT_FINAL:
                OnClickedForGameScenarios(listitemposition, TypeofFragment.GAMEFRAGMENT_DISPLAY1 , TypeofFragment.GAMEFRAGMENT_DISPLAY1
                        , gameMenuTitle, viewId);
                break;
            default:
                // Item 5977 reopens its own list as Fragment_list1. Any other item rebuilds its
                // parent's list as Fragment_list4.
                if(listitemposition == 5977){
                    FragmentListonBack(listitemposition,TypeofFragment.Fragment_list1);
                }else {
                    currentfrag = TypeofFragment.Fragment_list4;
                    FragmentListonBack(parent_Menu_id, currentfrag);
                }
                doubleBackToExitPressedOnce = false;
                break;

        }

    }

    /**
     * Picks the list one level up from curfrag. When the path lookup finds nothing, it climbs
     * parent ids from listitemposition; otherwise it climbs from the path parent. Example with the
     * path parent set and curfrag Fragment_list3: the parent of pos is nonzero, so its parent is
     * taken. If that is 0, home is shown and the exit flag set; otherwise that list opens as
     * Fragment_list2. Any other curfrag does nothing.
     */
    private void GoToPreviousFragmentList(TypeofFragment curfrag){
        int pos , parent_menu_Id , parent_ID,p_id ;

         pos =  myDBHelper.getParentMenuIDWithMenuPath("node/"+listitemposition);
        if(pos == 0){
            parent_ID = myDBHelper.getParentMenuID(listitemposition);
            parent_menu_Id  = myDBHelper.getParentMenuID(parent_ID);
            if(parent_menu_Id == 0){
                FragmentListonBack(parent_ID,TypeofFragment.Fragment_list1);
            }else{
                p_id = myDBHelper.getParentMenuID(parent_menu_Id);
                switch (curfrag){
                    case Fragment_list4:
                        FragmentListonBack(parent_ID,TypeofFragment.Fragment_list3);
                        break;
                    case Fragment_list3:
                        if(p_id == 0){
                            FragmentListonBack(parent_ID, TypeofFragment.Fragment_list2);
                        }else{
                            FragmentListonBack(parent_menu_Id, TypeofFragment.Fragment_list2);
                        }
                        break;
                    case Fragment_list2:
                        if(p_id == 0){
                            FragmentListonBack(parent_menu_Id,TypeofFragment.Fragment_list1);
                        }else{
                            FragmentListonBack(p_id,TypeofFragment.Fragment_list1);
                        }
                        break;
                }
            }
        }else{
            parent_menu_Id  = myDBHelper.getParentMenuID(pos);
            if(parent_menu_Id == 0) {
                displayView(0, TypeofFragment.Fragment_Home,"Home");
                doubleBackToExitPressedOnce = true;
            }else {
                doubleBackToExitPressedOnce = false;
                switch (curfrag) {
                    case Fragment_list4:
                        FragmentListonBack(parent_menu_Id, TypeofFragment.Fragment_list3);
                        break;
                    case Fragment_list3:
                        parent_menu_Id = myDBHelper.getParentMenuID(parent_menu_Id);
                        if (parent_menu_Id == 0) {
                            displayView(0, TypeofFragment.Fragment_Home,"Home");
                            doubleBackToExitPressedOnce= true;
                        } else {
                            FragmentListonBack(parent_menu_Id, TypeofFragment.Fragment_list2);
                        }
                        break;
                    case Fragment_list2:
                        parent_menu_Id = myDBHelper.getParentMenuID(parent_menu_Id);
                        parent_menu_Id = myDBHelper.getParentMenuID(parent_menu_Id);
                        if (parent_menu_Id == 0) {
                            displayView(0, TypeofFragment.Fragment_Home,"Home");
                            doubleBackToExitPressedOnce= true;
                        } else {
                            FragmentListonBack(parent_menu_Id, TypeofFragment.Fragment_list1);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Opens the list for the given menu id, makes frag the new back target, and resets the action
     * bar title to the app label.
     */
    private void FragmentListonBack(int parent_menu_id,TypeofFragment frag ){
        String title = getString(R.string.app_label);
        Fragment fragment ;
        fragment = ListItemFragment.init(parent_menu_id, frag,ettext,toolbar_title);
        currentfrag = frag;
        ChangingFragment(fragment);
        getSupportActionBar().setTitle(title);

    }

    /**
     * Any result carrying data from request 2 sets the flag. This class only ever sets it to true.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (data != null) {
                boocomefromaboutapp = true;
            }
        }
    }
    /**
     * Runs on a background thread started by checkFirstRun. Each page line containing the version
     * marker overwrites mVersionDownloadable, so the last such line wins. Example: a line ending
     * in the marker followed by "1.2.3  </div> </div>" gives "1.2.3" after the split. A result of
     * -1 from compareVersionNames means the installed version is older. The popup is then posted
     * with runOnUiThread, because views may only be touched on the UI thread. Network and package
     * errors are only printed.
     */
    private void checkUpdateVersion(){
        if(conMgr.getActiveNetworkInfo() != null) {
            try {
                URL url = new URL(PLAY_STORE_ROOT_WEB + getApplicationContext().getPackageName());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(PLAY_STORE_HTML_TAGS_TO_GET_RIGHT_POSITION)) {
                        mVersionDownloadable = line.substring(line.lastIndexOf(PLAY_STORE_HTML_TAGS_TO_GET_RIGHT_POSITION) + PLAY_STORE_HTML_TAGS_TO_GET_RIGHT_POSITION.length());
                        mVersionDownloadable = mVersionDownloadable.split(PLAY_STORE_HTML_TAGS_TO_REMOVE_USELESS_CONTENT)[0];
                        continue;
                    }

                    if (line.contains(PLAY_STORE_PACKAGE_NOT_PUBLISHED_IDENTIFIER)) {
                    }
                }
                // The digit check skips the comparison when the page shows version text with no
                // digits, or when no marker line was found.
                if (mVersionDownloadable != null && containsNumber(mVersionDownloadable)) {
                    // if is published and is printed then we can do comparison
                    String oldversionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    if (Config.compareVersionNames(oldversionName, mVersionDownloadable) == -1) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                updateversion_popup.checkupdateversionpopup();
                            }
                        });
                    }
                }
            }catch (IOException connectionError){
                connectionError.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * String.matches must cover the whole string, hence ".*" on both sides; "Varies with device"
     * gives false, while "2.0" gives true.
     */
    public final boolean containsNumber(String string) {
        return string.matches(".*[0-9].*");
    }
    /**
     * Lets fragments set the back target directly.
     */
    public static void setFragment(TypeofFragment frag){currentfrag = frag;}

    /**
     * A null fragment is ignored. Transactions are not added to the back stack, so the fragment
     * manager has nothing to pop, and back navigation rebuilds screens through onGoBack.
     */
    private static void ChangingFragment(Fragment fragment){
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }

    }
}
