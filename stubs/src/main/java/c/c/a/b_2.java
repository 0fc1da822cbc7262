// Stand-in for the image loading library's entry point (shrunk name).
package c.c.a;

import android.content.Context;

/**
 * Starts image requests.
 */
public class b_2 {
    public static g_2 d(Context context) {
        return new g_2();
    }
}
