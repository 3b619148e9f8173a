/* Stand-in for the store's in-app update manager: reads the offer kept by the store service. */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class AppUpdateManagerImpl implements AppUpdateManager {
    public final AppUpdateService appUpdateService;
    public final Context context;

    public AppUpdateManagerImpl(AppUpdateService service, Context context) {
        appUpdateService = service;
        this.context = context;
    }

    /** The current update info, delivered on the main thread. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfoImpl o = AppUpdateService.offered;
        AppUpdateInfoImpl info = o == null ? new AppUpdateInfoImpl(0, 1, 0)
                : new AppUpdateInfoImpl(o.availableVersionCode, o.updateAvailability, o.installStatus);
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.set(info));
        return source.task;
    }

    /** Starts the update flow: the store keeps the request in AppUpdateService.started; false when nothing is offered. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.getPendingIntent(type) == null) return false;
        AppUpdateService.started = new AppUpdateService.Request(info, type, requestCode);
        return true;
    }
}
