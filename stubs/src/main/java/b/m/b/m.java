// Stand-in for AndroidX's Fragment (shrunk name), on the framework Fragment.
package b.m.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose view comes from S and whose resume goes to e0.
 */
public class m extends Fragment {
    /** Its manager once added. */
    public c0 C;
    /** Saved state to start from. */
    public Bundle l_2;
    /** Set when a lifecycle call was handled. */
    public boolean N;

    public Activity j() {
        return getActivity();
    }

    public Context m() {
        return getContext();
    }

    public void w0(boolean visible) {
        setMenuVisibility(visible);
    }

    public void z0(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void e0() {
        N = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return S(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        e0();
    }

    /**
     * A fragment's saved state.
     */
    public static class f_2 {
        public Bundle k;
    }
}
