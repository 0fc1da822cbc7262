/*
 * Shows one lesson in a secured window: a web page that hosts the video player, a two-page pager
 * holding a resource list and a pdf viewer, and a countdown of the lesson's remaining
 * availability. onCreate reads the static ApiDataProvider lesson data, stores activity and session
 * records through AnalyticsTracker, and starts the timer. Script in the page calls
 * PlayerJsInterface, which picks the video entry and posts VideoPlayerTask, then keeps reporting
 * progress into watchSeconds and playerData. Each tick the timer reads watchSeconds to show the
 * time left and may close the lesson, and onPause flushes the last progress. The download receiver
 * lives from onCreate to onDestroy, the message receiver from onResume to onPause.
 */
package com.bridenex.secureclient.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import b.b.c.g_2;

import c.f.a.b.m.h0;
import c.f.d.k;
import c.f.d.v.i_2;
import c.f.d.v.z;
import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.R;

import app.analytics.AnalyticsTracker;
import app.analytics.DataRecord;
import app.analytics.MessageReceiver;
import app.analytics.SaveActivityFailureListener;
import app.analytics.SaveActivitySuccessListener;
import app.analytics.StartSessionFailureListener;
import app.analytics.StartSessionSuccessListener;
import app.analytics.config.ApiDataProvider;
import app.content.model.NoticeItem;
import app.secure.client.navigation.DownloadCompleteReceiver;
import app.analytics.navigation.ErrorDialogDismissListener;
import app.analytics.navigation.ExitDialogListener;
import app.analytics.navigation.FileListFragment;
import app.analytics.navigation.PdfViewFragment;
import app.analytics.navigation.PlaybackListener;
import app.analytics.navigation.VideoPlayerTask;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonViewActivity extends AppCompatActivity implements PlaybackListener {

    /**
     * Static, so these outlive a single activity instance; getItem assigns them each time it
     * builds a page.
     */
    public static FileListFragment fileListFragment;
    public static PdfViewFragment pdfViewFragment;

    public WebView webView;
    public View resourceListPanel;

    public TextView lessonTitle,lessonAuthor, timerText;
    public Context context;

    /**
     * onActivityResult enqueues this request, so it must be non-null whenever request 1222 returns
     * RESULT_OK.
     */
    public DownloadManager.Request downloadRequest;
    public DownloadManager downloadManager;
    public long downloadId;
    public String savePath;

    public CountDownTimer countDownTimer;

    public DownloadCompleteReceiver downloadReceiver;

    public boolean playerReady = false;

    public HashMap<String,String> pendingDownloads = new HashMap<>(2);
    /**
     * Maps a DownloadManager id, written as a decimal string, to the path saved for that download.
     */
    public HashMap<String,String> downloadPaths = new HashMap<>(2);

    public CustomViewPager viewPager;

    /**
     * Latest progress map from onPlayerUpdate, written on the bridge thread and read by onPause;
     * it stays null until the first update, so onPause has nothing to send before then.
     */
    public Map<String,Object> playerData;

    public DataRecord lessonSession;

    /**
     * Last time_update reported by the player; the timer subtracts it from the remaining time, and
     * onPause and onPlayerUpdate add it to lastSyncTime.
     */
    public long watchSeconds = 0;

    @Override
    public void onBackPressed() {
        // On the pdf page (item 1) back returns to the list page with an animation; only on page 0
        // does back leave the activity.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1,true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is set
        // before setContentView, and the timer sets it again every ten seconds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_lesson_view);

        context = this;

        h_2.l("ZZZLessonViewActi","onCreate: in");

        // Created here but registered only in onResume and unregistered in onPause, so notices are
        // shown only while the activity is in the foreground.
        messageReceiver = new MessageReceiver() {

            @Override
            public void onMessage(Intent intent) {
                NoticeItem item = new NoticeItem(null,null,
                        intent.getStringExtra("image"),
                        intent.getStringExtra("title"),
                        intent.getStringExtra("body"),0L);

                // The link is optional; without the extra the item keeps whatever the constructor
                // gives it.
                if(intent.hasExtra("link")){
                    item.link = intent.getStringExtra("link");
                }
                h_2.showNotice(context, item);
            }
        };

        viewPager = findViewById(R.id.viewPager);
        // This behavior makes the adapter cap each newly added fragment at STARTED, as checked in
        // instantiateItem.
        pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);

        webView = findViewById(R.id.webView);

        lessonTitle = findViewById(R.id.txtLessonTitle);
        lessonAuthor = findViewById(R.id.txtLessonAuthor);
        timerText = findViewById(R.id.txtTimer);
        TextView lessonDescription = findViewById(R.id.txtLessonDescription);

        resourceListPanel = findViewById(R.id.resourceListPanel);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);


        // Registered for ACTION_DOWNLOAD_COMPLETE for the whole activity lifetime; onDestroy
        // unregisters it.
        downloadReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the player page and for the SecureClient bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setBlockNetworkLoads(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Page script reaches PlayerJsInterface as window.SecureClient; its annotated methods run
        // on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new PlayerJsInterface(), "SecureClient");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                String message = "<div>Please check your internet connection and start the lesson again</div>";
                String mimeType = "text/html";
                String encoding = "UTF-8";
                webView.loadData(message,mimeType,encoding);
            }
        });

        h_2.l("ZZZLessonViewActi","loadVideo: in");
        webView.loadUrl("https://lessons.example/client/template/player8.php");

        // Without userDetails none of the lesson data is read: no titles, no records, no timer.
        if(ApiDataProvider.userDetails != null){
            try {

                // If setLessonDetails throws, the catch below also skips the timer and the
                // empty-lesson check, because they sit in the same try.
                setLessonDetails();
                setupCountDownTimer();

                // A null lessonContent and an empty array both count as an empty lesson; the
                // dialog then gets an ExitDialogListener for this activity.
                if (ApiDataProvider.lessonContent == null || ApiDataProvider.lessonContent.length() == 0){

                    g_2.a_2 builder = new g_2.a_2(context);
                    AlertController.b_2 params = builder.a;
                    params.e = "Empty lesson";
                    params.g = "There is no content uploaded for the lesson yet!";
                    params.h = "Okay";
                    params.i = new ExitDialogListener(LessonViewActivity.this);
                    params.n = false;
                    builder.a().show();

                    h_2.R("ZZZLessonViewActi", "No content dialog displayed");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The static fragments survive from an earlier instance; in that case the list fragment is
        // pointed back at this activity. The check tests pdfViewFragment but dereferences
        // fileListFragment, so both need to have been set together by getItem.
        if(pdfViewFragment != null){
            h_2.l("ZZZLessonViewActi", "onCreate: reusing fragmentpdf");
            fileListFragment.activity = this;
        }
    }

    public LessonPagerAdapter pagerAdapter;

    @Override
    public void onPause() {
        super.onPause();
        // now is never read.
        Date now = new Date();

        h_2.l("ZZZLessonViewActi", "onPaused: in");

        // Sends the last full progress map and the total watch time, lastSyncTime plus
        // watchSeconds; with no update received yet nothing is sent.
        if(playerData != null) {
            AnalyticsTracker.getInstance().updateSession(playerData);
            AnalyticsTracker.getInstance().updateWatchTime(ApiDataProvider.lastSyncTime + watchSeconds);
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }

    /**
     * Fills in the lesson details in the UI and records the lesson activity and session
     * @throws JSONException
     */
    public final void setLessonDetails() throws JSONException {
        h_2.l("ZZZLessonViewActi", "setLessonDetails in");

        lessonTitle.setText(ApiDataProvider.userDetails.getString("title"));

        String by = "Copyright © 2021 by " + ApiDataProvider.userDetails.getString("category_name") +
                ". All rights reserved.";
        lessonAuthor.setText(by);
        timerText.setText("");

        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        String userId = ApiDataProvider.userId;
        String activityId = ApiDataProvider.activityId;
        String title = ApiDataProvider.userDetails.getString("title");
        String lecturer = ApiDataProvider.userDetails.getString("category_name");
        HashMap<String, Object> activity = new HashMap<>();
        activity.put("activity_id", activityId);
        activity.put("course_id", ApiDataProvider.courseId);
        activity.put("activity_name", title);
        activity.put("lecturer", lecturer);
        // The last access time is the device clock at this call, not lastSyncDate.
        activity.put("last_access", new k(new Date()));
        i_2 activityDocument = tracker.firestore.a("sipsuru_users").d(userId).a("activities").d(activityId);
        h0<Void> activityTask = (h0<Void>) activityDocument.c(activity, z.c_4);
        activityTask.h(c.f.a.b.m.k.a, new SaveActivitySuccessListener(tracker));
        activityTask.f(c.f.a.b.m.k.a, new SaveActivityFailureListener(tracker));

        // lessonSession reuses DataRecord fields: name holds the activity id, code the title, type
        // the category name.
        lessonSession = new DataRecord();
        lessonSession.createdDate = ApiDataProvider.lastSyncDate;
        lessonSession.name = ApiDataProvider.activityId;
        lessonSession.code = ApiDataProvider.userDetails.getString("title");
        lessonSession.type = ApiDataProvider.userDetails.getString("category_name");

        HashMap<String, Object> session = new HashMap<>();
        session.put("user_id", ApiDataProvider.userId);
        session.put("user_email", ApiDataProvider.email);
        session.put("course_id", ApiDataProvider.courseId);
        session.put("activity_id", lessonSession.name);
        session.put("activity_name", lessonSession.code);
        session.put("lecturer", lessonSession.type);
        session.put("start_time", lessonSession.createdDate);
        AnalyticsTracker sessionTracker = AnalyticsTracker.getInstance();
        // The key was put just above, so this branch always runs.
        if (session.containsKey("start_time")) {
            Object startTime = session.get("start_time");
            // A null lastSyncDate falls back to the current time, so the document key and
            // start_timestamp still have a date.
            Date startDate = (Date) (startTime == null ? new Date() : startTime);
            session.put("start_timestamp", new k(startDate));
            // The document name is the start date in 12-hour form with AM/PM, e.g. 2:05:09 PM
            // becomes "...02:05:09 PM", so two sessions with the same start second share one
            // document.
            h0<Void> sessionTask = (h0<Void>) sessionTracker.firestore.a("sipsuru_users").d(ApiDataProvider.userId)
                    .a("sessions").d(DateFormat.format("yyyy-MM-dd hh:mm:ss a", startDate).toString())
                    .c(session, z.c_4);
            sessionTask.h(c.f.a.b.m.k.a, new StartSessionSuccessListener(sessionTracker));
            sessionTask.f(c.f.a.b.m.k.a, new StartSessionFailureListener(sessionTracker));
        }

    }



    /**
     * Creates a count down timer to display the remaining watch time
     * Updates the watch time display and closes the player after timeout
     */
    public final void setupCountDownTimer() throws JSONException {
        h_2.l("ZZZLessonViewActi", "setupCountDownTimer in");

        JSONObject availability = ApiDataProvider.userDetails.getJSONObject("availability");
        long expire = availability.getLong("to") * 1000;
        long now = ApiDataProvider.lastSyncDate.getTime();

        h_2.l("ZZZLessonViewActi","setupCountDownTimer: expire=>" + (new Date(expire)));
        h_2.l("ZZZLessonViewActi","setupCountDownTimer: now=>" + (new Date(now)));

        // The else branch runs when the lesson has already expired and also when a timer already
        // exists; in that second case the running timer is cancelled and the expiry toast is
        // shown.
        if(countDownTimer == null && (expire - now) > 0) {

            countDownTimer = new CountDownTimer((expire - now), 1000) {

                public void onTick(long millisUntilFinished) {

                    // The displayed time is the watch time left, ntpOffset minus lastSyncTime
                    // minus watchSeconds in seconds, turned into milliseconds; millisUntilFinished
                    // is used only for the checks further down.
                    long secs = (((ApiDataProvider.ntpOffset - ApiDataProvider.lastSyncTime) -
                            (watchSeconds)) * 1000);

                    // Splits milliseconds into parts, e.g. 3,725,000 ms gives 5 s, 62 % 60 = 2
                    // min, 1 h and 0 days, shown as "01:02:05".
                    long seconds = secs / 1000 % 60;
                    long minutes = secs / (60 * 1000) % 60;
                    long hours = secs / (60 * 60 * 1000) % 24;
                    long days = secs / (24 * 60 * 60 * 1000);

                    String timerOutput;

                    // One day reads "1 day 03:04:05", more reads "02 days ..."; without days the
                    // hours are shown only when non-zero, so 125 s reads "02:05".
                    if(days != 0){
                        timerOutput = String.format(days == 1 ? "%01d day %02d:%02d:%02d"
                                        : "%02d days %02d:%02d:%02d",
                                days,hours,minutes,seconds);
                    }
                    else if(hours != 0){
                        timerOutput = String.format("%02d:%02d:%02d",hours,minutes,seconds);
                    }
                    else{
                        timerOutput = String.format("%02d:%02d",minutes,seconds);
                    }

                    timerText.setText(timerOutput);

                    // With a 1000 ms interval, a tick with at most 1100 ms left is about the last
                    // one-second step, so the expiry dialog appears just before onFinish.
                    if(millisUntilFinished <= 1100){
                        showTimeOutDialog();
                    }
                    // Once the watched share reaches 100 the timer is cancelled, so no further
                    // ticks run and the exit dialog stays up.
                    if(AnalyticsTracker.calculateWatchedPercentage(
                            ApiDataProvider.ntpOffset,
                            ApiDataProvider.lastSyncTime + watchSeconds
                    ) >= 100){
                        countDownTimer.cancel();
                        showHundradPercentWatchTimeConsumedDialog();
                    }

                    // Runs when the whole seconds left are a multiple of ten, e.g. 30,400 ms gives
                    // 30 and triggers, 31,000 gives 31 and does not.
                    if((millisUntilFinished/1000) %10 == 0){
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);

                        // When this call returns more than one element the activity finishes with
                        // result code 122334.
                        if(b.i.e.a.a_2.b(context).a().length > 1){
                            h_2.l("ZZZLessonViewActi", "No of displays detected: "
                                    + (b.i.e.a.a_2.b(context).a().length));
                            setResult(122334);
                            finish();
                        }
                    }

                }

                public void onFinish() {
                    timerText.setText("");
                }
            }.start();
        }
        else {
            if(countDownTimer != null) {
                countDownTimer.cancel();
            }
            h_2.R("ZZZLessonViewActi", "Lesson expired");
            Toast.makeText(context,"Lesson has expired!",Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 1222 ) {
            if (resultCode == RESULT_OK) {
                if(data != null) {
                    h_2.l("ZZZLessonViewActi", "onActivityResult: pdf savepath=>" + data.getData());
                    downloadId = downloadManager.enqueue(downloadRequest);
                    // Keyed by the new id as a string, so completed downloads can be matched to
                    // their path by id.
                    downloadPaths.put(String.valueOf(downloadId), savePath);
                }
            }
        }
    }

    /**
     * Overridden to handle orientation changes and adjust the resource list panel
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the resource list and portrait shows it; any other orientation value
        // leaves it as it is.
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:
                h_2.R("ZZZLessonViewActi", "landscape mode entered");
                resourceListPanel.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                h_2.R("ZZZLessonViewActi", "portrait mode entered");
                resourceListPanel.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick from touching views and dialogs after the activity is gone.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        h_2.R("ZZZLessonViewActi","Low memory signal received");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 1121){
            // Only request 1121 is handled and only the first result is checked; an empty result
            // array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                h_2.l("ZZZLessonViewActi", "onRequestPermissionsResult: Permission granted");
                Toast.makeText(context,"Permission granted!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("ZZZLessonViewActi", "onRequestPermissionsResult: Permission denied");
            }
        }

    }

    public MessageReceiver messageReceiver;
    @Override
    public void onResume() {
        super.onResume();

        h_2.l("ZZZLessonViewActi", "onResume: in");


        IntentFilter filter = new IntentFilter("INTENT_ACTION_SEND_MESSAGE");
        // Registered on each resume because onPause unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver, filter);

    }

    /**
     * Receives the messages of the video player running inside the web view
     */

    public class PlayerJsInterface {

        /**
         * Allows one replay per interface instance; there is one instance per activity, so
         * onPlayerError retries at most once per activity.
         */
        public boolean canRetry = true;

        @JavascriptInterface
        public void videoPlayerReady(String parameter) {
            playerReady = true;
            h_2.l("ZZZLessonViewActi", "videoPlayerReady: " + parameter);

            String contentUri = null;
            JSONObject enckey = null;
            try {
                // If several entries are videos, the last one wins. Playback starts only if that
                // entry has both content_uri and enckey.
                // A lesson without content has nothing to play.
                for (int i = 0; ApiDataProvider.lessonContent != null && i<ApiDataProvider.lessonContent.length(); i++){
                    JSONObject content = ApiDataProvider.lessonContent.getJSONObject(i);
                    if(content.has("content_type")){
                        if(content.getString("content_type").contains("video")){
                            contentUri = content.getString("content_uri");
                            enckey = content.getJSONObject("enckey");
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            h_2.l("ZZZLessonViewActi", "videoPlayerReady: url:" + contentUri);

            if(contentUri != null && enckey != null){

                contentUri = Uri.decode(contentUri);
                String startUrl = "https://";
                if(!contentUri.startsWith("http")){
                    contentUri = startUrl + contentUri;
                }

                // playSecureVideo posts the work to the WebView, so the player is started on the
                // UI thread even though this method runs on the bridge thread.
                playSecureVideo(contentUri, enckey);
            }
        }

        @JavascriptInterface
        public void notSupported() {
            h_2.J("ZZZLessonViewActi","Browser does not support secure player");

            // Bridge calls arrive on another thread; the dialog is shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    g_2.a_2 builder = new g_2.a_2(context);
                    AlertController.b_2 params = builder.a;
                    params.e = "Unsupported components!";
                    params.g = "Your device lack the required components to play secure media\n" +
                            "Please try to update and restart the app";
                    params.c = R.mipmap.ic_launcher3;
                    params.h = "Okay";
                    params.i = ErrorDialogDismissListener.instance;
                    builder.a().show();
                }
            });
        }

        @JavascriptInterface
        public String getPosterUrl(){
            // Returns the static logo URL, which may be null when ApiDataProvider has not set it.
            return ApiDataProvider.logoUrl;
        }

        @JavascriptInterface
        public void onPlayerError(String message){
            h_2.J("ZZZLessonViewActi","onPlayerError: messege:"+ message
                    + " : isFirst try replaying attempt : " +canRetry);
            // The first error clears canRetry and repeats videoPlayerReady; later errors are only
            // logged.
            if(canRetry){
                canRetry=false;
                videoPlayerReady("");
            }
        }

        @JavascriptInterface
        public void onPlayerUpdate(String data) {

            h_2.l("ZZZLessonViewActi", "onPlayerUpdate -> " + data);
            try {
                JSONObject updatData = new JSONObject(data);
                // A fresh map is built on each update, so keys missing from this update are not
                // kept from earlier ones. It is filled and saved here before playerData takes it,
                // so onPause on the UI thread only sees whole maps that this thread no longer uses.
                HashMap<String,Object> update = new HashMap<>();
                // Every update carries the session start time taken from lastSyncDate.
                update.put("start_time",ApiDataProvider.lastSyncDate);

                if(updatData.has("is_player_working"))
                    update.put("is_player_working",updatData.getBoolean("is_player_working"));
                if(updatData.has("currentTime"))
                    update.put("current_time",updatData.getLong("currentTime"));
                if(updatData.has("duration"))
                    update.put("duration",updatData.getLong("duration"));
                if(updatData.has("ended"))
                    update.put("is_ended",updatData.getBoolean("ended"));
                // Without time_update, watchSeconds keeps its previous value, so the save check
                // below repeats it.
                if(updatData.has("time_update")) {
                    watchSeconds = updatData.getLong("time_update");
                    update.put("watch_seconds", watchSeconds);
                }
                if(updatData.has("end_time"))
                    update.put("end_time",new Date(updatData.getLong("end_time")));
                if(updatData.has("end_time")){
                    // Session length in whole seconds from lastSyncDate to end_time, truncated;
                    // e.g. 95,500 ms after the start gives 95.
                    long sessionSecs = (updatData.getLong("end_time") - ApiDataProvider.lastSyncDate.getTime())/1000;
                    update.put("session_duration",sessionSecs);
                }

                // Saves at the first second and at every multiple of 60 (60, 120, ...); 0 also
                // passes because 0 % 60 == 0, so any update before playback starts is saved as
                // well.
                if( watchSeconds == 1 || watchSeconds % 60 == 0){
                    AnalyticsTracker.getInstance().updateSession(update);
                    AnalyticsTracker.getInstance().updateWatchTime(ApiDataProvider.lastSyncTime + watchSeconds);
                }
                playerData = update;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Holds the lesson pages: the resource list and the pdf viewer
     */
    public class LessonPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * behavior is passed to the parent unchanged; onCreate passes
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
         */
        public LessonPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses a page already held in mFragments; otherwise it builds the page with getItem
            // and adds it to the current transaction.
            h_2.l("ZZZLessonViewActi", "instantiateItem: position=>"+position);
            if (position < mFragments.size()) {
                Fragment fragment = mFragments.get(position);
                if (fragment != null) {
                    return fragment;
                }
            }

            if (mCurTransaction == null) {
                // The transaction is opened lazily here and left open, so the add is carried out
                // later by the pager's commit.
                mCurTransaction = new BackStackRecord(mFragmentManager);
            }

            Fragment fragment = getItem(position);
            // mFragments.set needs mFragments.size() > position; getItem pads mFragments with
            // nulls first, so it must run before this line.
            mFragments.set(position, fragment);

            // Opcode 1 is passed to doAddOp directly, with a null tag, adding the fragment into
            // the pager's container.
            mCurTransaction.doAddOp(container.getId(), fragment, null, 1);

            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages: position 0 is the list and every other position gives a pdf
            // viewer.
            return 2;
        }

        /**
         * Makes a new fragment and records it in the matching static field; the list fragment also
         * gets this activity. It restores any saved state held for the position and grows
         * mFragments to cover the position, which instantiateItem needs before its set call.
         */
        public Fragment getItem(int position) {

            h_2.l("ZZZLessonViewActi", "getItem: initiating fragment for position: "+ position);
            Fragment fragment;

            switch(position){
                case 0:
                    fragment = new FileListFragment();
                    fileListFragment = (FileListFragment) fragment;
                    fileListFragment.activity = LessonViewActivity.this;
                    break;
                default:
                    fragment = new PdfViewFragment();
                    pdfViewFragment = (PdfViewFragment) fragment;
            }

            if (mSavedState.size() > position) {
                Fragment.SavedState savedState = mSavedState.get(position);
                if (savedState != null) {
                    // A fragment that already has a manager cannot take restored state, so this
                    // fails fast.
                    if (fragment.mFragmentManager != null) {
                        throw new IllegalStateException("Fragment already added");
                    }

                    Bundle bundle = null;
                    if (savedState.mState != null) {
                        bundle = savedState.mState;
                    }
                    fragment.mSavedFragmentState = bundle;
                }
            }

            // Ensure that there is at least a null spot in the array.
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            // New pages start with their menu hidden; the pager shows it again when it makes a
            // page the current item.
            fragment.setMenuVisibility(false);

            // The visibility hint is used only in the older behavior mode; with the resume-only
            // mode the lifecycle cap in instantiateItem does this work.
            if (mBehavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
                fragment.setUserVisibleHint(false);
            }

            return fragment;
        }
    }

    /**
     * Starts the secure video player for the given content url and key
     */
    public void playSecureVideo(String contentUrl, JSONObject enckey){

        Log.d("ZZZLessonViewActi", "playSecureVideo: in");
        // webView.post runs the task on the UI thread, so this method can be called from the
        // bridge thread.
        webView.post(new VideoPlayerTask(LessonViewActivity.this,contentUrl, enckey));
    }


    /**
     * Replaces the page by loading the URL "nothing" and hides the WebView, so playback stops
     * behind the dialog; the dialog's listener gets this activity.
     */
    private void showTimeOutDialog(){
        h_2.l("ZZZLessonViewActi","showTimeOutDialog: in");
        webView.loadUrl("nothing");
        webView.setVisibility(View.INVISIBLE);
        g_2.a_2 builder = new g_2.a_2(this.context);
        AlertController.b_2 params = builder.a;
        params.e = "Availability time expired!";
        params.g = "You cannot access the lesson anymore";
        params.n = false;
        params.h = "Exit Lesson";
        params.i = new ExitDialogListener(this);
        builder.a().show();
    }

    private void showHundradPercentWatchTimeConsumedDialog(){
        h_2.l("ZZZLessonViewActi","showHundradPercentWatchTimeConsumedDialog: in");
        webView.loadUrl("nothing");
        webView.setVisibility(View.INVISIBLE);
        g_2.a_2 builder = new g_2.a_2(this.context);
        builder.a.e = "Watch time is over";
        String message = "You have consumed " +
                h_2.i(ApiDataProvider.ntpOffset * 1000) +
                " which is 100% of your available watch time ";
        AlertController.b_2 params = builder.a;
        params.g = message;
        params.n = false;
        params.c = R.mipmap.ic_launcher3;
        params.h = "Okay";
        params.i = new ExitDialogListener(this);
        builder.a().show();
    }

}
