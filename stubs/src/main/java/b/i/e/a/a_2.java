// Stand-in for AndroidX's DisplayManagerCompat (shrunk name), on the framework DisplayManager.
package b.i.e.a;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * Tells the displays that the device has.
 */
public final class a_2 {
    public final DisplayManager displayManager;

    public a_2(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public static a_2 b(Context context) {
        return new a_2(context);
    }

    public Display[] a() {
        return displayManager.getDisplays();
    }
}
