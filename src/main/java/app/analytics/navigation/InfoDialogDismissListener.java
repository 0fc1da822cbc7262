/*
 * Stateless dialog button listener whose single shared instance closes the dialog it was clicked
 * in and does nothing else.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class InfoDialogDismissListener implements DialogInterface.OnClickListener {
    public static final InfoDialogDismissListener instance = new InfoDialogDismissListener();

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
