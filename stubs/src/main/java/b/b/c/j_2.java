// Stand-in for AppCompatActivity (shrunk name), on the framework Activity.
package b.b.c;

import android.app.Activity;

import b.m.b.c0;

/**
 * Activity that hands out its fragment manager through m().
 */
public class j_2 extends Activity {
    public c0 fragmentManager;

    public c0 m() {
        if (fragmentManager == null) {
            fragmentManager = new c0(getFragmentManager());
        }
        return fragmentManager;
    }
}
