// Stand-in for the Play in-app update library's update manager.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

/**
 * Update manager with no app store behind it: the update flow never starts.
 */
public class AppUpdateManager {
    /** Whether an update is reported; only tests set it. */
    public static boolean updateAvailable;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<AppUpdateInfo>(new AppUpdateInfo(updateAvailable
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Always throws, while the library starts Play's update flow.
        throw new IntentSender.SendIntentException("No app store here");
    }
}
