/*
 * Dialog button listener that opens the system's app details settings screen for this app's own
 * package, so the user can change its settings there.
 */
package app.analytics.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonViewActivity;

import java.util.Objects;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    @NonNull
    public final LessonViewActivity activity;

    public OpenSettingsListener(@NonNull LessonViewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settings.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Starting it for a result makes the activity receive a result tagged 101 when the user
        // leaves the settings screen.
        activity.startActivityForResult(settings,101); // open settings
    }
}
