// Stand-in for AndroidX's LinearLayoutManager: the direction a RecyclerView lists its items in.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lists items one after the other in the given orientation.
 */
public class LinearLayoutManager {
    public final int orientation;
    /**
     * Stored only: this list never reverses its items, unlike AndroidX.
     */
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
