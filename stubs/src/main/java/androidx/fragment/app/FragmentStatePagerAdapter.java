// Stand-in for AndroidX's FragmentStatePagerAdapter.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter whose pages are fragments, added through one transaction per update.
 */
public abstract class FragmentStatePagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    /** Caps added fragments at STARTED. */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    public final FragmentManager mFragmentManager;
    public final int mBehavior;
    /** The open transaction, if any. */
    public BackStackRecord mCurTransaction;
    /** Saved states by position. */
    public ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /** Fragments by position. */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
        mBehavior = behavior;
    }

    public abstract int getCount();

    /** Creates or returns the page at the position. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }
}
