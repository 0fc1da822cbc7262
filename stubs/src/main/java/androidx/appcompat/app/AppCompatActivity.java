// Stand-in for AppCompatActivity, on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Activity that hands out its fragment manager.
 */
public class AppCompatActivity extends Activity {
    public FragmentManager fragmentManager;

    /**
     * Wraps the framework manager, unlike AndroidX's own support manager.
     */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }
}
