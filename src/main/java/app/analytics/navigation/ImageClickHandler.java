package app.analytics.navigation;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonPreviewActivity;

/**
 * Click handler for the image slider, tied to the lesson preview screen.
 */
public final class ImageClickHandler implements c.d.a.g.b_2 {
    @NonNull
    public final LessonPreviewActivity activity;

    public ImageClickHandler(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

}
