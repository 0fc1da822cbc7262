/*
 * Launcher activity that copies the caller's extras into the static ApiDataProvider fields,
 * parsing the lesson and content extras as JSON. It then asks the SNTP host for the time on a
 * separate thread. A reply reaches onTime, which stores the server time, builds the preview intent
 * and starts an app update lookup whose success goes to AppUpdateCheckListener. A failure reaches
 * onError, which ends the launch with a dialog. The preview intent is only built in onTime, so it
 * never exists before lastSyncDate is set.
 */
package com.bridenex.secureclient;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AppUpdateCheckListener;
import app.analytics.DelayedLaunchRunnable;
import app.analytics.ExitOnClickListener;
import app.analytics.NtpQueryRunnable;
import app.analytics.SntpClient;
import app.analytics.config.ApiDataProvider;

import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.TimeZone;

/**
 * Launcher: takes the lesson from the launch intent, syncs the time with the NTP server, checks
 * for an app update and then opens the lesson preview.
 */
public class MainActivity extends AppCompatActivity implements SntpClient.Callback {

    /**
     * Bound to the main looper so that work posted from the query thread, such as the error
     * dialog, runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        h_2.l("ZZZMainActivity", "onCreate: in");

        Intent launch = getIntent();
        ApiDataProvider.userId = launch.getStringExtra("user_id");
        ApiDataProvider.email = launch.getStringExtra("email");
        ApiDataProvider.firstName = launch.getStringExtra("first_name");
        ApiDataProvider.lastName = launch.getStringExtra("last_name");
        ApiDataProvider.courseId = launch.getStringExtra("course_id");
        ApiDataProvider.activityId = launch.getStringExtra("activity_id");
        try {
            String lesson = launch.getStringExtra("lesson");
            // A missing extra gives null rather than an error. Bad JSON is only logged, and if the
            // lesson text fails to parse, the content line is skipped and lessonContent keeps its
            // previous value.
            ApiDataProvider.userDetails = lesson == null ? null : new JSONObject(lesson);
            String content = launch.getStringExtra("content");
            ApiDataProvider.lessonContent = content == null ? null : new JSONArray(content);
        } catch (JSONException e) {
            h_2.I("ZZZMainActivity", e);
        }

        // The query blocks, so it runs on its own thread and posts the time back to the handler.
        new Thread(new NtpQueryRunnable(this, ApiDataProvider.ntpHost, TimeZone.getDefault(), handler)).start();
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs DelayedLaunchRunnable with the intent and delay on a new thread instead of the caller's
     * thread.
     */
    public void launchDelayed(Intent intent, long delayMillis) {
        new Thread(new DelayedLaunchRunnable(this, delayMillis, intent)).start();
    }

    @Override
    public void onTime(long time, String timestamp) {
        h_2.l("ZZZMainActivity", "onTime: " + timestamp);
        // The timestamp text is only logged; the millisecond value becomes the shared sync date.
        ApiDataProvider.lastSyncDate = new Date(time);

        Intent intent = new Intent(context, LessonPreviewActivity.class);
        // Copies every launch extra onto the preview intent, so the preview sees the same user,
        // course and notice_id extras as the launcher.
        intent.putExtras(getIntent());
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
        // The listener receives this activity, the update manager, the prepared preview intent and
        // the value 1000. Only a successful lookup is handled here.
        updateManager.getAppUpdateInfo()
                .addOnSuccessListener(new AppUpdateCheckListener(this, updateManager, context, intent, 1000));
    }

    /**
     * Called on the query's thread; the dialog is shown on the main thread. The lesson cannot
     * start without the server's time.
     */
    @Override
    public void onError(Exception ex) {
        h_2.I("ZZZMainActivity", ex);
        handler.post(new Runnable() {
            @Override
            public void run() {
                b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(context);
                AlertController.b_2 params = builder.a;
                params.e = "Network failed";
                params.g = "Please check your Internet connection and try again!";
                params.n = false;
                params.h = "Exit";
                // Exit is the only button, so the user leaves instead of continuing without a
                // synced time.
                params.i = new ExitOnClickListener(MainActivity.this);
                builder.a().show();
            }
        });
    }
}
