/* Stand-in for the store's update info: offered version code, availability
   (1 none, 2 available, 3 in progress) and install status (4 installed, 11 downloaded). */
package com.google.android.play.core.appupdate;

public class AppUpdateInfoImpl extends AppUpdateInfo {
    public final int availableVersionCode;
    public final int updateAvailability;
    public final int installStatus;

    public AppUpdateInfoImpl(int availableVersionCode, int updateAvailability, int installStatus) {
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    @Override
    public Object getPendingIntent(int type) {
        return updateAvailability == 2 || updateAvailability == 3
                ? "update flow (type " + type + ", version " + availableVersionCode + ")" : null;
    }
}
