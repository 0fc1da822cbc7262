/*
 * Shared, stateless click listener that only dismisses whichever dialog reports the click, so one
 * instance can serve any number of dialogs.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
    public static final ErrorDialogDismissListener instance = new ErrorDialogDismissListener();

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
