package com.bridenex.secureclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.analytics.AnalyticsTracker;
import app.analytics.config.ApiDataProvider;

import c.f.d.v.z;

import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.bridenex.secureclient.ui.LessonViewActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.firestore.FirebaseFirestore;

import ntp.SntpServer;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Does the host's part of a launch for the start and the tests: the SNTP server on this machine,
 * the store, the launch intent, and each activity that the app asks for. Used as a test rule.
 */
public class LessonLaunch extends ExternalResource {
    public SntpServer server;

    @Override
    protected void before() {
        // A fresh local time server for each test.
        server = new SntpServer();
        // ntpHost is static, so this stays in force after the test ends.
        ApiDataProvider.ntpHost = "localhost";
        // Clears documents and the tracker singleton left by earlier tests, since both outlive a
        // test in this process.
        FirebaseFirestore.b().clearPersistence();
        FirebaseFirestore.b().enableNetwork();
        AnalyticsTracker.instance = null;
        // Tests that want the update dialog set this after the rule has run.
        AppUpdateManager.updateAvailable = false;
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static JSONObject readJson(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * The sample lesson as the launch intent's extras; lesson and content are JSON text.
     */
    public static Intent sampleIntent() throws Exception {
        JSONObject sample = readJson("stubs/data/lesson.json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (Iterator<String> keys = sample.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value becomes a string extra, because MainActivity reads only string extras;
            // lesson and content become JSON text.
            intent.putExtra(key, sample.get(key).toString());
        }
        return intent;
    }

    public static void put(String collection, String id, Map<String, Object> data) {
        FirebaseFirestore.b().a(collection).d(id).c(data, z.c_4);
    }

    public static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments come in key, value pairs; an odd count throws, and keys must be strings.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Fills the store with the collections of a JSON file: {collection: {id: {field: value}}}.
     */
    public static void fillStore(String path) throws Exception {
        JSONObject store = readJson(path);
        for (Iterator<String> collections = store.keys(); collections.hasNext(); ) {
            String collection = collections.next();
            JSONObject documents = store.getJSONObject(collection);
            for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject document = documents.getJSONObject(id);
                Map<String, Object> data = new HashMap<>();
                for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values are stored as org.json parsed them, so nested objects stay
                    // JSONObject.
                    data.put(key, document.get(key));
                }
                put(collection, id, data);
            }
        }
    }

    /**
     * Runs the main thread until the activity starts another one, or ten seconds pass.
     */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        // Null after ten seconds. The main looper runs between polls because the launch posts to
        // it from other threads.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        return next;
    }

    /**
     * Runs the main thread for a while, for work that other threads post to it.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Runs at least once, even for zero milliseconds.
        do {
            idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the activity to start the expected one, then creates, starts and resumes it.
     */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) throws InterruptedException {
        Intent next = nextStarted(from);
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        // Lets work posted during setup run before the caller looks at the screen.
        idle();
        return controller;
    }

    /**
     * Taps a dialog button; the dialog hands the click on through the main thread.
     */
    public static void click(android.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /**
     * Launches the intent's lesson and opens it from the preview with the store's allowance of
     * 3800 seconds, 100 of them used.
     */
    public static ActivityController<LessonViewActivity> openLesson(Intent intent) throws InterruptedException {
        put("sipsuru_configs", "activity_meta_data", fields("default_watch_seconds", 3800));
        // activity-waves and user-001 match the sample's activity_id and user_id, so these are the
        // documents the check reads: 3800 - 100 leaves 3700 seconds.
        put("sipsuru_activities/activity-waves/users", "user-001", fields("consumed_watch_seconds", 100));
        LessonPreviewActivity preview = follow(launch(intent), LessonPreviewActivity.class).get();
        preview.findViewById(R.id.btnStart).performClick();
        return follow(preview, LessonViewActivity.class);
    }

    public static MainActivity launch(Intent intent) {
        // Builds, creates, starts and resumes the launcher, which starts the time query.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return main;
    }
}
