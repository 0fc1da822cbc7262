/*
 * Holds the activity, intent and context passed to its constructor as final fields; it implements
 * VersionCallback but adds no methods or logic of its own.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;

import app.analytics.config.VersionCallback;

import com.bridenex.secureclient.MainActivity;

public class LaunchParams implements VersionCallback {
    public final MainActivity activity;
    public final Intent intent;
    public final Context context;

    public LaunchParams(MainActivity activity, Intent intent, Context context) {
        this.activity = activity;
        this.intent = intent;
        this.context = context;
    }
}
