/* Stand-in for the store's update options: the update type (0 flexible, 1 immediate). */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }
}
