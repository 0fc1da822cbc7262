/*
 * Waits delayMillis on whichever thread runs it, then posts a LaunchActivityTask for intent to
 * activity.handler, so the launch itself runs on that handler's thread.
 */
package app.analytics;

import android.content.Intent;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

public final class DelayedLaunchRunnable implements Runnable {
    public final MainActivity activity;
    public final long delayMillis;
    public final Intent intent;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);

        try {
            // Sleeping blocks the running thread, so this belongs on a background thread. An
            // interrupt cuts the wait short, but the launch is still posted.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        activity.handler.post(new LaunchActivityTask(activity, intent));
    }

    public DelayedLaunchRunnable(MainActivity activity, long delayMillis, Intent intent) {
        this.activity = activity;
        this.delayMillis = delayMillis;
        this.intent = intent;
    }
}
