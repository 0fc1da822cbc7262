// Stand-in for the Play in-app update library's update types: only the one that the app starts.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int IMMEDIATE = 1;
}
