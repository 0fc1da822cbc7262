/*
 * One shared, stateless listener that dismisses the dialog whose button was clicked, whichever
 * button it was.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class WarningDialogDismissListener implements DialogInterface.OnClickListener {
    public static final WarningDialogDismissListener instance = new WarningDialogDismissListener();

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
