/*
 * Shared stateless dialog button handler that only dismisses its dialog, whatever button index it
 * receives.
 */
package app.analytics;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener instance = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        dialog.dismiss();
    }
}
