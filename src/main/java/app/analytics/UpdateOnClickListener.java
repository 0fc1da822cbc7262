/*
 * Dialog button handler that sends the user to the store listing for this app's own package and
 * then finishes the launcher activity.
 */
package app.analytics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridenex.secureclient.MainActivity;

/**
 * Dialog button that opens this app's store page and finishes the activity.
 */
public final class UpdateOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The package name is read from the running app, so the link follows whatever application
        // id the build has.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.finish();
    }

    public UpdateOnClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
