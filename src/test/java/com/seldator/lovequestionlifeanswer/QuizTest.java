/*
 * Robolectric UI tests that drive MainActivity through its quiz screens with the AppDriver helpers
 * (startMain, tap, drawer, back, shown, idle). They check the result screen, the toolbar level
 * icon, the review, history and level dialogs, and the launch counter in shared preferences. The
 * answer helper reads the fragment now shown, clicks answers and presses Next, then returns the
 * next fragment's view so that calls chain question by question. Expected scores, node ids and
 * counts come from the app's content database, so changing that content changes these numbers.
 */
package com.seldator.lovequestionlifeanswer;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-9: topic and readiness quizzes, introductory quiz, score level popup. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Answers the question shown: picks answer n of a radio question, or answers n... of a checkbox one; then Next. */
    private View answer(MainActivity activity, int... picks) {
        // The view is looked up again on each call because pressing Next replaces the shown
        // fragment.
        View v = shown(activity).getView();
        // Picks go to the checkbox container when it has any children and to the radio group
        // otherwise, so a radio question must leave the checkbox container empty.
        ViewGroup boxes = v.findViewById(R.id.answersGroup_forcheckbox);
        RadioGroup radios = v.findViewById(R.id.answersGroup_fragmentQuestion);
        for (int n : picks) {
            (boxes.getChildCount() > 0 ? boxes : radios).getChildAt(n).performClick();
        }
        // Next is pressed only after every pick, and the returned view is read afresh from
        // shown(), which makes it the following question or the result screen.
        v.findViewById(R.id.btnNext).performClick();
        return shown(activity).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView image) {
        // Uses the Robolectric shadow to get the resource id the drawable was built from, so tests
        // can compare it with R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Walks the tree depth first and collects the text of each checked CompoundButton (radio or
     * checkbox), without looking inside a checked button. The caller's list is filled and
     * returned, so each call needs a fresh list.
     */
    private static List<String> checked(View view, List<String> found) {
        if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
            found.add(((CompoundButton) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checked(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void topicQuizScoresRadioAndCheckboxQuestionsReviewsAnswersAndPlaysAgain() {
        MainActivity activity = startMain();
        ImageView level = activity.findViewById(R.id.toolbar_image);
        assertEquals(R.drawable.ic_quiz_level0, icon(level));
        drawer(activity, 13);   // the intro quiz, left after one answer
        answer(activity, 0);
        back(activity);
        tap(activity, 4);   // Contraception
        tap(activity, 2);   // its quiz, 702: a radio question, then a checkbox one with 2 right answers
        assertEquals("1 / 2", text(shown(activity).getView(), R.id.tvQuizCount));
        answer(activity, 0);
        View result = answer(activity, 0, 1);

        // Quiz 702 scores 1 for the radio question plus 2 for the checkbox question's two right
        // answers, so score and total are both 3 and the message ends in 100%.
        assertEquals("3", text(result, R.id.textscore));
        assertEquals("3", text(result, R.id.texttotal));
        assertTrue(text(result, R.id.tvscoreresult).endsWith("100%"));
        LinearLayout rows = result.findViewById(R.id.linearlayout);
        assertEquals(2, rows.getChildCount());
        assertTrue(text(rows.getChildAt(0), R.id.tvscoreforeachques).endsWith(" 1/1"));
        assertTrue(text(rows.getChildAt(1), R.id.tvscoreforeachques).endsWith(" 2/2"));
        assertEquals(R.drawable.ic_quiz_level2, icon(level));   // 3 of the 15 right answers of all quizzes
        // Finishing the quiz records exactly one sticker, named after the quiz node.
        assertEquals(Arrays.asList("Quiz/702"), stickers());

        // Tapping the second result row opens a review dialog paged to item 1, the second
        // question, and hides Next because it is the last page.
        rows.getChildAt(1).findViewById(R.id.rlayout).performClick();
        idle();
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewPager) review.findViewById(R.id.myfivepanelpager)).getCurrentItem());
        assertEquals(View.GONE, review.findViewById(R.id.imgbtn_next).getVisibility());
        // A ViewPager keeps neighbouring pages attached, so the walk sees both questions: one
        // radio pick plus two checkbox picks make 3.
        List<String> picked = checked(review.getWindow().getDecorView(), new ArrayList<String>());
        assertEquals(3, picked.size());
        assertTrue(picked.contains("လက်မောင်း ဆေးတောင့်"));
        review.dismiss();

        // The replay button restarts the same quiz at question 1 of 2 with no answer checked.
        result.findViewById(R.id.btnpre).performClick();
        View again = shown(activity).getView();
        assertEquals("1 / 2", text(again, R.id.tvQuizCount));
        assertTrue(checked(again, new ArrayList<String>()).isEmpty());
    }

    @Test
    public void readinessQuizEndsOnItsMessage() {
        MainActivity activity = startMain();
        tap(activity, 3);   // Sex
        tap(activity, 2);   // readiness quiz 6396
        answer(activity, 0);
        answer(activity, 1);
        // After the third answer the readiness quiz shows its closing message rather than a score
        // screen.
        View end = answer(activity, 0);
        assertTrue(text(end, R.id.tv_quiz2).startsWith("လိင်ဆက်ဆံရန်အဆင်သင့်မဖြစ်သေးပါ"));
        // This quiz adds no StickerTable row for node 703.
        assertFalse(new DynamicDatabaseHelper(activity).nodeIdExistorNot(703, "StickerTable", "nid"));
    }

    private MainActivity launchWithCount(int count) {
        // The launch is offline, and countapp is written before the activity is built so that its
        // creation reads this value.
        offline();
        laterLaunch(3);
        app().getSharedPreferences("pref", 0).edit().putInt("countapp", count).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the looper lets the launch popup, if any, appear before the test looks for it.
        idle();
        return activity;
    }

    private int count() {
        // Returns -1 when the counter has never been written.
        return app().getSharedPreferences("pref", 0).getInt("countapp", -1);
    }

    @Test
    public void introPopupFollowsTheLaunchCountAndContinueRunsQuiz684() {
        // A count of 10 shows no popup and moves the counter on to 11.
        launchWithCount(10);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(11, count());

        // A count of 11 shows the popup, and "ask me later" closes it, keeps the home screen and
        // leaves the counter at 11.
        MainActivity activity = launchWithCount(11);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btnaskmelater).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(11, count());

        // A count of 0 shows the popup too, and continue opens the three-question intro quiz,
        // leaving the counter at 1.
        activity = launchWithCount(0);
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btncontinue).performClick();
        assertFalse(popup.isShowing());
        assertEquals("1 / 3", text(shown(activity).getView(), R.id.tvQuizCount));
        assertTrue(text(shown(activity).getView(), R.id.tvQuestion_fragmentQuestion).startsWith("ရာသီစက်ဝန်း"));
        assertEquals(1, count());
    }

    @Test
    public void drawerIntroQuizRecordsTheScoreAndShowsTheHistory() {
        MainActivity activity = startMain();
        ListView drawer = activity.findViewById(R.id.drawerList);
        // The drawer row is clicked with position and id both 13, which opens the intro quiz.
        drawer.performItemClick(null, 13, 13);
        idle();
        assertEquals("လိင်ဆက်ဆံရန် သဘောတူညီချက် လိုအပ်ပါသလား။", text(shown(activity).getView(), R.id.tvQuestion_fragmentQuestion));
        answer(activity, 0);
        answer(activity, 1);
        answer(activity, 0);

        // Three answers end the intro quiz in a history dialog listing this single attempt at
        // 100%.
        Dialog history = ShadowDialog.getLatestDialog();
        ListView rows = history.findViewById(R.id.introquizlist);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("100%", text(rows.getAdapter().getView(0, null, rows), R.id.tvlistbody));
        // The score is also stored for node 605 in the intro quiz table, in column 2.
        assertEquals(100, new DynamicDatabaseHelper(activity).getDataFromQuizIntroTable(605).getInt(2));
        history.findViewById(R.id.btn_ok).performClick();
        assertFalse(history.isShowing());
    }

    /** Opens drawer row `row`, then taps the given rows; all of it `times` times. */
    private static void open(MainActivity activity, int times, int row, int... taps) {
        // Each pass starts again from the drawer, so an article is opened once per pass.
        for (int t = 0; t < times; t++) {
            drawer(activity, row);
            for (int n : taps) tap(activity, n);
        }
    }

    @Test
    public void levelIconShowsLevelTextImageAndEarnedStickers() {
        MainActivity activity = startMain();
        tap(activity, 0);   // Body
        tap(activity, 1);   // its quiz, 701
        // Only quiz 701 adds points here, so the level popup below reports 2 of the 15 right
        // answers.
        answer(activity, 0);
        answer(activity, 0);
        answer(activity, 0);   // 2 of 3 right
        activity.onBackPressed();
        tap(activity, 2);   // "Scenario:" row: the Game1 sticker
        open(activity, 1, 2, 1);   // Love's scenario: the Game2 sticker
        // articles read as often as each badge section's sticker needs
        open(activity, 3, 1, 0, 2, 1);   // Body: node 106
        open(activity, 3, 3, 0, 0, 0);   // Sex: node 131
        open(activity, 7, 4, 1, 0, 0);   // Contraceptives: node 127
        for (int row : new int[]{2, 6, 7, 8}) open(activity, 1, row, 0, 0, 0);   // Love, Gender, Alcohol and drugs, Life skills

        // Tapping the level icon opens a popup showing the level text, the level image and a row
        // of sticker images.
        activity.findViewById(R.id.toolbar_image).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        String levelText = text(popup.getWindow().getDecorView(), R.id.tvlevelquiz);
        assertTrue(levelText, levelText.contains(" 2 ") && levelText.contains(" 15 "));
        assertEquals(R.drawable.ic_quiz_level2, icon((ImageView) popup.findViewById(R.id.iv_dialog_level)));
        LinearLayout stickers = popup.findViewById(R.id.llayoutsticker);
        // Ten stickers: the two game stickers first, then the reading stickers, ending with the
        // completed sticker.
        assertEquals(10, stickers.getChildCount());
        assertEquals(R.drawable.ic_sticker_game1, icon((ImageView) stickers.getChildAt(0)));
        assertEquals(R.drawable.ic_sticker_completed, icon((ImageView) stickers.getChildAt(9)));
    }
}
