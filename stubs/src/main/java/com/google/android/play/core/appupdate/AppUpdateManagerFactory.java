// Stand-in for the Play in-app update library's update manager factory.
package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Makes the update manager.
 */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
