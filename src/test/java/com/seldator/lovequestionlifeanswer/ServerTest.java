/*
 * Robolectric tests of the app's network work against a local HTTP server, run once per class as a
 * separate Java process from stubs/drupal-server on port 8088. received() fetches the server's log
 * of requests, so tests count GETs and read posted bodies from it. HTTPS requests to
 * play.google.com are sent to the same server through a JVM-wide URL handler. Tests open the app's
 * unfpa.db directly to set refresh dates and check rows, and await and wait run the main looper
 * while background work completes. Before each test the active network is saved so online() can
 * restore it, and the database connection is reset.
 */
package com.seldator.lovequestionlifeanswer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.model.Config;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.seldator.lovequestionlifeanswer.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 15, 16, 17 against the stand-in Drupal server (stubs/drupal-server), started here on port 8088. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    static final String SERVER = "http://localhost:8088";
    static Process server;
    static Thread storeReader;

    @BeforeClass
    public static void startServer() throws Exception {
        // The running JDK's java launcher runs the server's single source file, with its output
        // and errors written to target/drupal-server.log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/drupal-server/DrupalServer.java", "8088")
                .redirectErrorStream(true).redirectOutput(new File("target/drupal-server.log")).start();
        // The store URL is fixed in MainActivity: its page is taken from the stand-in instead.
        final URL jdkHttps = new URL("https://play.google.com/");
        // A JVM allows the factory to be set only once and throws an Error on the second try.
        // Catching it lets a later test class reuse the first handler, and returning null keeps
        // the default handlers for other protocols.
        try {
            URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().equals("play.google.com")) return new URL(jdkHttps, u.toString()).openConnection();
                    // The reading thread is recorded so a test can check that the store page was
                    // not fetched on the main thread.
                    storeReader = Thread.currentThread();
                    // getFile() holds the path and query, so the request keeps both on the local
                    // server.
                    return new URL(SERVER + u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) { }
        // Polls every 200 ms until the server answers, and rethrows the last connection error
        // after 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try { received(); return; } catch (IOException notYet) { if (System.currentTimeMillis() > end) throw notYet; Thread.sleep(200); }
        }
    }

    @AfterClass
    public static void stopServer() { server.destroy(); }

    static String received() throws IOException {
        try (InputStream in = new URL(SERVER + "/received").openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            // Fails with "timed out" after 10 s, and each pass runs the looper so that main-thread
            // callbacks of background tasks can happen.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(100);
        }
    }

    /** Runs the main looper for the given time (to see that nothing arrives). */
    static void wait(int ms) throws Exception {
        // Passes are ms/100 rounded down, so wait(1500) runs 15 passes of idle and a 100 ms sleep.
        for (int i = 0; i < ms / 100; i++) { idle(); Thread.sleep(100); }
    }

    static NetworkInfo network;

    @Before
    public void keepNetwork() {
        // The network is captured while still active, because AppDriver's offline() clears it and
        // online() puts this back.
        network = ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Each test starts a new app with its own database file, so the old connection is dropped.
        db = null;
    }

    static void online() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** A later launch with the network; returns once the store check has shown its update popup. */
    static MainActivity launchOnline() throws Exception {
        online();
        laterLaunch(3);
        int dialogs = ShadowDialog.getShownDialogs().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        return activity;
    }

    static SQLiteDatabase db;

    /** The app's content database (made by the first launch of a test), one connection per test. */
    static SQLiteDatabase db() {
        // The database file exists only after a launch in the current test has made it.
        if (db == null) db = SQLiteDatabase.openDatabase(app().getDatabasePath("unfpa.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return db;
    }

    static String one(String sql) {
        // Returns column 0 of the first row, or null when the query yields no row.
        try (Cursor c = db().rawQuery(sql, null)) { return c.moveToFirst() ? c.getString(0) : null; }
    }

    static int count(String sql) {
        // Takes a table plus an optional WHERE clause, as in count("nodes WHERE nid = 901").
        return Integer.parseInt(one("SELECT COUNT(*) FROM " + sql));
    }

    /** Field i of the data.tsv line that starts with the given text. */
    static String data(String start, int i) throws IOException {
        // Returns tab field i of the first line starting with the given text, or null if no line
        // does.
        for (String line : Files.readAllLines(Paths.get("stubs/drupal-server/data.tsv")))
            if (line.startsWith(start)) return line.split("\t")[i];
        return null;
    }

    static void setRefreshed(String date) {
        // Sets every row of both tables, so the next online launch judges the data's age by this
        // date alone.
        db().execSQL("UPDATE nodes SET refreshed_date = ?", new Object[]{date});
        db().execSQL("UPDATE quiz SET refreshed_date = ?", new Object[]{date});
    }

    static String hoursAgo(int h) {
        // The long constant keeps the multiplication out of int range problems. The fixed-width,
        // year-first format in local time lets these strings compare in date order.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - h * 3600000L));
    }

    @Test
    public void aLaunchAfterADayFetchesChangedNodesQuizRowsAndImages() throws Exception {
        startMain();
        // The counts are taken before the online launch so the test can check one new node and two
        // new quiz rows afterwards.
        int nodes = count("nodes"), quiz = count("quiz");
        launchOnline();
        await(() -> count("nodes WHERE nid = 901") == 1 && count("quiz WHERE question_node_id = 70104 AND answer_id IN (39, 40)") == 2);
        // Titles on the server are converted with Converter.zg12uni51 before storage, so the
        // expectation converts the data.tsv field the same way.
        assertEquals(Converter.zg12uni51(data("node\t103", 2)), one("SELECT title FROM nodes WHERE nid = 103"));
        assertEquals("2019-06-01 10:00:00", one("SELECT updated_date FROM nodes WHERE nid = 103"));
        assertEquals(Converter.zg12uni51(data("node\t901", 2)), one("SELECT title FROM nodes WHERE nid = 901"));
        try (Cursor c = db().rawQuery("SELECT field_mobile_image FROM nodes WHERE nid = 901", null)) {
            c.moveToFirst();
            // Node 901's image is stored byte for byte as a blob.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/drupal-server/images/new_node.png")), c.getBlob(0));
        }
        assertEquals(Converter.zg12uni51(data("quiz\t701\t", 4)), one("SELECT question_title FROM quiz WHERE question_node_id = 70104"));
        assertEquals(nodes + 1, count("nodes"));
        assertEquals(quiz + 2, count("quiz"));
        // The fetch stamps refreshed_date with the current time, so the newest value falls within
        // the last hour.
        assertTrue(one("SELECT MAX(refreshed_date) FROM nodes").compareTo(hoursAgo(1)) > 0);
        assertTrue(one("SELECT MAX(refreshed_date) FROM quiz").compareTo(hoursAgo(1)) > 0);
    }

    /** Requests the stand-in has had for a path such as "/nodes". */
    static int gets(String path) throws IOException {
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus 1 equals the number
        // of "GET path?" requests. The log covers the server's whole run, so tests compare before
        // and after.
        return received().split("GET " + path + "\\?", -1).length - 1;
    }

    @Test
    public void aLaunchFetchesOnlyWithANetworkAndWhenTheLastRefreshIsOverADayOld() throws Exception {
        int nodes = gets("/nodes"), quiz = gets("/quiz");
        startMain();
        // The first launch is offline, and waiting 1.5 s shows that nothing is requested.
        wait(1500);
        // At 23 hours the data counts as fresh, so an online launch requests neither /nodes nor
        // /quiz.
        setRefreshed(hoursAgo(23));
        launchOnline();
        wait(1500);
        assertEquals(nodes, gets("/nodes"));
        assertEquals(quiz, gets("/quiz"));

        // At 25 hours it is stale, and the launch makes exactly one request to each.
        setRefreshed(hoursAgo(25));
        launchOnline();
        await(() -> gets("/nodes") == nodes + 1 && gets("/quiz") == quiz + 1);
    }

    @Test
    public void aRefreshReplacesOnlyOlderRowsAndAddsNewOnes() throws Exception {
        startMain();
        String title101 = one("SELECT title FROM nodes WHERE nid = 101"), answer = one("SELECT answer FROM quiz WHERE question_node_id = 60501 AND answer_id = 1");
        // A past date makes the refresh request everything changed since then.
        setRefreshed("2015-01-01 00:30:00");
        launchOnline();
        await(() -> count("nodes WHERE nid = 901") == 1 && count("quiz WHERE question_node_id = 70104") == 2);
        wait(500);
        assertEquals(1, count("nodes WHERE nid = 101"));
        assertEquals(title101, one("SELECT title FROM nodes WHERE nid = 101"));
        // The date is sent as the changed parameter with its space encoded as %20.
        assertTrue(received().contains("GET /nodes?changed=2015-01-01%2000:30:00"));
        // Node 103 is replaced by the newer server row without being duplicated, and node 101 and
        // the quiz answer keep their stored values.
        assertEquals(1, count("nodes WHERE nid = 103"));
        assertEquals("2019-06-01 10:00:00", one("SELECT updated_date FROM nodes WHERE nid = 103"));
        assertEquals(1, count("quiz WHERE question_node_id = 60501 AND answer_id = 1"));
        assertEquals(answer, one("SELECT answer FROM quiz WHERE question_node_id = 60501 AND answer_id = 1"));
    }

    /** Answers each question of the quiz shown with its first answer; returns the attempt's post. */
    static String playFirstAnswers(MainActivity activity, int questions) throws Exception {
        // Counts the posts already logged so the wait below ends only after a new one.
        int posts = received().split("/quiz_results ", -1).length;
        for (int q = 0; q < questions; q++) {
            // Only radio questions are handled, since the answers are cast to RadioGroup.
            RadioGroup answers = (RadioGroup) shown(activity).getView().findViewById(R.id.answersGroup_fragmentQuestion);
            answers.getChildAt(0).performClick();
            shown(activity).getView().findViewById(R.id.btnNext).performClick();
            idle();
        }
        await(() -> received().split("/quiz_results ", -1).length > posts);
        // The text after the last "/quiz_results " marker is the latest post.
        String[] posted = received().split("/quiz_results ");
        return posted[posted.length - 1];
    }

    @Test
    public void finishingATopicQuizPostsTheAttempt() throws Exception {
        startMain();
        MainActivity activity = launchOnline();
        // Quiz 701 has four questions after the refresh, and answering each with its first option
        // scores 3 of 4, which gives the 75% message.
        await(() -> count("quiz WHERE question_node_id = 70104") == 2);   // quiz 701 now has 4 right answers
        tap(activity, 0);
        tap(activity, 1);
        String posted = playFirstAnswers(activity, 4);
        assertTrue(posted, posted.contains("\"nid\":701"));
        assertTrue(posted, posted.contains("\"question_nid\":70104"));
        TextView message = shown(activity).getView().findViewById(R.id.tvscoreresult);
        assertEquals("မဆိုးပါဘူး။ ထပ်ကြိုးစားပါအုံး။ 75%", message.getText().toString());

        // After a pause of over a second the quiz is replayed, and the replay's post must have
        // answer_timestamp no earlier than time_start.
        Thread.sleep(1100);
        shown(activity).getView().findViewById(R.id.btnpre).performClick();
        posted = playFirstAnswers(activity, 4);
        Matcher start = Pattern.compile("\"time_start\":(\\d+)").matcher(posted);
        Matcher answered = Pattern.compile("\"answer_timestamp\":(\\d+)").matcher(posted);
        assertTrue(start.find() && answered.find());
        assertTrue(Long.parseLong(answered.group(1)) >= Long.parseLong(start.group(1)));
    }

    @Test
    public void theRegisterIconPostsAValidEmailSavesItAndToastsTheReply() throws Exception {
        MainActivity activity = startMain();
        online();
        MainActivity.toolbarimg4result.performClick();
        Dialog level = ShadowDialog.getLatestDialog();

        // An address that is not an email is never posted, and a valid one is posted, saved under
        // EMAIL in REGISTER_EMAIL and answered by a toast.
        submit(level, "not-an-email");
        submit(level, "ana@example.org");
        await(() -> "Thank you, ana@example.org is registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ana@example.org", activity.getSharedPreferences("REGISTER_EMAIL", 0).getString("EMAIL", null));
        assertTrue(received().contains("ana@example.org"));
        assertFalse(received().contains("not-an-email"));

        // Reopening the form shows the saved address.
        level.findViewById(R.id.iv_dialog_regsiter).performClick();
        assertEquals("ana@example.org", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etemailaddress)).getText().toString());
        // Offline, submitting only shows the connection toast.
        offline();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please connect to the internet and try again.", ShadowToast.getTextOfLatestToast());

        // a reply with no double quote (the stand-in's plain download page) still saves the email
        online();
        String url = Config.url_registeremail;
        // The static URL is pointed at the server's plain download page and restored in finally,
        // since later tests share it.
        Config.url_registeremail = SERVER + "/download";
        try {
            submit(level, "ben@example.org");
            await(() -> "ben@example.org".equals(activity.getSharedPreferences("REGISTER_EMAIL", 0).getString("EMAIL", null)));
        } finally {
            Config.url_registeremail = url;
        }
    }

    static void submit(Dialog level, String email) {
        // Each submit opens a new form from the level dialog and submits it.
        level.findViewById(R.id.iv_dialog_regsiter).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etemailaddress)).setText(email);
        form.findViewById(R.id.btnsubmit).performClick();
        idle();
    }

    @Test
    public void aNewerStoreVersionOpensTheUpdatePopupWithWebAndStoreLinks() throws Exception {
        MainActivity activity = launchOnline();
        // Reading the store page, which launchOnline waits for, happens on a thread other than the
        // test's.
        assertNotSame(Thread.currentThread(), storeReader);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup.findViewById(R.id.iv_weblink_update));
        // The web link opens Config.url_downloadlink and closes the popup.
        popup.findViewById(R.id.iv_weblink_update).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.url_downloadlink, web.getDataString());
        assertFalse(popup.isShowing());

        // Under Robolectric Play services answer SERVICE_INVALID: their error dialog, no store page.
        MainActivity again = launchOnline();
        Dialog popup2 = ShadowDialog.getLatestDialog();
        // The store link starts no activity, closes the popup and shows a different dialog.
        popup2.findViewById(R.id.iv_play_update).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(popup2.isShowing());
        assertNotSame(popup2, ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionNamesCompareByNumberPartByPart() {
        // Parts compare as numbers, so 1.10 is above 1.9. A missing part counts as 0, so 1.0
        // equals 1.0.0 but is below 1.0.1, and surrounding spaces are allowed.
        assertEquals(-1, Config.compareVersionNames("1.0", "9.9.9"));
        assertEquals(1, Config.compareVersionNames("1.10", "1.9"));
        assertEquals(0, Config.compareVersionNames("1.0", "1.0.0"));
        assertEquals(-1, Config.compareVersionNames("1.0", "1.0.1"));
        assertEquals(1, Config.compareVersionNames(" 2 ", "1.9.9"));
    }
}
