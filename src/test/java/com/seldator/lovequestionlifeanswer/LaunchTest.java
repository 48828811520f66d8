/*
 * Checks the launch path, the font-mode dialog and the home grid. afterSplash builds the splash,
 * advances three seconds of looper time and returns the intent the splash started. The first test
 * follows that intent by hand through the about screen to MainActivity. The font test picks mode 3
 * in the dialog, follows the restart, and checks the home tile text against Converter in both the
 * Unicode and the Zawgyi mode.
 */
package com.seldator.lovequestionlifeanswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.aboutapp.AboutApp;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.ListItemFragment;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: launch, font mode, home grid. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds of main-looper time lets the splash's delayed start run, after which the
        // splash has finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsAboutThenHomeGridAndLaterLaunchGoesStraightHome() {
        offline();
        Intent next = afterSplash();
        assertEquals(AboutApp.class.getName(), next.getComponent().getClassName());
        AboutApp about = Robolectric.buildActivity(AboutApp.class, next).setup().get();
        about.findViewById(R.id.btn_about_continue).performClick();
        Intent main = shadowOf(about).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The home grid holds twelve tiles.
        assertEquals(12, list(activity).getAdapter().getItemCount());

        // Within the same test, the preferences left by the walk above send a second splash
        // straight to MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void pickingAFontModeStoresItRestartsAndShowsTextInThatEncoding() {
        offline();
        // Resets the static screen choice to home, as laterLaunch does, but leaves the font
        // preference unset so the dialog opens.
        MainActivity.setFragment(TypeofFragment.Fragment_Home);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radio_group);
        // Child 3 of the radio group corresponds to mode 3, as the stored value checked next
        // confirms.
        group.check(group.getChildAt(3).getId());
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals(3, activity.getSharedPreferences("Fonttype", 0).getInt("FONT", -1));
        // Confirming starts a new MainActivity and finishes this one.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        TextView tile = (TextView) list(restarted).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.texthome);
        String unicode = tile.getText().toString();
        // The Unicode tile text survives a round trip through Zawgyi unchanged.
        assertEquals(unicode, Converter.zg12uni51(Converter.uni512zg1(unicode)));

        restarted.getSharedPreferences("Fonttype", 0).edit().putInt("FONT", 0).commit();
        MainActivity zawgyi = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TextView zawgyiTile = (TextView) list(zawgyi).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.texthome);
        // In mode 0 a fresh activity shows the same tile as the converter's Zawgyi output, which
        // differs from the Unicode text.
        assertEquals(Converter.uni512zg1(unicode), zawgyiTile.getText().toString());
        assertNotEquals(unicode, zawgyiTile.getText().toString());

        // A later launch that finds no font mode asks for one, and confirm waits for a pick.
        zawgyi.getSharedPreferences("Fonttype", 0).edit().remove("FONT").commit();
        MainActivity unset = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_sure).performClick();
        // Confirming with no pick leaves the dialog open and the activity running.
        assertTrue(ask.isShowing());
        assertFalse(unset.isFinishing());
    }

    @Test
    public void aTileOpensItsTopicList() {
        MainActivity activity = startMain();
        tap(activity, 0);
        assertTrue(shown(activity) instanceof ListItemFragment);
        // Tile 0 opens the list under menu id 5494.
        assertEquals(5494, ((ListItemFragment) shown(activity)).getCurrentFragmentTypes());
        assertTrue(list(activity).getAdapter().getItemCount() > 0);
    }
}
