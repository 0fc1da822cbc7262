/*
 * Robolectric tests of the launcher against the local SNTP server from LessonLaunch, covering a
 * normal launch, the update prompt and a missing time server. Each test builds MainActivity from
 * the sample intent and runs the main looper until the expected screen, dialog or toast appears.
 * Shared results are read back from ApiDataProvider's static fields, which the rule partly resets
 * between tests.
 */
package com.bridenex.secureclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.analytics.config.ApiDataProvider;

import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch: the lesson from the intent, the time from the SNTP server, the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public LessonLaunch launch = new LessonLaunch();

    @Test
    public void launchSyncsTimeAndOpensPreviewWithTheExtras() throws Exception {
        // If lastSyncDate came from the device clock, the 5 second check below would be off by
        // years.
        long serverTime = 1893456000000L; // 2030-01-01, far from this machine's clock
        launch.server.setTime(serverTime);
        MainActivity main = LessonLaunch.launch(LessonLaunch.sampleIntent());

        Intent next = LessonLaunch.nextStarted(main);
        assertEquals(LessonPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user-001", next.getStringExtra("user_id"));
        // The launcher finishes itself once it has handed off to the preview.
        assertTrue(main.isFinishing());
        // The 5000 ms margin covers the query's round trip and the wait before the check.
        assertTrue(Math.abs(ApiDataProvider.lastSyncDate.getTime() - serverTime) < 5000);
        assertEquals("Waves and Sound", ApiDataProvider.userDetails.getString("title"));
        assertEquals(2, ApiDataProvider.lessonContent.length());
        assertEquals("activity-waves", ApiDataProvider.activityId);
        assertEquals("student@example.com", ApiDataProvider.email);
    }

    @Test
    public void updateAvailableAsksForTheUpdateOnlineAndToastsOffline() throws Exception {
        // With this flag set, the launch is expected to show an Update available dialog instead of
        // the preview.
        AppUpdateManager.updateAvailable = true;

        MainActivity main = LessonLaunch.launch(LessonLaunch.sampleIntent());
        AlertDialog dialog = waitForDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        // The positive button opens the store page for this package and finishes the launcher.
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bridenex.secureclient", store.getDataString());
        assertTrue(main.isFinishing());

        // ShadowAlertDialog remembers the last dialog across launches, so it is cleared before
        // each new wait.
        ShadowAlertDialog.reset();
        MainActivity again = LessonLaunch.launch(LessonLaunch.sampleIntent());
        // The negative button exits without opening the preview.
        LessonLaunch.click(waitForDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());

        ShadowAlertDialog.reset();
        ConnectivityManager connectivity = (ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launch is expected to toast and show neither a dialog nor
        // the preview.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = LessonLaunch.launch(LessonLaunch.sampleIntent());
        // Gives the background query and the work it posts time to land before the checks.
        LessonLaunch.settle(1500);
        assertEquals("Please check your internet connection and try again!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void noTimeServerShowsNetworkFailedAndNoLesson() throws Exception {
        // Stopping the server makes the query fail; clearing lastSyncDate first shows that a
        // failure leaves it unset.
        launch.server.stop();
        ApiDataProvider.lastSyncDate = null;
        MainActivity main = LessonLaunch.launch(LessonLaunch.sampleIntent());

        AlertDialog dialog = waitForDialog();
        assertEquals("Network failed", shadowOf(dialog).getTitle().toString());
        assertNull(ApiDataProvider.lastSyncDate);
        // Exit is the dialog's positive button; it finishes the launcher and opens nothing.
        LessonLaunch.click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Runs the main thread until a dialog shows; the SNTP query times out after 20 seconds.
     */
    static AlertDialog waitForDialog() throws InterruptedException {
        // The 30 s limit exceeds the query timeout, so a failing query still gets to its dialog
        // before the wait gives up.
        long end = System.currentTimeMillis() + 30000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            LessonLaunch.settle(20);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
