/*
 * Dialog button listener that closes the dialog and then finishes the LessonViewActivity it was
 * built with, leaving that screen.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonViewActivity;

import java.util.Objects;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    @NonNull
    public final LessonViewActivity activity;

    public ExitDialogListener(@NonNull LessonViewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(activity);
        // Dismissing before finish closes the dialog while the activity that owns its window is
        // still alive.
        dialogInterface.dismiss();
        activity.finish();
    }
}
