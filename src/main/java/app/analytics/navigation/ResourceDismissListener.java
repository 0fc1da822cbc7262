/*
 * Dismisses the clicked dialog and nothing more; the static instance is shared because the
 * listener keeps no state.
 */
package app.analytics.navigation;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class ResourceDismissListener implements DialogInterface.OnClickListener {
    public static final ResourceDismissListener instance = new ResourceDismissListener();

    @Override
    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
