// Stand-in for AndroidX's LinearLayoutManager: the direction a RecyclerView lists its items in.
package androidx.recyclerview.widget;

/**
 * Lists items one after the other in the given orientation.
 */
public class LinearLayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
