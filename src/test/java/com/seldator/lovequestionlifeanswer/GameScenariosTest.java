/*
 * Plays the seven game scenarios through MainActivity and reads the static
 * MainActivity.currentfrag to learn which game step is shown. playToFinal taps among the visible
 * clickable choices until the final step. press clicks one view and checks which step follows. The
 * tests cover the sticker each entry records, the back links between steps, opening from the
 * drawer and from a topic list, and rebuilding the activity in the middle of a game.
 */
package com.seldator.lovequestionlifeanswer;

import android.view.View;
import android.widget.Button;

import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.HomeFragment;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.gamescenarios.GameScenariosBodyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static com.seldator.lovequestionlifeanswer.fragment.TypeofFragment.*;
import static org.junit.Assert.*;

/** Job 11: the game scenarios. */
@RunWith(RobolectricTestRunner.class)
public class GameScenariosTest {

    /**
     * Every view id that can move a game step forward; a screen shows only some of them, and
     * playToFinal keeps only those that are shown and have a listener.
     */
    private static final int[] CHOICES = {R.id.btn_onclick, R.id.tvdisplay1text3, R.id.tvdisplay1text4,
            R.id.tvdisplay3text2, R.id.btn_onclicktryagain, R.id.btn_onclickgotit};

    /** Taps the shown choices, a different one on each return to a screen, until the final screen. */
    private static void playToFinal(MainActivity a) {
        // Counts arrivals at each step, so a screen that is reached again gets a different choice,
        // which steers play out of loops.
        Map<TypeofFragment, Integer> visits = new HashMap<>();
        for (int step = 0; MainActivity.currentfrag != GAMEFRAGMENT_FINAL; step++) {
            // Twenty taps is the limit; a scenario that never reaches the final step fails here
            // instead of looping forever.
            assertTrue("no final screen", step < 20);
            List<View> choices = new ArrayList<>();
            for (int id : CHOICES) {
                View v = shown(a).getView().findViewById(id);
                if (v != null && v.isShown() && v.hasOnClickListeners()) choices.add(v);
            }
            // merge returns the updated count. With two choices, the first visit picks choice 0,
            // the second picks choice 1, and the third wraps back to 0. If no choice is shown, the
            // modulo by zero throws.
            int n = visits.merge(MainActivity.currentfrag, 1, Integer::sum);
            choices.get((n - 1) % choices.size()).performClick();
            idle();
        }
    }

    private static void press(MainActivity a, int id, TypeofFragment to) {
        shown(a).getView().findViewById(id).performClick();
        idle();
        assertEquals(to, MainActivity.currentfrag);
    }

    @Test
    public void eachScenarioRunsFromIntroToFinalAndBackAndRecordsItsSticker() {
        // Each entry pairs the class-name part of a scenario with the sticker type its intro
        // records, in the order of the games list.
        String[] scenarios = {"Body Game1", "Sex Game1", "Contraceptives Game2", "LifeSkills Game1", "GBV Game1", "Love Game2", "STIs Game2"};
        MainActivity a = startMain();
        // Home tile 11 opens the games list; each pass then taps row i of that list.
        tap(a, 11);
        for (int i = 0; i < scenarios.length; i++) {
            String[] s = scenarios[i].split(" ");
            tap(a, i);
            assertEquals("GameScenarios" + s[0] + "Fragment", shown(a).getClass().getSimpleName());
            assertEquals(GAMEFRAGMENT_INTRO, MainActivity.currentfrag);
            // Entering from the games list records the sticker with nid -1, while the topic-list
            // entry checked below records 5494.
            assertTrue(stickers().contains(s[1] + "/-1"));
            playToFinal(a);
            assertTrue(shown(a).getView().findViewById(R.id.btn_onclickhelpfri).isShown());
            // Back from the final step goes to DISPLAY1 rather than the step before it, then to
            // the intro, then to the games list.
            back(a);
            assertEquals(GAMEFRAGMENT_DISPLAY1, MainActivity.currentfrag);
            back(a);
            assertEquals(GAMEFRAGMENT_INTRO, MainActivity.currentfrag);
            back(a);
            assertEquals("-1 Fragment_list1", at(a));
        }
    }

