/*
 * Drives MainActivity through the AppDriver helpers: tiles, rows, arrows, back presses and drawer
 * rows. Each test starts from startMain, which gives an offline later launch in Unicode mode 3.
 * Each check then compares the "id level" string of the shown list screen. The ids asserted here
 * come from the bundled content database, and some tests rewrite node bodies in that database
 * before opening a screen.
 */
package com.seldator.lovequestionlifeanswer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.fragment.HomeFragment;
import com.seldator.lovequestionlifeanswer.fragment.QuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5, 12, 13: topic lists, articles, arrows, back; the drawer; hotline and chat. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * isShown is true only if the arrow and every one of its ancestors are visible, so an arrow
     * inside a hidden container counts as not shown.
     */
    private static void arrows(MainActivity a, boolean pre, boolean next) {
        assertEquals(pre, shown(a).getView().findViewById(R.id.btn_pre).isShown());
        assertEquals(next, shown(a).getView().findViewById(R.id.btn_next).isShown());
    }

    /**
     * Clicks a view in the shown fragment, then idles so the fragment change it triggers has
     * finished before the next assertion.
     */
    private static void click(MainActivity a, int id) {
        shown(a).getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void fourLevelsDownToAnArticleThenBackWalksUpToHomeAndLeaves() {
        MainActivity a = startMain();
        tap(a, 0);
        assertEquals("5494 Fragment_list1", at(a));
        tap(a, 0);
        assertEquals("6001 Fragment_list2", at(a));
        // The path is tile 0, then row 0, then row 2, then rows 0 and 0, which goes four list
        // levels deep to article 104.
        tap(a, 2);
        assertEquals("6004 Fragment_list3", at(a));
        tap(a, 0);
        assertEquals("6005 Fragment_list4", at(a));
        tap(a, 0);
        assertEquals("104 Fragment_Detail", at(a));
        // The table in article 104's body is built as a TableLayout with five child views.
        assertEquals(5, ((TableLayout) list(a).getChildAt(0).findViewById(R.id.tblayout)).getChildCount());
        for (String up : new String[]{"6005 Fragment_list4", "6004 Fragment_list3", "6001 Fragment_list2", "5494 Fragment_list1"}) {
            back(a);
            assertEquals(up, at(a));
        }
        // Back from the top list returns to home instead of leaving the app; one more back from
        // home finishes the activity.
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    /** Image tags in an article: one after a table, one ending in a plain ">", one ending in "\"/>" before "Ref" text. */
    @Test
    public void articleImagesShowWithTheTextAfterThem() {
        MainActivity a = startMain();
        String img = "<img src=\"/images/new_node.png\" alt=\"consent\"";
        String[] bodies = {"<p>x</p><table><tr><td>a</td><td>b</td></tr></table><p>y</p>" + img + " /><p>z</p>",
                "<p>x</p>" + img + "><p>z</p>", "<p>x</p>" + img + "/><p>Ref z</p>"};
        String[] after = {"z", "z", "Ref z"};
        tap(a, 0);
        tap(a, 0);
        tap(a, 2);
        tap(a, 0);
        for (int i = 0; i < bodies.length; i++) {
            // Rewrites article 104's body before each opening, so every pass parses a different
            // tag ending from the same list row.
            new DataBaseHelper(a).getWritableDatabase().execSQL("UPDATE nodes SET body = ? WHERE nid = 104", new Object[]{bodies[i]});
            tap(a, 0);
            // For each of the three bodies, the image is expected as the first child of the layout
            // and the text after it as the second child.
            ViewGroup images = (ViewGroup) list(a).getChildAt(0).findViewById(R.id.linearlayout);
            assertTrue(images.getChildAt(0) instanceof ImageView);
            assertEquals(after[i], ((TextView) images.getChildAt(1)).getText().toString().trim());
            // Returns to list 6005, so the next pass taps the same row again.
            back(a);
        }
    }

    @Test
    public void arrowsStepThroughSiblingArticlesWhichRecordTheSectionSticker() {
        MainActivity a = startMain();
        tap(a, 4);
        tap(a, 0);
        tap(a, 0);
        assertEquals("6021 Fragment_list3", at(a));
        // On list 6021 only the next arrow shows; five presses of next then step through articles
        // 122 to 126 in order.
        arrows(a, false, true);
        for (int node = 122; node <= 126; node++) {
            click(a, R.id.btn_next);
            assertEquals(node + " Fragment_Detail", at(a));
        }
        // Article 126 is the last sibling, so only the previous arrow shows; at 125, a middle
        // article, both arrows show.
        arrows(a, true, false);
        click(a, R.id.btn_pre);
        assertEquals("125 Fragment_Detail", at(a));
        arrows(a, true, true);
        // The visits stored a sticker row with type Contraceptives and nid 6020.
        assertTrue(stickers().contains("Contraceptives/6020"));
        // Back from an article reached by arrows goes to 6020 instead of list 6021; two more backs
        // go through 5845 to home.
        back(a);
        assertTrue(at(a).startsWith("6020 "));
        back(a);
        assertTrue(at(a).startsWith("5845 "));
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);

        drawer(a, 5);   // STIs, whose articles sit right under the section
        tap(a, 2);
        click(a, R.id.btn_next);   // its last row, the scenario row, opens the section a level deeper
        tap(a, 0);
        assertEquals("151 Fragment_Detail", at(a));
        back(a);
        // Article 151 goes back to list 5605 at level list4, and a single further back from there
        // reaches home.
        assertEquals("5605 Fragment_list4", at(a));
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLoneArticleHasNoArrowsAndBackFromListsClimbsMenuParents() {
        MainActivity a = startMain();
        tap(a, 4);
        tap(a, 1);
        tap(a, 0);
        tap(a, 0);
        // Tile 4, row 1 and then two first rows lead to article 127, which has no siblings, so
        // neither arrow shows.
        assertEquals("127 Fragment_Detail", at(a));
        arrows(a, false, false);
        // Back climbs through 6093, 6092 and 5845 and then to home.
        for (String up : new String[]{"6093 ", "6092 ", "5845 "}) {
            back(a);
            assertTrue(at(a).startsWith(up));
        }
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        tap(a, 4);
        tap(a, 0);
        tap(a, 0);
        back(a);
        // Backing once out of list 6021 lands on 6020 at level list2.
        assertEquals("6020 Fragment_list2", at(a));
        back(a);
        back(a);
        tap(a, 0);
        tap(a, 0);
        tap(a, 2);
        tap(a, 0);
        // After the home-tile path down to list 6005, back climbs through 6004, 6001 and 5494.
        for (String up : new String[]{"6004 Fragment_list3", "6001 Fragment_list2", "5494 Fragment_list1"}) {
            back(a);
            assertEquals(up, at(a));
        }
    }

    @Test
    public void drawerRowsOpenHomeTopicsGamesQuizAboutAndFont() {
        MainActivity a = startMain();
        // Expected screens for drawer rows 1 to 11 in order; rows 9 and 10 open chat and hotline
        // screens instead of a topic list.
        String[] topics = {"5494 Fragment_list1", "5610 Fragment_list1", "5835 Fragment_list1", "5845 Fragment_list1",
                "5605 Fragment_list1", "5604 Fragment_list1", "5863 Fragment_list1", "5761 Fragment_list1",
                "5500 Fragment_Chat", "5498 Fragment_Hotline", "5977 Fragment_list1"};
        for (int row = 1; row <= 11; row++) {
            drawer(a, row);
            assertEquals(topics[row - 1], at(a));
        }
        drawer(a, 0);
        assertTrue(shown(a) instanceof HomeFragment);
        drawer(a, 13);
        assertTrue(shown(a) instanceof QuizFragment);
        drawer(a, 14);
        // Row 14 starts an activity for a result with request code 2.
        assertEquals(2, shadowOf(a).getNextStartedActivityForResult().requestCode);
        drawer(a, 15);
        // Row 15 opens a dialog on top of home and leaves the fragment unchanged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(a) instanceof HomeFragment);
        drawer(a, 12);
        // Row 12 opens the games list under menu id -1, with seven rows.
        assertEquals("-1 Fragment_list1", at(a));
        assertEquals(7, list(a).getAdapter().getItemCount());
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        back(a);
        assertTrue(a.isFinishing());
    }

    /**
     * Takes child 1 of each line in the first item's linear layout; each line is a ViewGroup whose
     * second child is the TextView that gets clicked.
     */
    private static List<TextView> contacts(MainActivity a) {
        ViewGroup lines = (ViewGroup) list(a).getChildAt(0).findViewById(R.id.linearlayout);
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            texts.add((TextView) ((ViewGroup) lines.getChildAt(i)).getChildAt(1));
        }
        return texts;
    }

    @Test
    public void hotlineRowsDialTheirNumberAndChatRowsOpenViberOrToast() {
        MainActivity a = startMain();
        // Appends a line with no digits to node 198's body before the hotline screen is opened.
        new DataBaseHelper(a).getWritableDatabase().execSQL("UPDATE nodes SET body = body || ? WHERE nid = 198",
                new Object[]{"\nအရေးပေါ် ဆက်သွယ်ရန်"});
        tap(a, 5);
        assertEquals("5498 Fragment_Hotline", at(a));
        assertEquals("အရေးပေါ် ဖုန်းနံပါတ်များ", MainActivity.toolbar_title.getText().toString());
        List<TextView> rows = contacts(a);
        assertEquals(4, rows.size());
        assertEquals("အမျိုးသမီး အကူအညီ ဖုန်းလိုင်း 09000000301", rows.get(0).getText().toString());
        rows.get(1).performClick();
        // The tapped row starts ACTION_CALL with a tel: URI carrying that row's digits.
        Intent call = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09000000302", call.getDataString());
        rows.get(3).performClick();   // a line without a number dials nothing
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());

        back(a);
        tap(a, 2);
        assertEquals("5500 Fragment_Chat", at(a));
        rows = contacts(a);
        assertEquals(2, rows.size());
        rows.get(0).performClick();
        // A chat row targets the chat app's package, and the row's number goes in a tel: URI.
        Intent viber = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("com.viber.voip", viber.getComponent().getPackageName());
        assertEquals("tel:09000000401", viber.getDataString());
        // With checkActivities(true), startActivity throws when no installed activity resolves the
        // intent, so the second tap falls back to the toast.
        shadowOf(a.getApplication()).checkActivities(true);
        rows.get(0).performClick();
        assertEquals("Please install Viber to use the chat", ShadowToast.getTextOfLatestToast());
    }
}
