/* Stand-in for the Play services executors: MAIN_THREAD runs on the main thread. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    // A Handler per call, so no main looper is kept across tests.
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
