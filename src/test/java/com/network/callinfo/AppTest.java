/*
 * Robolectric tests that drive the real screens from the launcher on, each against a BackendServer
 * on a free port with a temporary config file and video folder. The helpers chain the flow:
 * openSpa starts the server, clicks Start and builds FRSpa; openSearch clicks its button; searched
 * waits for the list and the delay; openCall gives the media player the chosen video. Answers
 * arrive from other threads, so waitFor polls while idling the main looper.
 */
package com.network.callinfo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import ads.AdUnitIds;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Each job through the screens as they open each other. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The token most tests give the server. wrongTokenStartsNoCall gives it another one, so the
     * app's POST for the list gets a 401.
     */
    private static final String TOKEN = "YOUR_API_TOKEN";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * One per test, stopped after it. FRSpa.baseUrl is static and outlives a test, so openSpa
     * points it at each new server.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void noticeShowsUntilAccepted() {
        FRStart start = launch();
        assertTrue(start.noticeDialog.isShowing());
        start.noticeDialog.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(start.noticeDialog.isShowing());
        // Robolectric resets prefs only between tests, so a second launch here proves the
        // acceptance was stored.
        assertNull(launch().noticeDialog);
    }

    @Test
    public void startOfflineToastsAndStays() {
        // With no active network, isConnected is false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FRStart start = launch();
        assertTrue(clickStart().isShowing());
        assertFalse(start.isFinishing());
        assertEquals("Please turn on your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adConfigOfTwoEntriesFillsIdsAndTable() throws Exception {
        JSONArray config = new JSONArray();
        for (int entry = 1; entry <= 2; entry++) {
            JSONObject ids = new JSONObject();
            for (Field field : AdUnitIds.class.getFields()) {
                // Each value is the entry number plus the key; for example, entry 2 gives
                // admobBanner the value 2admob_banner.
                ids.put(key(field), entry + key(field));
            }
            config.put(ids);
        }
        SQLiteDatabase db = openSpa(config.toString(), TOKEN).dbHelper.getReadableDatabase();
        // The rows are written only after the answer is handled on the main looper, so the test
        // polls until both rows are there.
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "adview") == 2);
        try (Cursor rows = db.rawQuery("select * from adview", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToLast();
            for (Field field : AdUnitIds.class.getFields()) {
                // Both the static field and the last row must hold entry 2's values.
                assertEquals("2" + key(field), field.get(null));
                assertEquals("2" + key(field), rows.getString(rows.getColumnIndexOrThrow(key(field))));
            }
        }
    }

    @Test
    public void badConfigAndHttpErrorReachOnAdConfigFailed() throws Exception {
        // The server wraps the text as {"message": not json}, which is not valid JSON.
        openSpa("not json", TOKEN);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the ad config", ShadowToast.getTextOfLatestToast());

        // Cleared so the wait below cannot see the first toast.
        ShadowToast.reset();
        // No context matches /missing/adview, so HttpServer answers 404.
        FRSpa.baseUrl += "missing/";
        Robolectric.buildActivity(FRSpa.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the ad config", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoListOpensCallWithOneOfItsUrls() throws Exception {
        Intent call = shadowOf(searched()).getNextStartedActivity();
        assertEquals(FRVideoCall.class.getName(), call.getComponent().getClassName());
        assertTrue(videoUrls().contains(call.getStringExtra("url")));
    }

    @Test
    public void wrongTokenStartsNoCall() throws Exception {
        FRSrching searching = openSearch("another token");
        waitFor(() -> searching.isLoaded);
        // The delay runs endSearch whether or not isLoaded ever turned true.
        idle(FRSrching.SEARCH_DELAY_MS);
        assertTrue(searching.isFinishing());
        assertNull(shadowOf(searching).getNextStartedActivity());
        assertEquals("No video could be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callEndsWithPlayback() throws Exception {
        FRVideoCall call = openCall();
        // Advances past the 1000 ms set in openCall, so the playback finishes.
        idle(2000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void cancelKeepsCallAndBlockEndsIt() throws Exception {
        FRVideoCall call = openCall();
        // The content view's first child is the button row, and its child 0 is Report.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        call.reportDialog.getButton(BUTTON_NEGATIVE).performClick();
        assertFalse(call.reportDialog.isShowing());
        assertFalse(call.isFinishing());

        buttons.getChildAt(0).performClick();
        assertTrue(call.reportDialog.isShowing());
        call.reportDialog.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(call.reportDialog.isShowing());
        assertEquals("User Blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }

    private static FRStart launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest makes FRStart the launcher.
        assertEquals(FRStart.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FRStart.class, intent).setup().get();
    }

    private static AlertDialog clickStart() {
        // Index 0 is the first dialog shown in this test, which is Start, because onCreate shows
        // it before the notice.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes out the next started intent, and builds the screen from it so that extras such as
        // url reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private FRSpa openSpa(String adConfig, String token) throws Exception {
        Path videos = folder.newFolder().toPath();
        // b is written before a, so the a, b order that videoUrls expects can only come from the
        // server's sort.
        Files.write(videos.resolve("b.mp4"), new byte[] {2});
        Files.write(videos.resolve("a.mp4"), new byte[] {1});
        Path config = Files.writeString(folder.newFile().toPath(), adConfig);
        server = BackendServer.start(0, config, videos, token);
        // Set before launch, so FRSpa's request reaches this server.
        FRSpa.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        FRStart start = launch();
        // The online path: the Start dialog closes and FRStart finishes.
        assertFalse(clickStart().isShowing());
        assertTrue(start.isFinishing());
        return next(start, FRSpa.class);
    }

    private FRSrching openSearch(String token) throws Exception {
        // An empty config array, since these tests need only the button.
        FRSpa spa = openSpa("[]", token);
        ((ViewGroup) spa.findViewById(android.R.id.content)).getChildAt(0).performClick();
        return next(spa, FRSrching.class);
    }

    private FRSrching searched() throws Exception {
        FRSrching searching = openSearch(TOKEN);
        waitFor(() -> searching.isLoaded);
        assertEquals(videoUrls(), searching.urlList);
        // Lets the 3000 ms delay pass, so endSearch runs.
        idle(FRSrching.SEARCH_DELAY_MS);
        return searching;
    }

    /** FRVideoCall as FRSrching opens it, its video known to the host's player, 1 s long. */
    private FRVideoCall openCall() throws Exception {
        FRSrching searching = searched();
        // Peeked, not taken, so next() can still take it.
        String url = shadowOf(searching).peekNextStartedActivity().getStringExtra("url");
        // Without media info for its source, Robolectric's media player does not play the URL.
        // MediaInfo(1000, 0) means 1000 ms long with no delay to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return next(searching, FRVideoCall.class);
    }

    private static List<String> videoUrls() {
        // Built from the current baseUrl, which matches the base the server puts in its list.
        return List.of(FRSpa.baseUrl + "videos/a.mp4", FRSpa.baseUrl + "videos/b.mp4");
    }

    private static void idle(long ms) {
        // Moves the looper's clock forward and runs every task that falls due, such as the delayed
        // endSearch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String key(Field field) {
        // Adds an underscore only between a lower-case letter and an upper-case one, then lowers
        // all: admobIntervid1 becomes admob_intervid1, and loadersec stays as it is.
        return field.getName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
    }

    /** Idles the main looper, where Volley answers, until done or 5 s have passed. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // It never fails by itself: after 100 rounds, at least 5 s of sleep, it just returns, and
        // the caller's asserts decide the result.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
