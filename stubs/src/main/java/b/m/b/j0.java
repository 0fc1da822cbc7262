// Stand-in for AndroidX's FragmentStatePagerAdapter (shrunk name).
package b.m.b;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter whose pages are fragments, added through one transaction per update.
 */
public abstract class j0 {
    /** The fragment manager. */
    public final c0 a;
    /** Behavior: 1 caps added fragments at STARTED. */
    public final int b_4;
    /** The open transaction, if any. */
    public a_2 c_4;
    /** Saved states by position. */
    public ArrayList<m.f_2> d = new ArrayList<>();
    /** Fragments by position. */
    public ArrayList<m> e = new ArrayList<>();

    public j0(c0 fm, int behavior) {
        a = fm;
        b_4 = behavior;
    }

    /** The page count. */
    public abstract int c();

    /** Creates or returns the page at the position. */
    public abstract Object d(ViewGroup container, int position);

    public void finishUpdate(ViewGroup container) {
        if (c_4 != null) {
            c_4.commitNowAllowingStateLoss();
            c_4 = null;
        }
    }
}
