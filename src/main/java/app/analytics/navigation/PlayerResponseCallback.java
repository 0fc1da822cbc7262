/*
 * Receives the value returned by the player start-up script run in the lesson WebView, and shows a
 * short toast only for the exact string SUCCESS.
 */
package app.analytics.navigation;

import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonViewActivity;

import java.util.Objects;

public final class PlayerResponseCallback implements ValueCallback {
    @NonNull
    public final LessonViewActivity activity;

    public PlayerResponseCallback(@NonNull LessonViewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onReceiveValue(Object value) {

        // A non-String value would throw ClassCastException here; null passes the cast, fails the
        // equals check and is only logged.
        String response = (String) value;
        Objects.requireNonNull(activity);
        if("SUCCESS".equals(response)){
            Toast.makeText(activity.context, "Video starting!", Toast.LENGTH_SHORT).show();
        }
        Log.d("ZZZLessonViewActi", "playSecureVideo: initPlayer:response: " + response);

    }
}
