// Stand-in for AndroidX's fragment transaction, on the framework transaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

import androidx.lifecycle.Lifecycle;

/**
 * Collects fragment operations until they are committed.
 */
public class BackStackRecord {
    public final FragmentManager mManager;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
        transaction = manager.fragmentManager.beginTransaction();
    }

    /**
     * Adds the fragment to the container; opcode 1 is the add operation, the only one used.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
        fragment.mFragmentManager = mManager;
    }

    /**
     * Caps the fragment's lifecycle; framework fragments have no cap, so this keeps it plain.
     */
    public void setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
    }

    public void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }
}
