/*
 * Robolectric tests of the toolbar search. The search helper types into the static
 * MainActivity.ettext, fires the IME search action and runs the looper, and rows reads the title
 * of each result row. at() reports the open screen as a node id followed by a fragment name, for
 * example "151 Fragment_Detail", so the tests can follow where taps and back presses lead. Back
 * presses step through articles, menus and result lists in reverse, and a back press from home
 * finishes the activity.
 */
package com.seldator.lovequestionlifeanswer;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.HomeFragment;
import com.seldator.lovequestionlifeanswer.fragment.ListItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;

/** Job 6: search from the toolbar field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static void search(String text) {
        // The field is a static on MainActivity, so the search reaches whichever activity was
        // created last.
        MainActivity.ettext.setText(text);
        MainActivity.ettext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> rows(MainActivity a) {
        RecyclerView rv = list(a);
        List<String> titles = new ArrayList<>();
        // Adapter positions are read as attached child views, so the helper relies on every result
        // row being laid out.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvlisttext)).getText().toString());
        }
        return titles;
    }

    @Test
    public void menuMatchesOpenTheirArticlesAndMenusAndBackReturnsThroughTheResults() {
        MainActivity a = startMain();
        drawer(a, 10);   // the hotline, then back home
        back(a);
        search("HIV");
        // "HIV" matches three rows: article 151, menu 6051 and one more.
        assertEquals(Arrays.asList("လိင်မှတစ်ဆင့် ကူးစက်သောရောဂါ ဆိုသည်မှာ", "HIV နှင့် AIDS", "ရောဂါ ကာကွယ်နည်းများ"), rows(a));
        tap(a, 0);
        // Opening a found article and going back restores the same three results.
        assertEquals("151 Fragment_Detail", at(a));
        back(a);
        assertEquals(3, rows(a).size());
        tap(a, 1);
        // A menu match opens a list of that menu's items, and an article inside it backs out to
        // that list, then to the results.
        assertEquals("6051 Fragment_SearchListFromMenuAdapter", at(a));
        tap(a, 0);
        assertEquals("152 Fragment_Detail", at(a));
        back(a);
        assertEquals("6051 Fragment_SearchListFromMenuAdapter", at(a));
        back(a);
        assertEquals(3, rows(a).size());
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
        back(a);
        // A back press from home finishes the activity.
        assertTrue(a.isFinishing());

        a = startMain();
        search("ကိုယ်ခန္ဓာ");
        tap(a, 0);
        // Menus found by search open nested menu lists, so tapping row 2 of menu 6001 leads to
        // menu 6004 with its two items.
        assertEquals("6001 Fragment_SearchListFromMenuAdapter", at(a));
        tap(a, 2);
        assertEquals("6004 Fragment_SearchListFromMenuAdapter", at(a));
        assertEquals(2, rows(a).size());
    }

    @Test
    public void articleMatchesListArticlesThatOpenOnTap() {
        MainActivity a = startMain();
        search("prep");
        assertEquals(Arrays.asList("HIV သွေးစစ်ဆေးခြင်း"), rows(a));
        tap(a, 0);
        assertEquals("153 Fragment_Detail", at(a));
        // An article opened from search hides its Next button.
        assertFalse(shown(a).getView().findViewById(R.id.btn_next).isShown());
        back(a);
        assertEquals(1, rows(a).size());
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
    }

    @Test
    public void theArrowsOfAFoundArticleStartOverWhenTheSavedRowIsPastTheSavedList() {
        MainActivity a = startMain();
        tap(a, 4);
        tap(a, 0);
        tap(a, 5);   // row 5 of the six methods is saved
        back(a);
        back(a);     // the three rows of Contraceptives are the saved list
        search("prep");
        tap(a, 0);
        shown(a).getView().findViewById(R.id.btn_next).performClick();
        idle();
        // With the saved row 5 past the end of the three saved rows, the arrow opens menu 6020 as
        // Fragment_list4.
        assertEquals("6020 Fragment_list4", at(a));
    }

    @Test
    public void zawgyiInputFindsWhatUnicodeInputFindsInZawgyiAndUnicodeModes() {
        // Font modes 3 and 0 are each set by laterLaunch before a fresh activity is built.
        for (int font : new int[]{3, 0}) {
            offline();
            laterLaunch(font);
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (String word : new String[]{"သားဆက်ခြား", "ဝက်ခြံ", "ဗိုက်အောင့်"}) {
                search(word);
                List<String> found = rows(a);
                // The first word gives three results and the others one each, and the same words
                // passed through Converter.uni512zg1 must give an identical list.
                assertEquals(word, word.equals("သားဆက်ခြား") ? 3 : 1, found.size());
                search(Converter.uni512zg1(word));
                assertEquals(word + " in mode " + font, found, rows(a));
            }
        }
    }

    @Test
    public void emptyFieldListsNothingAndATopMenuTitleWithoutMatchesOpensThatMenu() {
        MainActivity a = startMain();
        // A field of only a space yields an empty list.
        search(" ");
        assertEquals(0, list(a).getAdapter().getItemCount());
        // A top menu title with no matches opens that menu, sets ListItemFragment.backpress and
        // shows its title in the toolbar.
        search("ပင်မ");
        assertTrue(ListItemFragment.backpress);
        assertEquals("ပင်မစာမျက်နှာ", MainActivity.toolbar_title.getText().toString());
        back(a);
        assertTrue(shown(a) instanceof HomeFragment);
    }
}
