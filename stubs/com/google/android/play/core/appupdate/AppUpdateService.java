/* Stand-in for the store's in-app update service. The store offers nothing unless a test calls
   offer(...); noOffer() clears the offer and the last started request. */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.util.Log;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class AppUpdateService {
    /** The offer (null: no update), and the last update flow started through AppUpdateManagerImpl. */
    public static volatile AppUpdateInfoImpl offered;
    public static volatile Request started;
    public static final Logger logger = new Logger();

    /** The connection to the store; the stand-in store is always connected. */
    public Connection connection = new Connection();

    public AppUpdateService(Context context) {
    }

    public static void offer(int versionCode, int availability, int installStatus) {
        offered = new AppUpdateInfoImpl(versionCode, availability, installStatus);
    }

    public static void noOffer() {
        offered = null;
        started = null;
    }

    /** The offered update becomes installed: nothing more to offer. */
    static void install() {
        AppUpdateInfoImpl o = offered;
        if (o != null) offered = new AppUpdateInfoImpl(o.availableVersionCode, 1, 4);
    }

    /** The result without a connection: a failed task. */
    public static Task<Void> notConnected() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.fail(new IllegalStateException("not connected to the store"));
        return source.task;
    }

    public static class Connection {
        /** Runs the request now. */
        public void execute(Runnable request) {
            request.run();
        }
    }

    public static class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "AppUpdate", String.format(format, args));
        }
    }

    public static class Request {
        public final AppUpdateInfo info;
        public final int type;
        public final int requestCode;

        Request(AppUpdateInfo info, int type, int requestCode) {
            this.info = info;
            this.type = type;
            this.requestCode = requestCode;
        }
    }
}
