/*
 * Opens LessonViewActivity through LessonLaunch.openLesson with the sample intent, sometimes
 * altered, and checks its text, its store writes, its countdown, display and orientation handling,
 * and local broadcasts. The timer is driven by hand with ShadowCountDownTimer.invokeTick, whose
 * argument is the milliseconds left. The player is reached through LessonPlayerTest.player. Tests
 * that later destroy, pause or change configuration keep the ActivityController.
 */
package com.bridenex.secureclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridenex.secureclient.LessonLaunch;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The lesson screen as the preview opens it: its details and records, its countdown, its
 * orientation and the notices that reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonViewActivityTest {
    @Rule
    public LessonLaunch launch = new LessonLaunch();

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheLessonAndRecordsTheActivityAndSession() throws Exception {
        LessonViewActivity lesson = LessonLaunch.openLesson(LessonLaunch.sampleIntent()).get();

        assertEquals("Waves and Sound", lesson.lessonTitle.getText().toString());
        assertEquals("Copyright © 2021 by Physics. All rights reserved.", lesson.lessonAuthor.getText().toString());
        // The activity record is expected under the user's activities path, keyed by the lesson's
        // activity id.
        assertEquals("Waves and Sound", FirebaseFirestore.b().docs.get("sipsuru_users/user-001/activities/activity-waves").get("activity_name"));
        boolean sessionWritten = false;
        // Session documents get ids the test does not know, so it scans every stored path for the
        // sessions prefix.
        for (String path : FirebaseFirestore.b().docs.keySet()) {
            sessionWritten |= path.startsWith("sipsuru_users/user-001/sessions/");
        }
        assertTrue(sessionWritten);
        assertNull(latestDialog());
    }

    @Test
    public void emptyLessonClosesAndAnExpiredOneGetsNoTimer() throws Exception {
        Intent empty = LessonLaunch.sampleIntent().putExtra("content", "[]");
        LessonViewActivity lesson = LessonLaunch.openLesson(empty).get();
        AlertDialog dialog = latestDialog();
        assertEquals("Empty lesson", shadowOf(dialog).getTitle().toString());
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(lesson.isFinishing());

        Intent none = LessonLaunch.sampleIntent();
        // Without the content extra at all, the same Empty lesson dialog is expected.
        none.removeExtra("content");
        lesson = LessonLaunch.openLesson(none).get();
        assertEquals("Empty lesson", shadowOf(latestDialog()).getTitle().toString());
        // No assertion follows, so this only requires the player's ready call to return without
        // throwing on an empty lesson.
        LessonPlayerTest.player(lesson).videoPlayerReady("ready");

        Intent expired = LessonLaunch.sampleIntent();
        JSONObject details = new JSONObject(expired.getStringExtra("lesson"));
        // Sets the availability end in the lesson JSON to a value that the test expects to count
        // as already expired.
        details.getJSONObject("availability").put("to", 1000000000L);
        expired.putExtra("lesson", details.toString());
        lesson = LessonLaunch.openLesson(expired).get();
        assertEquals("Lesson has expired!", ShadowToast.getTextOfLatestToast());
        // An expired lesson shows a toast and is expected to get no countdown timer.
        assertNull(lesson.countDownTimer);
    }

    @Test
    public void countdownShowsTheWatchTimeLeftAndTheEndOfAvailability() throws Exception {
        ActivityController<LessonViewActivity> controller = LessonLaunch.openLesson(LessonLaunch.sampleIntent());
        LessonViewActivity lesson = controller.get();
        // The shadow is kept so that the later destroy can be checked against the same timer.
        ShadowCountDownTimer timer = shadowOf(lesson.countDownTimer);

        timer.invokeTick(5000);
        // 01:01:40 is 3700 seconds.
        assertEquals("01:01:40", lesson.timerText.getText().toString());

        // With 1000 ms left, the end of availability is expected to be reached, raising its
        // dialog.
        timer.invokeTick(1000);
        AlertDialog dialog = latestDialog();
        assertEquals("Availability time expired!", shadowOf(dialog).getTitle().toString());
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(lesson.isFinishing());
        controller.destroy();
        assertTrue(timer.isCancelled());
    }

    @Test
    public void countdownStopsWhenTheWatchTimeIsUsedUp() throws Exception {
        LessonViewActivity lesson = LessonLaunch.openLesson(LessonLaunch.sampleIntent()).get();
        LessonViewActivity.PlayerJsInterface player = LessonPlayerTest.player(lesson);

        // The player reports 3700 seconds watched, the same figure the first countdown label
        // showed.
        player.onPlayerUpdate("{\"time_update\": 3700}");
        shadowOf(lesson.countDownTimer).invokeTick(5000);
        AlertDialog dialog = latestDialog();
        assertEquals("Watch time is over", shadowOf(dialog).getTitle().toString());
        // The timer is expected to be cancelled as soon as watch time runs out, before the dialog
        // is answered.
        assertTrue(shadowOf(lesson.countDownTimer).isCancelled());
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void aSecondDisplayClosesTheLesson() throws Exception {
        LessonViewActivity lesson = LessonLaunch.openLesson(LessonLaunch.sampleIntent()).get();
        shadowOf(lesson.countDownTimer).invokeTick(20000);
        assertTrue(!lesson.isFinishing());

        // Robolectric adds a second display from these qualifiers, and the next tick is expected
        // to notice it.
        ShadowDisplayManager.addDisplay("w320dp-h480dp");
        shadowOf(lesson.countDownTimer).invokeTick(20000);
        assertTrue(lesson.isFinishing());
        // The activity is expected to finish with the result code 122334.
        assertEquals(122334, shadowOf(lesson).getResultCode());
    }

    @Test
    public void landscapeHidesTheResourcePanelAndPortraitShowsIt() throws Exception {
        ActivityController<LessonViewActivity> controller = LessonLaunch.openLesson(LessonLaunch.sampleIntent());
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());

        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric's configurationChange recreates the activity unless its manifest entry
        // handles the change, so controller.get() is read again after each change.
        controller.configurationChange(config);
        assertEquals(View.GONE, controller.get().resourceListPanel.getVisibility());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(View.VISIBLE, controller.get().resourceListPanel.getVisibility());
    }

    @Test
    public void noticesReachTheLessonOnlyWhileItIsShown() throws Exception {
        ActivityController<LessonViewActivity> controller = LessonLaunch.openLesson(LessonLaunch.sampleIntent());
        Intent notice = new Intent("INTENT_ACTION_SEND_MESSAGE").putExtra("title", "Live session").putExtra("body", "Starts at 6");

        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(notice);
        // The stub manager posts delivery to the main looper, so the dialog appears only after
        // queued work runs.
        LessonLaunch.idle();
        AlertDialog dialog = latestDialog();
        assertNotNull(dialog);
        assertEquals("Live session", shadowOf(dialog).getTitle().toString());
        assertEquals("Starts at 6", shadowOf(dialog).getMessage().toString());

        ShadowAlertDialog.reset();
        // After pause the lesson is expected to no longer receive the broadcast, so no dialog
        // follows.
        controller.pause();
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(notice);
        LessonLaunch.idle();
        assertNull(latestDialog());
    }
}
