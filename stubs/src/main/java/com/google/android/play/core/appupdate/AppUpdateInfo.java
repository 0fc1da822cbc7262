// Stand-in for the Play in-app update library's update info.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Update availability, as UpdateAvailability gives it.
 */
public class AppUpdateInfo {
    private final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Keeps the library's shrunk name: non-null when the options' update type may start. */
    public Object j(AppUpdateOptions options) {
        return availability == UpdateAvailability.UPDATE_AVAILABLE ? options : null;
    }
}
