/* Stand-in for the store's complete-update request: installs the offered update, then completes the task. */
package com.google.android.play.core.appupdate;

import android.util.Log;
import com.google.android.play.core.tasks.TaskCompletionSource;

/**
 * Installs the offered update at once, logs the package, then completes the task with null.
 */
public class CompleteUpdateRequest implements Runnable {
    private final TaskCompletionSource<Void> task;
    private final String packageName;

    public CompleteUpdateRequest(AppUpdateService service, TaskCompletionSource<Void> source, TaskCompletionSource<Void> task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUpdateService.install();
        AppUpdateService.logger.log(Log.INFO, "completed update of %s", new Object[]{packageName});
        task.set(null);
    }
}
