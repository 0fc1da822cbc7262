/*
 * Handles taps on a LessonPreviewActivity's image slider by looking up the tapped slide's link and
 * opening it with an ACTION_VIEW intent.
 */
package app.analytics.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;

public final class ImageClickHandler implements ItemClickListener {
    @NonNull
    public final LessonPreviewActivity activity;

    public ImageClickHandler(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onItemSelected(int position) {
        // opens the link stored for the tapped slide, if it has one
        String link = activity.slideLinks.get(activity.slides.get(position).hashCode());
        // When the map holds no link for that slide the lookup gives null and the tap is ignored.
        if (link != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
