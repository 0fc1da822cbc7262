/*
 * Dialog button handler that dismisses the dialog and then finishes the given activity; a null
 * activity throws at requireNonNull before the dismiss.
 */
package app.analytics;

import android.content.DialogInterface;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.finish();
    }

    public ExitOnClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