    /** A rotation rebuilds the shown game step through the fragment's no-argument constructor. */
    @Test
    public void eachScenarioScreenSurvivesARecreatedActivity() {
        offline();
        laterLaunch(3);
        // The controller is kept so the same activity can be recreated on each pass.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 7; i++) {
            tap(c.get(), 11);
            tap(c.get(), i);
            press(c.get(), R.id.btn_onclick, GAMEFRAGMENT_DISPLAY1);
            c.recreate();
            idle();
            // The rebuilt activity is expected to show home, so the next pass starts again from
            // the home grid.
            assertTrue(shown(c.get()) instanceof HomeFragment);
        }
    }

    @Test
    public void drawerRowAndTopicScenarioRowOpenTheGames() {
        MainActivity a = startMain();
        drawer(a, 12);
        assertEquals(7, list(a).getAdapter().getItemCount());
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        tap(a, 0);
        // Row 2 of topic list 5494 opens the body game and records sticker Game1 with the topic's
        // id.
        tap(a, 2);
        assertTrue(shown(a) instanceof GameScenariosBodyFragment);
        assertTrue(stickers().contains("Game1/5494"));
        back(a);
        assertEquals("5494 Fragment_list1", at(a));
    }

    @Test
    public void backStepsBetweenGameScreensByTheirFixedLinks() {
        MainActivity a = startMain();
        tap(a, 11);
        tap(a, 0);
        press(a, R.id.btn_onclick, GAMEFRAGMENT_DISPLAY1);
        press(a, R.id.tvdisplay1text3, GAMEFRAGMENT_DISPLAY2);
        // Back from DISPLAY2 returns to DISPLAY1.
        back(a);
        assertEquals(GAMEFRAGMENT_DISPLAY1, MainActivity.currentfrag);
        press(a, R.id.tvdisplay1text4, GAMEFRAGMENT_DISPLAY3);
        press(a, R.id.tvdisplay3text2, GAMEFRAGMENT_DISPLAY4);
        back(a);
        assertEquals(GAMEFRAGMENT_DISPLAY3, MainActivity.currentfrag);
        // Back from DISPLAY4 returns to DISPLAY3, with its choice visible again.
        assertTrue(shown(a).getView().findViewById(R.id.tvdisplay3text2).isShown());
        back(a);
        assertEquals(GAMEFRAGMENT_DISPLAY1, MainActivity.currentfrag);
        // A second back goes from DISPLAY3 to DISPLAY1, whose choices show again.
        assertTrue(shown(a).getView().findViewById(R.id.tvdisplay1text4).isShown());

        // Sex, in Zawgyi mode 0: the condom choice's "try again" reads right and leads back to the choices.
        app().getSharedPreferences("Fonttype", 0).edit().putInt("FONT", 0).commit();
        // Two backs leave scenario 0 through its intro to the games list, then row 1 opens the Sex
        // scenario.
        back(a);
        back(a);
        tap(a, 1);
        press(a, R.id.btn_onclick, GAMEFRAGMENT_DISPLAY1);
        press(a, R.id.tvdisplay1text4, GAMEFRAGMENT_DISPLAY3);
        press(a, R.id.tvdisplay3text4, GAMEFRAGMENT_DISPLAY4);
        Button label = shown(a).getView().findViewById(R.id.btn_onclickgotit);
        // Mode 0 shows text in Zawgyi, so the label is converted back to Unicode before it is
        // compared with the string resource.
        assertEquals(app().getString(R.string.btn_text_tryagain), Converter.zg12uni51(label.getText().toString()));
        // This button goes back to DISPLAY3 instead of moving forward.
        press(a, R.id.btn_onclickgotit, GAMEFRAGMENT_DISPLAY3);
    }
}
