// Stand-in for AndroidX's fragment transaction (shrunk name), on the framework transaction.
package b.m.b;

import android.app.FragmentTransaction;

import b.p.d_2;

/**
 * Collects fragment operations until they are committed.
 */
public class a_2 {
    public final c0 manager;
    public final FragmentTransaction transaction;

    public a_2(c0 manager) {
        this.manager = manager;
        transaction = manager.fragmentManager.beginTransaction();
    }

    /**
     * Adds the fragment to the container; opcode 1 is the add operation, the only one used.
     */
    public void c(int containerViewId, m fragment, String tag, int opcode) {
        transaction.add(containerViewId, fragment, tag);
        fragment.C = manager;
    }

    /**
     * Caps the fragment's lifecycle; framework fragments have no cap, so this keeps it plain.
     */
    public void e(m fragment, d_2.b_2 state) {
    }

    public void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }
}
