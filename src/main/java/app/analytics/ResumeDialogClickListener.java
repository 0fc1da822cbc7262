/*
 * Dialog button handler that dismisses the dialog and then has the activity launch intent after
 * delayMillis. This is the same continuation AppUpdateCheckListener uses when no immediate update
 * applies. A null activity throws first.
 */
package app.analytics;

import android.content.DialogInterface;
import android.content.Intent;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

public final class ResumeDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Intent intent;
    public final long delayMillis;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.launchDelayed(intent, delayMillis);
    }

    public ResumeDialogClickListener(MainActivity activity, Intent intent, long delayMillis) {
        this.activity = activity;
        this.intent = intent;
        this.delayMillis = delayMillis;
    }
}
