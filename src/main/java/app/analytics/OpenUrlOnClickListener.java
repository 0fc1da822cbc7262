/*
 * Dialog button handler that opens url with an ACTION_VIEW intent and then finishes the activity.
 * It does not dismiss the dialog itself, and a null activity throws before anything starts.
 */
package app.analytics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

public final class OpenUrlOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        activity.finish();
    }

    public OpenUrlOnClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
