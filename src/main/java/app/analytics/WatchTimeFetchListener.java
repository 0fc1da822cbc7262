/*
 * Decides, from two reads made in sequence, whether the current activity may be opened. The
 * metadata result sets ApiDataProvider.ntpOffset, the allowed watch seconds, and possibly logoUrl.
 * Only after that does it start a read of the user's progress record. The progress read sets
 * lastSyncTime and, when a navigator was given, either opens LessonViewActivity or shows a
 * watch-time-over dialog. A failed read of either kind shows a network or generic error dialog
 * instead.
 */
package app.analytics;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import app.analytics.config.ApiDataProvider;

import app.analytics.navigation.ActivityNavigator;
import app.analytics.navigation.ErrorDialogDismissListener;
import app.analytics.navigation.PreviewDialogDismissListener;

import c.f.a.b.m.d_2;
import c.f.a.b.m.i_2;
import c.f.d.v.j_2;
import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.R;
import com.bridenex.secureclient.ui.LessonViewActivity;

public class WatchTimeFetchListener implements d_2<j_2> {

    public final AnalyticsTracker tracker;
    public final NavigationCallback navigationCallback;

    public WatchTimeFetchListener(AnalyticsTracker analyticsTracker, NavigationCallback callback) {
        this.tracker = analyticsTracker;
        this.navigationCallback = callback;
    }

    @Override
    public void a(i_2<j_2> task) {
        if (task.q()) {
            h_2.l("ZZZZAnalyticsLog", task.m().d() + " => " + task.m().b());
            // The activity-specific key wins over the default key; if neither exists, 60 × 60 × 4
            // = 14400 seconds is used.
            long ntpOffset = 60 * 60 * 4;
            if(task.m().a(ApiDataProvider.activityId + "_watch_seconds")) {
                ntpOffset = task.m().e(ApiDataProvider.activityId + "_watch_seconds");
            } else if(task.m().a("default_watch_seconds")) {
                ntpOffset = task.m().e("default_watch_seconds");
            }
            ApiDataProvider.ntpOffset = ntpOffset;

            // The poster URL is replaced only when one of the two keys exists; otherwise
            // ApiDataProvider.logoUrl keeps its previous value. A stored value that is not a
            // String makes the cast throw.
            String logoUrl = null;
            if(task.m().a(ApiDataProvider.activityId + "_player_poster")) {
                logoUrl = (String) task.m().f(ApiDataProvider.activityId + "_player_poster");
                ApiDataProvider.logoUrl = logoUrl;
            } else if(task.m().a("default_player_poster")) {
                logoUrl = (String) task.m().g("default_player_poster", String.class);
                ApiDataProvider.logoUrl = logoUrl;
            }

            // This read starts only after the allowance is stored, and its path matches the one
            // updateWatchTime writes to.
            tracker.firestore
                    .a("sipsuru_activities")
                    .d(ApiDataProvider.activityId)
                    .a("users")
                    .d(ApiDataProvider.userId)
                    .b()
                    .c(new d_2<j_2>() {
                        @Override
                        public void a(i_2<j_2> task) {
                            if (task.q()) {
                                h_2.l("ZZZZAnalyticsLog", task.m().d() + " => " + task.m().b());
                                long lastWatchTime = 0;
                                // A record without this value counts as 0 seconds watched.
                                if (task.m().a("consumed_watch_seconds")) {
                                    lastWatchTime = task.m().e("consumed_watch_seconds");
                                }
                                ApiDataProvider.lastSyncTime = lastWatchTime;

                                // Without a navigator, the values are still stored but nothing is
                                // opened or shown. Any other NavigationCallback type fails the
                                // cast with ClassCastException.
                                if (navigationCallback != null) {
                                    ActivityNavigator navigator = (ActivityNavigator) navigationCallback;
                                    // An allowance of 14400 with 7200 consumed gives 50, so the
                                    // lesson opens. With 14400 consumed it gives 100 and the
                                    // dialog is shown, as it is for any zero allowance.
                                    if (AnalyticsTracker.calculateWatchedPercentage(ApiDataProvider.ntpOffset, ApiDataProvider.lastSyncTime) < 100) {
                                        Intent intent = new Intent(navigator.activity.context, LessonViewActivity.class);
                                        navigator.activity.startActivity(intent);
                                    } else {
                                        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(navigator.activity.context);
                                        builder.a.e = "Watch time is over";
                                        // The allowance in seconds is multiplied by 1000 before it
                                        // is passed to h_2.i.
                                        String message = "You have consumed "
                                                + h_2.i(ApiDataProvider.ntpOffset * 1000L)
                                                + " which is 100% of your available watch time ";
                                        AlertController.b_2 alertParams = builder.a;
                                        alertParams.g = message;
                                        alertParams.n = true;
                                        alertParams.c = R.mipmap.ic_launcher3;
                                        alertParams.h = "Okay";
                                        alertParams.i = PreviewDialogDismissListener.instance;
                                        builder.a().show();
                                    }
                                }
                            } else {
                                // A failed progress read is reported as a failed metadata read is.
                                WatchTimeFetchListener.this.a(task);
                            }
                        }
                    });
        } else {
            // Reached for a failed metadata read and, through the self-call above, for a failed
            // progress read; task.l() goes to both calls.
            h_2.J("ZZZZAnalyticsLog", "readActivityMetaData" + " Error getting documents." + task.l());
            h_2.I("ZZZZAnalyticsLog", task.l());

            if (navigationCallback != null) {
                ActivityNavigator navigator = (ActivityNavigator) navigationCallback;
                b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(navigator.activity.context);
                AlertController.b_2 alertParams = builder.a;
                String message;
                // Only the title and message depend on navigator.activity.isOffline(); both
                // variants share the icon, button text and ErrorDialogDismissListener.
                if (navigator.activity.isOffline()) {
                    alertParams.e = "Network failed";
                    message = "Please check your Internet connection and try again!";
                } else {
                    alertParams.e = "Something went wrong";
                    message = "Please try again later or contact Brightpath help desk";
                }
                alertParams.g = message;
                alertParams.n = true;
                alertParams.c = R.mipmap.ic_launcher3;
                alertParams.h = "Okay";
                alertParams.i = ErrorDialogDismissListener.instance;
                builder.a().show();
            }
        }
    }
}
