package app.analytics.navigation;

import androidx.annotation.NonNull;

import app.analytics.NavigationCallback;

import com.bridenex.secureclient.ui.LessonPreviewActivity;

/**
 * Lets the watch time check open the lesson from the preview screen.
 */
public final class ActivityNavigator implements NavigationCallback {
    /**
     * Holds the preview screen strongly for as long as the watch time check keeps this navigator.
     */
    @NonNull
    public final LessonPreviewActivity activity;

    public ActivityNavigator(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }
}
