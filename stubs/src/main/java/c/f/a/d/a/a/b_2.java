// Stand-in for the Play in-app update library's update manager (shrunk name).
package c.f.a.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import c.f.a.d.a.h.Task;

/**
 * Update manager with no app store behind it: the update flow never starts.
 */
public class b_2 {
    /** Whether an update is reported; only tests set it. */
    public static boolean updateAvailable;

    public b_2(Context context) {
    }

    public Task<a_2> getAppUpdateInfo() {
        return new Task<a_2>(new a_2(updateAvailable ? 2 : 1));
    }

    public boolean b(a_2 info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No app store here");
    }
}
