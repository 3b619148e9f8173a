/* Stand-in for the Firebase default app: one per application context, with its components. */
package c.d.e;

import android.content.Context;
import c.d.e.i.d_2;
import c.d.e.v.q;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static c_2 current;
    private final Context context;
    public final Components d = new Components();

    private c_2(Context context) {
        this.context = context;
    }

    /** Sets up the default app; an app of another application context (an earlier test) is replaced. */
    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (current == null || current.context != app) {
            current = new c_2(app);
        }
        return current;
    }

    public static synchronized c_2 f() {
        if (current == null) {
            throw new IllegalStateException("Default app is not initialized in this process; call c_2.a(Context) first.");
        }
        return current;
    }

    /** Checks the app is usable: it has not been replaced. */
    public void a() {
        synchronized (c_2.class) {
            if (this != current) {
                throw new IllegalStateException("This app was deleted");
            }
        }
    }

    /** One instance per component class; null for a class that is not a component. */
    public class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null) {
                if (type == d_2.class) {
                    instance = new d_2();
                } else if (type == q.class) {
                    instance = new q(context);
                } else {
                    return null;
                }
                instances.put(type, instance);
            }
            return type.cast(instance);
        }
    }
}
