// Stand-in for AndroidX's Fragment, on the framework Fragment.
package androidx.fragment.app;

import android.os.Bundle;

/**
 * Fragment whose resume goes to e0. The framework Fragment owns onResume and checks that its
 * own super call ran, so the resume hook keeps its shrunk name.
 */
public class Fragment extends android.app.Fragment {
    /** Its manager once added. */
    public FragmentManager mFragmentManager;
    /** Saved state to start from. */
    public Bundle mSavedFragmentState;
    /** Set when a lifecycle call was handled. */
    public boolean mCalled;

    public void e0() {
        mCalled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        e0();
    }

    /**
     * A fragment's saved state.
     */
    public static class SavedState {
        public Bundle mState;
    }
}
