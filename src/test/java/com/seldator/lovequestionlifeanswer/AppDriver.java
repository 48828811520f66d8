package com.seldator.lovequestionlifeanswer;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.fragment.ListItemFragment;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.popup.FontDialogPopup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in Robolectric tests the way a user does. */
public class AppDriver {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Main looper to the end of its queue. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Prefs of a launch after the first: the first-run dialog done, the given font mode, and an
     * intro quiz count that shows no popup. The app's static screen state starts as on a new start.
     */
    public static void laterLaunch(int font) {
        app().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        app().getSharedPreferences("Fonttype", Context.MODE_PRIVATE).edit().putInt("FONT", font).commit();
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("countapp", 1).commit();
        MainActivity.setFragment(TypeofFragment.Fragment_Home);
        MainActivity.doubleBackToExitPressedOnce = false;
        MainActivity.boocomefromaboutapp = false;
        MainActivity.dynamicDBHelper = null;
        ListItemFragment.backpress = false;
        FontDialogPopup.ENABLE_RESTART = false;
    }

    /** A later launch, offline, in Unicode mode 3, straight into MainActivity's home grid. */
    public static MainActivity startMain() {
        offline();
        laterLaunch(3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static Fragment shown(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The list or grid of the screen now shown. */
    public static RecyclerView list(MainActivity activity) {
        RecyclerView rv = (RecyclerView) shown(activity).getView().findViewById(R.id.my_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    /** Taps row or tile n of the screen now shown. */
    public static void tap(MainActivity activity, int n) {
        list(activity).findViewHolderForAdapterPosition(n).itemView.performClick();
        idle();
    }

    public static void back(MainActivity activity) {
        activity.onBackPressed();
        idle();
    }

    /** Taps row n of the navigation drawer. */
    public static void drawer(MainActivity activity, int n) {
        ListView rows = (ListView) activity.findViewById(R.id.drawerList);
        rows.performItemClick(rows.getAdapter().getView(n, null, rows), n, n);
        idle();
    }

    /** "menu-or-node-id level" of the list screen now shown, e.g. "6004 Fragment_list3". */
    public static String at(MainActivity activity) {
        ListItemFragment f = (ListItemFragment) shown(activity);
        return f.getCurrentFragmentTypes() + " " + f.getCurrentFragmentList();
    }

    /** The StickerTable rows as "type/nid". */
    public static List<String> stickers() {
        List<String> rows = new ArrayList<>();
        Cursor c = new DynamicDatabaseHelper(app()).getReadableDatabase().rawQuery("SELECT type, nid FROM StickerTable", null);
        while (c.moveToNext()) rows.add(c.getString(0) + "/" + c.getInt(1));
        return rows;
    }
}
