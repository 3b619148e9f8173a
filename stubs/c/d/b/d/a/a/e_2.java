/* Stand-in for the store's in-app update manager: reads the offer kept by the store l. */
package c.d.b.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

public class e_2 implements b_2 {
    public final l a;
    public final Context b;

    public e_2(l service, Context context) {
        a = service;
        b = context;
    }

    /** The current update info, delivered on the main thread. */
    public c.d.b.d.a.h.r<a_2> a() {
        n o = l.offered;
        n info = o == null ? new n(0, 1, 0) : new n(o.b, o.c, o.d);
        c.d.b.d.a.h.n<a_2> source = new c.d.b.d.a.h.n<>();
        new Handler(Looper.getMainLooper()).post(() -> source.set(info));
        return source.task;
    }

    /** Starts the update flow: the store keeps the request in l.started; false when nothing is offered. */
    public boolean a(a_2 info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.a(type) == null) return false;
        l.started = new l.Request(info, type, requestCode);
        return true;
    }
}
