/*
 * Drives LessonPreviewActivity under Robolectric with documents stored through LessonLaunch.put,
 * then checks its views, the dialogs it raises and the activities it starts. Tests store their
 * documents in the sipsuru_ collections before opening the preview with openPreview. They read
 * results from view children, Robolectric shadows, the store's docs map and ApiDataProvider
 * fields. Hidden documents, a notice id in the intent, per-activity watch settings and failed
 * reads are covered.
 */
package com.bridenex.secureclient.ui;

import static com.bridenex.secureclient.LessonLaunch.fields;
import static com.bridenex.secureclient.LessonLaunch.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.config.ApiDataProvider;
import app.analytics.navigation.NoticeListCallback;

import com.bridenex.secureclient.LessonLaunch;
import com.bridenex.secureclient.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * The lesson preview as the launcher opens it: notices, slides, the saved user and the watch time
 * gate of its Start button.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonPreviewActivityTest {
    @Rule
    public LessonLaunch launch = new LessonLaunch();

    /**
     * Returns the LessonPreviewActivity that LessonLaunch.follow reaches from launching this
     * intent, so tests work on the instance that the launch produced.
     */
    LessonPreviewActivity openPreview(Intent intent) throws Exception {
        return LessonLaunch.follow(LessonLaunch.launch(intent), LessonPreviewActivity.class).get();
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noticesAreListedInOrderWithoutHiddenOnesAndTheGivenOneOpens() throws Exception {
        // n2 carries hide true and must not be listed; n3 has no author field and no link.
        put("sipsuru_notices", "n1", fields("poster_title", "Exam dates", "poster_message", "See the list", "link", "https://lessons.example/exams"));
        put("sipsuru_notices", "n2", fields("poster_title", "Old", "hide", true));
        put("sipsuru_notices", "n3", fields("poster_title", "Room change", "poster_message", "Hall B", "date_created", 1765584000000L));
        // The notice_id extra names n3, so opening the preview is expected to show n3 in a dialog
        // at once and then leave noticeId null.
        Intent intent = LessonLaunch.sampleIntent().putExtra("notice_id", "n3");
        LessonPreviewActivity preview = openPreview(intent);

        assertEquals("Room change", shadowOf(latestDialog()).getTitle().toString());
        assertNull(preview.noticeId);
        assertEquals(2, preview.notices.size());
        // The stub RecyclerView is a ScrollView whose only child is the LinearLayout holding one
        // bound view per item, so child 0 is the row list.
        ViewGroup rows = (ViewGroup) preview.recyclerView.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Exam dates", ((TextView) rows.getChildAt(0).findViewById(R.id.posterTitle)).getText().toString());
        // n2 is hidden, so row 1 is n3, which stores no author; its row is expected to show the
        // name Notice Bot.
        assertEquals("Notice Bot", ((TextView) rows.getChildAt(1).findViewById(R.id.authorName)).getText().toString());

        put("sipsuru_notices", "n4", fields("poster_title", "Lab open"));
        FirebaseFirestore.b().a("sipsuru_notices").b().c(new NoticeListCallback(preview));
        LessonLaunch.idle();
        // The rows reference stays valid because the stub's bindAll clears and refills its one
        // LinearLayout; n1, n3 and the new n4 make three rows.
        assertEquals(3, rows.getChildCount());

        rows.getChildAt(0).performClick();
        AlertDialog notice = latestDialog();
        assertEquals("Exam dates", shadowOf(notice).getTitle().toString());
        assertEquals("See the list", shadowOf(notice).getMessage().toString());
        LessonLaunch.click(notice, AlertDialog.BUTTON_POSITIVE);
        // The positive button of n1's dialog is expected to start an activity whose data is n1's
        // link.
        assertEquals("https://lessons.example/exams", shadowOf(preview).getNextStartedActivity().getDataString());

        // Opening the preview is also expected to save the user in the docs map under the path
        // sipsuru_users/user-001.
        Map<String, Object> user = FirebaseFirestore.b().docs.get("sipsuru_users/user-001");
        assertEquals("Nimal", user.get("first_name"));
        assertEquals("student@example.com", user.get("user_email"));
    }

    @Test
    public void slidesLeaveOutHiddenOnesAndATapViewsTheLink() throws Exception {
        put("sipsuru_slides", "s1", fields("image_uri", "https://lessons.example/a.png", "caption", "Waves", "link", "https://lessons.example/waves"));
        put("sipsuru_slides", "s2", fields("image_uri", "https://lessons.example/b.png", "caption", "Hidden", "hide", true));
        put("sipsuru_slides", "s3", fields("image_uri", "https://lessons.example/c.png", "caption", "Sound"));
        LessonPreviewActivity preview = openPreview(LessonLaunch.sampleIntent());

        // With slides present the thumbnail is expected hidden; the empty-store test expects it
        // shown.
        assertEquals(View.GONE, preview.findViewById(R.id.imgLessonThumbnail).getVisibility());
        assertEquals(2, preview.slides.size());
        ViewGroup pages = (ViewGroup) preview.imageSlider.getChildAt(0);
        pages.getChildAt(0).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so the check below
        // sees only what the tap on s3 started.
        assertEquals("https://lessons.example/waves", shadowOf(preview).getNextStartedActivity().getDataString());
        pages.getChildAt(1).performClick();
        // s3 has no link, so its tap is expected to start nothing.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void emptyStoreShowsTheThumbnailAndTheEmptyNoticeBoard() throws Exception {
        LessonPreviewActivity preview = openPreview(LessonLaunch.sampleIntent());

        assertEquals(View.VISIBLE, preview.findViewById(R.id.imgLessonThumbnail).getVisibility());
        assertEquals(View.VISIBLE, preview.animationView.getVisibility());
    }

    @Test
    public void startOpensTheLessonWithTheActivitysOwnAllowanceAndPoster() throws Exception {
        // Keys prefixed with activity-waves, the sample lesson's activity, are expected to win
        // over the default_ ones: 5400 over 100 seconds and waves.png over default.png.
        put("sipsuru_configs", "activity_meta_data", fields("default_watch_seconds", 100,
                "activity-waves_watch_seconds", 5400, "default_player_poster", "default.png",
                "activity-waves_player_poster", "waves.png"));
        put("sipsuru_activities/activity-waves/users", "user-001", fields("consumed_watch_seconds", 200));
        LessonPreviewActivity preview = openPreview(LessonLaunch.sampleIntent());

        preview.findViewById(R.id.btnStart).performClick();
        LessonLaunch.idle();
        assertEquals(LessonViewActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The allowance 5400 is expected in ntpOffset, the consumed 200 in lastSyncTime and the
        // poster in logoUrl.
        assertEquals(5400, ApiDataProvider.ntpOffset);
        assertEquals(200, ApiDataProvider.lastSyncTime);
        assertEquals("waves.png", ApiDataProvider.logoUrl);
    }

    @Test
    public void startWithTheWatchTimeUsedUpShowsTheAllowance() throws Exception {
        put("sipsuru_configs", "activity_meta_data", fields("default_watch_seconds", 3600));
        put("sipsuru_activities/activity-waves/users", "user-001", fields("consumed_watch_seconds", 3600));
        LessonPreviewActivity preview = openPreview(LessonLaunch.sampleIntent());

        preview.findViewById(R.id.btnStart).performClick();
        LessonLaunch.idle();
        AlertDialog dialog = latestDialog();
        assertEquals("Watch time is over", shadowOf(dialog).getTitle().toString());
        // Only a default allowance of 3600 seconds is set and all 3600 are used: 3600 seconds
        // format as 01:00:00, 3600 of 3600 is 100%, and the trailing space is part of the expected
        // text.
        assertEquals("You have consumed 01:00:00 which is 100% of your available watch time ", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void failedReadsTellOfflineFromOtherFailures() throws Exception {
        LessonPreviewActivity preview = openPreview(LessonLaunch.sampleIntent());
        preview.findViewById(R.id.btnStart).performClick();
        // The store's network is turned off after the first press and is not turned back on for
        // the later presses.
        FirebaseFirestore.b().disableNetwork();
        LessonLaunch.idle();
        // While the connectivity shadow still reports an active network, a failed read is expected
        // to give the generic title.
        assertEquals("Something went wrong", shadowOf(latestDialog()).getTitle().toString());
        // Reset so the next check cannot pass on the dialog already shown.
        ShadowAlertDialog.reset();

        preview.findViewById(R.id.btnStart).performClick();
        LessonLaunch.idle();
        assertEquals("Something went wrong", shadowOf(latestDialog()).getTitle().toString());

        ConnectivityManager connectivity = (ConnectivityManager) preview.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the same failure is expected to be titled Network failed,
        // so the title depends on connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        preview.findViewById(R.id.btnStart).performClick();
        LessonLaunch.idle();
        assertEquals("Network failed", shadowOf(latestDialog()).getTitle().toString());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
