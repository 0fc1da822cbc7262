/*
 * Runs the two scripts that start video playback in the LessonViewActivity's WebView: first
 * initPlayer with the video id and player config, then one that writes a watermark built from
 * ApiDataProvider's user fields into the page element with id watermark. evaluateJavascript must
 * be called on the WebView's UI thread, so this Runnable has to be run there.
 */
package app.analytics.navigation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonViewActivity;

import org.json.JSONObject;

import app.analytics.config.ApiDataProvider;

public final class VideoPlayerTask implements Runnable {
    @NonNull
    public final LessonViewActivity activity;
    @NonNull
    public final String videoId;
    @NonNull
    public final JSONObject config;

    public VideoPlayerTask(@NonNull LessonViewActivity onScreenActivity, @NonNull String getVideoId, @NonNull JSONObject getConfig) {
        activity = onScreenActivity;
        videoId = getVideoId;
        config = getConfig;
    }

    @Override
    public void run() {
        // values are quoted so they always form valid script string literals
        activity.webView.evaluateJavascript(
                "initPlayer(" + JSONObject.quote(videoId) + "," + config.toString() + ")", new PlayerResponseCallback(activity));

                // load watermark here
                // The user's text is HTML-escaped, so the page shows it as text and never parses it.
                String watermark = TextUtils.htmlEncode(ApiDataProvider.email != null ? ApiDataProvider.email : ApiDataProvider.userId);
                // Example: email null, userId u42, firstName A and lastName B give u42</br>A.B; if
                // either name is null, only the first part is used.
                if(ApiDataProvider.firstName != null && ApiDataProvider.lastName != null){
                    watermark +=  "</br>"+TextUtils.htmlEncode(ApiDataProvider.firstName+"."+ApiDataProvider.lastName);
                }
                activity.webView.evaluateJavascript("document.getElementById('watermark').innerHTML =" + JSONObject.quote(watermark) + ";",
                        WatermarkCallback.instance);
    }

}
