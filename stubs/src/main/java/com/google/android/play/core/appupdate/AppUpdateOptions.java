// Stand-in for the Play in-app update library's update options.
package com.google.android.play.core.appupdate;

/**
 * Options naming the update type to start.
 */
public class AppUpdateOptions {
    private final int updateType;

    private AppUpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static AppUpdateOptions defaultOptions(int updateType) {
        return new AppUpdateOptions(updateType);
    }
}
