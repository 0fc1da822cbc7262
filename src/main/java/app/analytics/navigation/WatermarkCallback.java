/*
 * Shared callback that takes the watermark script's result and ignores it.
 */
package app.analytics.navigation;

import android.webkit.ValueCallback;

public final class WatermarkCallback implements ValueCallback {
    public static final WatermarkCallback instance = new WatermarkCallback();

    @Override
    public void onReceiveValue(Object value) {
    }
}
