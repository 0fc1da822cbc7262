// Stand-in for the PDF viewer library's default scroll handle (shrunk name).
package c.e.a.a.k;

import android.content.Context;

/**
 * Scroll handle; this stand-in draws nothing.
 */
public class a_2 {
    public a_2(Context context) {
    }
}
