/* Stand-in for the store's in-app update service. The store offers nothing unless a test calls
   offer(...); noOffer() clears the offer and the last started request. */
package c.d.b.d.a.a;

import android.content.Context;
import android.util.Log;

public class l {
    /** The offer (null: no update), and the last update flow started through e_2. */
    public static volatile n offered;
    public static volatile Request started;
    public static final Logger e = new Logger();

    /** The connection to the store; the stand-in store is always connected. */
    public Connection a = new Connection();

    public l(Context context) {
    }

    public static void offer(int versionCode, int availability, int installStatus) {
        offered = new n(versionCode, availability, installStatus);
    }

    public static void noOffer() {
        offered = null;
        started = null;
    }

    /** The offered update becomes installed: nothing more to offer. */
    static void install() {
        n o = offered;
        if (o != null) offered = new n(o.b, 1, 4);
    }

    /** The result without a connection: a failed task. */
    public static c.d.b.d.a.h.r<Void> a() {
        c.d.b.d.a.h.n<Void> source = new c.d.b.d.a.h.n<>();
        source.fail(new IllegalStateException("not connected to the store"));
        return source.task;
    }

    public static class Connection {
        /** Runs the request now. */
        public void a(Runnable request) {
            request.run();
        }
    }

    public static class Logger {
        public void a(int priority, String format, Object[] args) {
            Log.println(priority, "AppUpdate", String.format(format, args));
        }
    }

    public static class Request {
        public final a_2 info;
        public final int type;
        public final int requestCode;

        Request(a_2 info, int type, int requestCode) {
            this.info = info;
            this.type = type;
            this.requestCode = requestCode;
        }
    }
}
