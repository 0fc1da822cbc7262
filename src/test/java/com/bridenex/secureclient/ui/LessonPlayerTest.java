/*
 * Robolectric tests that open a lesson through the whole launch with LessonLaunch.openLesson,
 * where the store allows 3800 seconds and 100 are already used. They then drive LessonViewActivity
 * directly. The JavaScript bridge registered as SecureClient is called as the page would call it,
 * and a WebView shadow records each script the activity evaluates so the tests can compare them.
 * Watch-time saves are read back from the stub store's document map. The PDF flow goes through the
 * save-as result, the download manager shadow and a completion broadcast.
 */
package com.bridenex.secureclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridenex.secureclient.LessonLaunch;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lesson's player bridge, its saved watch time, and its files with the PDF download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LessonPlayerTest.ScriptLog.class)
public class LessonPlayerTest {
    /**
     * Starts the local time server and resets the store, tracker and update flag before each test.
     */
    @Rule
    public LessonLaunch launch = new LessonLaunch();

    /**
     * Keeps every script that the page is asked to run.
     */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * There is one list per WebView shadow, so each lesson's scripts are kept apart.
         */
        public final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // The stock shadow still handles the call after it is recorded.
            super.evaluateJavascript(script, callback);
        }
    }

    static LessonViewActivity.PlayerJsInterface player(LessonViewActivity lesson) {
        // Fetches the object the activity registered as SecureClient, so tests call it the way the
        // page does.
        return (LessonViewActivity.PlayerJsInterface) shadowOf(lesson.webView).getJavascriptInterface("SecureClient");
    }

    static Map<String, Object> watchTime() {
        // The watch-time document for the sample user and activity, read directly from the stub
        // store's map.
        return FirebaseFirestore.b().docs.get("sipsuru_activities/activity-waves/users/user-001");
    }

    @Test
    public void playerReadyStartsTheVideoWithTheWatermarkAndReplaysOnce() throws Exception {
        // The first name carries HTML tags to check how the watermark escapes them.
        LessonViewActivity lesson = LessonLaunch.openLesson(LessonLaunch.sampleIntent().putExtra("first_name", "<b>Nimal</b>")).get();
        List<String> scripts = ((ScriptLog) org.robolectric.shadow.api.Shadow.extract(lesson.webView)).scripts;

        player(lesson).videoPlayerReady("ready");
        LessonLaunch.idle();
        // The first script starts the player with the first file's URI and its key in a JSON
        // object, with slashes escaped as in JSON.
        assertEquals("initPlayer(\"https:\\/\\/media.example\\/lessons\\/waves.mp4\",{\"key\":\"k-123\"})", scripts.get(0));
        // The watermark holds the email, an escaped line break, then the first name with its tags
        // turned into entities, followed by the last name.
        assertEquals("document.getElementById('watermark').innerHTML =\"student@example.com<\\/br>&lt;b&gt;Nimal&lt;\\/b&gt;.Perera\";", scripts.get(1));

        player(lesson).onPlayerError("decode");
        player(lesson).onPlayerError("decode");
        LessonLaunch.idle();
        // Two errors in a row raise the script count from two to four.
        assertEquals(4, scripts.size());

        // Bridge methods arrive off the main thread, so the dialog must be posted; idle then runs
        // it.
        Thread bridge = new Thread(() -> player(lesson).notSupported());
        bridge.start();
        bridge.join();
        LessonLaunch.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsupported components!", shadowOf(dialog).getTitle().toString());
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Dismissing the dialog closes it but leaves the lesson screen open.
        assertFalse(lesson.isFinishing());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the activity replaces the page with an offline
        // message.
        shadowOf(lesson.webView).getWebViewClient().onReceivedError(lesson.webView, -2, "offline", "https://lessons.example/");
        assertTrue(shadowOf(lesson.webView).getLastLoadData().data.contains("Please check your internet connection"));
    }

    @Test
    public void watchTimeIsSavedEachMinuteAndOnPause() throws Exception {
        ActivityController<LessonViewActivity> controller = LessonLaunch.openLesson(LessonLaunch.sampleIntent());
        LessonViewActivity.PlayerJsInterface player = player(controller.get());

        // A time_update of 60 on top of the stored 100 gives 160 consumed. The total of 3800 comes
        // from default_watch_seconds, and 160 of 3800 is 4.2 percent, which rounds up to 5.
        player.onPlayerUpdate("{\"time_update\": 60, \"currentTime\": 75}");
        assertEquals(160L, watchTime().get("consumed_watch_seconds"));
        assertEquals(3800L, watchTime().get("total_watch_seconds"));
        assertEquals(5, watchTime().get("watched_percentage"));

        // time_update is the session's running total: 90 is not written right away, and the pause
        // then saves 100 plus 90, which is 190, not 160 plus 90.
        player.onPlayerUpdate("{\"time_update\": 90}");
        assertEquals(160L, watchTime().get("consumed_watch_seconds"));
        controller.pause();
        assertEquals(190L, watchTime().get("consumed_watch_seconds"));
    }

    @Test
    public void aPdfEntryIsSavedDownloadedAndShown() throws Exception {
        LessonViewActivity lesson = LessonLaunch.openLesson(LessonLaunch.sampleIntent()).get();
        // The rows are the children of the list's first child, in content order.
        ViewGroup rows = (ViewGroup) LessonViewActivity.fileListFragment.recyclerView.getChildAt(0);
        assertEquals("Lecture video", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("Lecture notes", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        // Tapping the PDF entry first asks where to save it, using request code 1222.
        ShadowActivity.IntentForResult saveAs = shadowOf(lesson).getNextStartedActivityForResult();
        assertEquals(1222, saveAs.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saveAs.intent.getAction());

        // Returning a document URI starts a download of the entry's content_uri.
        shadowOf(lesson).receiveResult(saveAs.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents/notes.pdf")));
        assertEquals("https://media.example/lessons/waves-notes.pdf",
                shadowOf(shadowOf(lesson.downloadManager).getRequest(lesson.downloadId)).getUri().toString());
        // The activity records a local path for each download id. Since no real download runs, the
        // test writes a one-page PDF there itself.
        File saved = new File(lesson.downloadPaths.get(String.valueOf(lesson.downloadId)));
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), ("%PDF-1.4\n1 0 obj <</Type /Pages /Kids [2 0 R] /Count 1>> endobj\n"
                + "2 0 obj <</Type /Page /Parent 1 0 R>> endobj\n%%EOF").getBytes(StandardCharsets.US_ASCII));

        // Sent as the download manager would on completion; the receiver looks up this id's path
        // and loads the file.
        lesson.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lesson.downloadId));
        LessonLaunch.idle();
        assertEquals(1, LessonViewActivity.pdfViewFragment.pdfView.getPageCount());
        // The one-page file is loaded and the pager has moved to the PDF page.
        assertEquals(1, lesson.viewPager.getCurrentItem());

        // Back from the PDF page returns to page 0; a second back finishes the lesson.
        lesson.onBackPressed();
        assertEquals(0, lesson.viewPager.getCurrentItem());
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
    }
}
