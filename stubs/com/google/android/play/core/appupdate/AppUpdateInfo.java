/* Stand-in for the store's update info: what the store would start the update flow with. */
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {
    /** The flow the store would start for this update type (the intent that starts it), or null when nothing is offered. */
    public abstract Object getPendingIntent(int type);

    public Object getPendingIntent(AppUpdateOptions options) {
        return getPendingIntent(options.appUpdateType);
    }
}
