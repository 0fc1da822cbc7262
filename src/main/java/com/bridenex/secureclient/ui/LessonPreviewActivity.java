/*
 * Preview screen that, on creation, hands the launching user's id, email and names to the
 * tracker's store under ApiDataProvider.userId, with success and failure listeners. It then asks
 * for the notice and slide collections, passing this activity to NoticeListCallback and
 * ImageListCallback. The Start button gives AnalyticsTracker an ActivityNavigator for this screen
 * when it reads the activity metadata. In the tests, a stored allowance with time left leads from
 * there to the lesson screen.
 */
package com.bridenex.secureclient.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.analytics.SaveUserFailureListener;
import app.analytics.UserSaveSuccessListener;
import app.analytics.config.ApiDataProvider;
import app.analytics.navigation.ActivityNavigator;
import app.analytics.navigation.ImageListCallback;
import app.analytics.navigation.NoticeAdapter;
import app.analytics.navigation.NoticeListCallback;
import app.content.model.NoticeItem;

import c.f.a.b.m.h0;
import c.f.d.v.z;
import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lesson preview: the notice board and the slides, with a Start button that opens the lesson
 * while watch time is left.
 */
public class LessonPreviewActivity extends AppCompatActivity {

    public Context context;
    public ImageSlider imageSlider;
    public ArrayList<SlideModel> slides = new ArrayList<>();
    /**
     * Maps a slide's hash code to the link it opens.
     */
    public HashMap<Integer, String> slideLinks = new HashMap<>();
    public ArrayList<NoticeItem> notices = new ArrayList<>();
    /**
     * The notice to open as soon as it is loaded, from the notice_id extra.
     */
    public String noticeId;
    public NoticeAdapter noticeAdapter;
    public RecyclerView recyclerView;
    public View animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_preview);
        context = this;
        h_2.l("ZZZLessonPreviewActivi", "onCreate: in");

        // Null when the launch carried no notice_id.
        noticeId = getIntent().getStringExtra("notice_id");
        imageSlider = findViewById(R.id.imageSlider);
        animationView = findViewById(R.id.animationView);
        recyclerView = findViewById(R.id.recyclerView);
        // Vertical and not reversed, so items appear top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        HashMap<String, Object> user = new HashMap<>();
        user.put("user_id", ApiDataProvider.userId);
        user.put("user_email", ApiDataProvider.email);
        user.put("first_name", ApiDataProvider.firstName);
        user.put("last_name", ApiDataProvider.lastName);
        // Each value is what MainActivity read from the launch extras, so any of them can be null.
        h0<Void> userTask = (h0<Void>) tracker.firestore.a("sipsuru_users").d(ApiDataProvider.userId).c(user, z.c_4);
        userTask.h(c.f.a.b.m.k.a, UserSaveSuccessListener.instance);
        userTask.f(c.f.a.b.m.k.a, new SaveUserFailureListener(tracker));

        // Both queries are started together; each callback holds this activity and may finish in
        // either order.
        tracker.firestore.a("sipsuru_notices").b().c(new NoticeListCallback(this));
        tracker.firestore.a("sipsuru_slides").b().c(new ImageListCallback(this));

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh ActivityNavigator is made for each tap; what follows depends on the
                // watch time stored for the activity.
                AnalyticsTracker.getInstance().readActivityMetaData(new ActivityNavigator(LessonPreviewActivity.this));
            }
        });
    }

    /**
     * The inverse of MainActivity.isOnline: true when there is no active network or it is not
     * connected.
     */
    public boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
