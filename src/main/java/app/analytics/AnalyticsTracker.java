/*
 * Writes session records and per-activity watch progress to Firestore, and starts the metadata
 * read that decides whether a lesson may open. Callers reach one shared tracker through
 * getInstance, and its firestore handle is created once, when the tracker is constructed.
 * updateWatchTime and WatchTimeFetchListener share state through ApiDataProvider's static fields.
 * The listener stores the allowed watch seconds in ntpOffset, and updateWatchTime reports whatever
 * value is there at call time. Both write methods return nothing, so a write's outcome reaches
 * only the listeners attached to its task.
 */
package app.analytics;

import android.text.format.DateFormat;

import app.analytics.config.ApiDataProvider;

import c.f.a.b.m.h0;
import c.f.d.y.f0.h_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Analytics tracker that stores session and watch time data in Firebase Firestore.
 */
public class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public FirebaseFirestore firestore = FirebaseFirestore.b();

    /**
     * Creates the single tracker on first use; synchronized so two threads calling at once cannot
     * each construct one.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * Acts only when sessionData holds "start_time" and otherwise writes nothing. The caller's map
     * is changed in place by the added "end_timestamp". start_time and end_time must be Date
     * values, or the casts throw ClassCastException.
     */
    public void updateSession(Map<String, Object> sessionData) {
        h_2.l("ZZZZAnalyticsLog", "updateSession in");
        if (sessionData.containsKey("start_time")) {
            if (sessionData.containsKey("end_time")) {
                // end_timestamp wraps end_time when present and otherwise the current moment, so a
                // session without an end is recorded as ending at this call.
                sessionData.put("end_timestamp", new c.f.d.k((Date) sessionData.get("end_time")));
            } else {
                sessionData.put("end_timestamp", new c.f.d.k((new Date())));
            }
            Date timestamp = (Date) sessionData.get("start_time");
            // The start time, formatted with a 12-hour clock and an AM/PM marker, becomes the last
            // path segment: a 14:05:09 start ends in "02:05:09 PM". Two sessions that start in the
            // same second therefore share one path.
            final String logsTime = DateFormat.format("yyyy-MM-dd hh:mm:ss a", timestamp).toString();
            c.f.a.b.m.i_2<Void> task = firestore.a("sipsuru_users")
                .d(ApiDataProvider.userId)
                .a("sessions")
                .d(logsTime)
                .c(sessionData, c.f.d.v.z.c_4);
            c.f.a.b.m.f_2 successListener = new c.f.a.b.m.f_2() {
                @Override
                public void d(Object result) {
                    h_2.l("ZZZZAnalyticsLog", "updateSession DocumentSnapshot added with ID");
                }
            };
            // requireNonNull throws NullPointerException before any listener is attached if the
            // write call returned null.
            h0<Void> taskImpl = (h0) task;
            Objects.requireNonNull(taskImpl);
            Executor executor = c.f.a.b.m.k.a;
            taskImpl.h(executor, successListener);
            taskImpl.f(executor, new c.f.a.b.m.e_2() {
                @Override
                public void a(Exception e) {
                    h_2.t0("ZZZZAnalyticsLog", "updateSession Error adding document");
                    h_2.I("ZZZZAnalyticsLog", e);
                }
            });
        }
    }

    /**
     * Reads the activity metadata; the listener then checks the watch time and navigates.
     */
    public void readActivityMetaData(NavigationCallback navigationCallback) {
        h_2.l("ZZZZAnalyticsLog", "readActivityMetaData in");
        firestore.a("sipsuru_configs").d("activity_meta_data").b()
                .c(new WatchTimeFetchListener(this, navigationCallback));
    }

    /**
     * Builds one progress record for the current user and activity from ApiDataProvider fields and
     * writes it under activityId, "users", userId, so repeated calls for the same pair target the
     * same path.
     */
    public void updateWatchTime(long consumedTimeSeconds) {
        Map<String, Object> activityUpdate = new HashMap<>();
        activityUpdate.put("user_id", ApiDataProvider.userId);
        activityUpdate.put("user_email", ApiDataProvider.email);
        activityUpdate.put("course_id", ApiDataProvider.courseId);
        activityUpdate.put("activity_id", ApiDataProvider.activityId);
        activityUpdate.put("total_watch_seconds", ApiDataProvider.ntpOffset);
        activityUpdate.put("consumed_watch_seconds", consumedTimeSeconds);
        // Example: an ntpOffset of 14400 with 3600 consumed gives 25.
        int watchedPercentage = calculateWatchedPercentage(ApiDataProvider.ntpOffset, consumedTimeSeconds);
        activityUpdate.put("watched_percentage", watchedPercentage);

        c.f.a.b.m.i_2<Void> task = firestore.a("sipsuru_activities")
                .d(ApiDataProvider.activityId)
                .a("users")
                .d(ApiDataProvider.userId)
                .c(activityUpdate, c.f.d.v.z.c_4);
        c.f.a.b.m.f_2 successListener = new c.f.a.b.m.f_2() {
            @Override
            public void d(Object result) {
                h_2.l("ZZZZAnalyticsLog", "updateWatchTime DocumentSnapshot added with ID");
            }
        };
        h0<Void> taskImpl = (h0) task;
        Objects.requireNonNull(taskImpl);
        Executor executor = c.f.a.b.m.k.a;
        taskImpl.h(executor, successListener);
        taskImpl.f(executor, new c.f.a.b.m.e_2() {
            @Override
            public void a(Exception e) {
                h_2.t0("ZZZZAnalyticsLog", "updateWatchTime Error adding document");
                h_2.I("ZZZZAnalyticsLog", e);
            }
        });
    }

    /**
     * Returns how much of totalTimeSeconds has been consumed as a whole percent. A zero total
     * counts as fully watched (100). Consumption at or above the total is not capped, so 120 of
     * 100 gives 120.
     */
    public static int calculateWatchedPercentage(long totalTimeSeconds, long consumedTimeSeconds) {

        int watched;

        if (totalTimeSeconds == 0) {
            watched = 100;
        } else {
            // Below the total, the remaining share is truncated first and then subtracted from
            // 100, which rounds the result up: 1 of 3 gives 100 − 66 = 34, and 40 of 100 gives 100
            // − 60 = 40.
            if (totalTimeSeconds > consumedTimeSeconds) {
                watched = (int) (((totalTimeSeconds - consumedTimeSeconds) / (totalTimeSeconds * 1F)) * 100);
                watched = 100 - watched;
            } else {
                watched = (int) ((consumedTimeSeconds / (totalTimeSeconds * 1F)) * 100);
            }
        }
        return watched;

    }

}
