// Stand-in for AndroidX's FragmentManager, wrapping the framework one.
package androidx.fragment.app;

/**
 * The activity's fragment manager.
 */
public class FragmentManager {
    public final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
