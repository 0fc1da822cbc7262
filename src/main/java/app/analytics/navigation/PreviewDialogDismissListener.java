/*
 * Closes the dialog that reported the click; it holds no state, so one shared instance serves
 * every caller.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class PreviewDialogDismissListener implements DialogInterface.OnClickListener {
    public static final PreviewDialogDismissListener instance = new PreviewDialogDismissListener();

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
