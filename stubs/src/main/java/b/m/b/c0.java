// Stand-in for AndroidX's FragmentManager (shrunk name), wrapping the framework one.
package b.m.b;

import android.app.FragmentManager;

/**
 * The activity's fragment manager.
 */
public class c0 {
    public final FragmentManager fragmentManager;

    public c0(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
