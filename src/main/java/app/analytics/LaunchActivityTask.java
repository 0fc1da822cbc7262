/*
 * Runnable that starts the given intent from the launcher activity and then finishes that
 * activity, so the launcher does not stay behind the next screen.
 */
package app.analytics;

import android.content.Intent;

import com.bridenex.secureclient.MainActivity;

/**
 * Starts the next screen and closes the launcher.
 */
public final class LaunchActivityTask implements Runnable {
    public final MainActivity activity;
    public final Intent intent;

    @Override
    public final void run() {
        activity.startActivity(intent);
        activity.finish();
    }

    public LaunchActivityTask(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
