/*
 * Tests the rules the quiz screens depend on. These are QuizResultAndSticker's level and
 * per-question helpers, answer scoring in DataBaseHelper, the running score kept on MyApplication,
 * and the upgrade and sticker rows of DynamicDatabaseHelper. level() runs the level routine on
 * fresh views and returns the drawable resource the image was given. The score test builds a
 * second MyApplication by hand to show that saved scores are read back on create.
 */
package com.seldator.lovequestionlifeanswer;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the quiz jobs rest on: levels, per-question results, the stored score, the device tables. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    /** The level image for the score; the level text must name the level and the total. */
    private static int level(int score, int possible, int level, int total) {
        TextView text = new TextView(app());
        ImageView image = new ImageView(app());
        QuizResultAndSticker.DeterminewhichLevel(app(), text, score, possible, image);
        String said = text.getText().toString();
        // The text must contain the total surrounded by spaces, and the level number framed by the
        // fixed words of the level phrase.
        assertTrue(said, said.contains(" " + total + " ") && said.contains("\u1019\u103e\u102c " + level + " \u1006\u1004\u1037\u103a "));
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable values.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void levelsBucketTheScoreByTenthsAndEachQuestionCountsItsRightAnswers() {
        startMain();
        // The asserted mapping out of 15 is: 0 gives level 0, 1 gives 1, 3 gives 2, 14 gives 9,
        // and 15 gives 10.
        assertEquals(R.drawable.ic_quiz_level0, level(0, 15, 0, 15));
        assertEquals(R.drawable.ic_quiz_level1, level(1, 15, 1, 15));
        assertEquals(R.drawable.ic_quiz_level2, level(3, 15, 2, 15));
        assertEquals(R.drawable.ic_quiz_level9, level(14, 15, 9, 15));
        assertEquals(R.drawable.ic_quiz_level10, level(15, 15, 10, 15));
        // no possible outcome known yet: the count of right answers in the db (15) stands in
        assertEquals(R.drawable.ic_quiz_level4, level(5, 0, 4, 15));

        // Three questions' answer lists; the count for a question is its number of 1s, so [1, 0,
        // 1] gives 2, and the empty list and [0] both give 0.
        ArrayList<ArrayList<Integer>> results = new ArrayList<ArrayList<Integer>>();
        results.add(new ArrayList<Integer>(Arrays.asList(1, 0, 1)));
        results.add(new ArrayList<Integer>());
        results.add(new ArrayList<Integer>(Arrays.asList(0)));
        assertEquals(2, QuizResultAndSticker.ToCalculateResultForEachQues(0, results));
        assertEquals(0, QuizResultAndSticker.ToCalculateResultForEachQues(1, results));
        assertEquals(0, QuizResultAndSticker.ToCalculateResultForEachQues(2, results));
    }

    @Test
    public void anAnswerIsScoredByItsWholeText() throws Exception {
        // the right answer's text is part of a wrong answer's text to the same question
        DataBaseHelper db = new DataBaseHelper(app());
        db.createDataBase();
        // Two answers to question 70401: the right one, with flag 1, and a wrong one whose text
        // begins with the right one's text.
        db.insertQuizData(704, "quiz", 70401, "question", 41, "ကွန်ဒုံး", 1, 0, 50, "2018-01-01", "2018-01-01", "2018-01-01", 1);
        db.insertQuizData(704, "quiz", 70401, "question", 42, "ကွန်ဒုံး မသုံးပါ", 0, 0, 50, "2018-01-01", "2018-01-01", "2018-01-01", 1);
        // Scoring the short text returns 1, the right answer's flag, so a match needs the whole
        // text and not just a prefix.
        assertEquals(1, db.getScoreAndCorrectAnswer("ကွန်ဒုံး", 70401));
    }

    @Test
    public void scoresSumOverQuizzesARetakeReplacesItsScoreAndARestartReadsThemBack() throws Exception {
        MainActivity activity = startMain();
        ImageView icon = new ImageView(activity);
        // Quiz 701 scores 2 and 702 scores 3, then a retake of 701 scores 1. The total is 1 + 3 =
        // 4 out of 15, which sets the level 3 icon.
        QuizResultAndSticker.ToGetOverallscoreForQuiz(activity, icon, 701, 2, 15);
        QuizResultAndSticker.ToGetOverallscoreForQuiz(activity, icon, 702, 3, 15);
        QuizResultAndSticker.ToGetOverallscoreForQuiz(activity, icon, 701, 1, 15);
        MyApplication app = (MyApplication) activity.getApplication();
        assertEquals(4, app.currentScore);
        assertEquals(15, app.currentPossibleOutcome);
        assertEquals(R.drawable.ic_quiz_level3, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // attachBaseContext is protected, so reflection attaches the test's base context; onCreate
        // then runs as on a new process start.
        MyApplication restarted = new MyApplication();
        Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, RuntimeEnvironment.getApplication().getBaseContext());
        restarted.onCreate();
        assertEquals(4, restarted.currentScore);
        assertEquals(15, restarted.currentPossibleOutcome);
        // Each quiz appears once, in the order it was first taken; the retake of 701 adds no entry
        // but keeps its latest score of 1.
        assertEquals(Arrays.asList(701, 702), restarted.quizId);
        assertEquals(1, restarted.favourablescorelist.get(701));
        assertEquals(3, restarted.favourablescorelist.get(702));
    }

    @Test
    public void upgradeKeepsTheDeviceRowsAndStickerRowsAreKeptOnePerNode() {
        File path = app().getDatabasePath(DynamicDatabaseHelper.DATABASE_NAME);
        path.getParentFile().mkdirs();
        // Builds a version 7 device database by hand with the older column names, one intro row
        // and one sticker row, so that opening the helper runs its upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE QuizIntroTable(id INTEGER primary key, quiz_node_nid INTEGER, qzfinal_result INTEGER, quiz_updated_date DATETIME)");
        old.execSQL("CREATE TABLE StickerTable(id INTEGER primary key, type TEXT, nid INTEGER)");
        old.execSQL("INSERT INTO QuizIntroTable VALUES(7, 684, 66, '2018-01-01')");
        old.execSQL("INSERT INTO StickerTable VALUES(3, 'Game1', 6010)");
        old.setVersion(7);
        old.close();

        DynamicDatabaseHelper helper = new DynamicDatabaseHelper(app());
        android.database.Cursor intro = helper.getDataFromQuizIntroTable(684);
        // The cursor comes back already on its row: column 0 holds the kept id 7 and column 2 the
        // result 66.
        assertEquals(7, intro.getInt(0));
        assertEquals(66, intro.getInt(2));
        assertTrue(helper.CheckdataExistorNot("Game1", "StickerTable", "type"));
        // After the upgrade the database reports version 8.
        assertEquals(8, helper.getReadableDatabase().getVersion());

        helper.InsertDataToStickerTable("Quiz", 701);
        assertTrue(helper.nodeIdExistorNot(701, "StickerTable", "nid"));
        assertFalse(helper.nodeIdExistorNot(702, "StickerTable", "nid"));
        // Rewrites the type on node 701's row instead of adding a row, so no Quiz row remains and
        // exactly one IntroductoryQuiz row exists.
        helper.updateStickerTable("StickerTable", "IntroductoryQuiz", 701);
        assertFalse(helper.CheckdataExistorNot("Quiz", "StickerTable", "type"));
        assertEquals(1, helper.getCount("IntroductoryQuiz", "StickerTable", "type").getInt(0));
        // The Game1 row from the old database survives the upgrade as a single row.
        assertEquals(1, helper.getCount("Game1", "StickerTable", "type").getInt(0));
    }
}
