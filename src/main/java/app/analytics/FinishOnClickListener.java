/*
 * Behaves like ExitOnClickListener: it dismisses the dialog, then finishes the activity.
 * AppUpdateCheckListener attaches it to the cancel choice of its update prompt.
 */
package app.analytics;

import android.content.DialogInterface;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finish();
    }

    public FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
