package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives an in-app message and hands its intent to onMessage.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * Subclasses see only the intent; the context is dropped, so onMessage must get its own if it
     * needs one.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        onMessage(intent);
    }

    public abstract void onMessage(Intent intent);
}
