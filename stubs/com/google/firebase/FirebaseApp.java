/* Stand-in for the Firebase default app: one per application context, with its components. */
package com.google.firebase;

import android.content.Context;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp current;
    private final Context context;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Sets up the default app; an app of another application context (an earlier test) is replaced. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (current == null || current.context != app) {
            current = new FirebaseApp(app);
        }
        return current;
    }

    public static synchronized FirebaseApp getInstance() {
        if (current == null) {
            throw new IllegalStateException("Default app is not initialized in this process; call FirebaseApp.initializeApp(Context) first.");
        }
        return current;
    }

    /** Checks the app is usable: it has not been replaced. */
    public void checkNotDeleted() {
        synchronized (FirebaseApp.class) {
            if (this != current) {
                throw new IllegalStateException("This app was deleted");
            }
        }
    }

    /** One instance per component class; null for a class that is not a component. */
    public class ComponentRuntime {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null) {
                if (type == FirebaseCrashlytics.class) {
                    instance = new FirebaseCrashlytics();
                } else if (type == RemoteConfigComponent.class) {
                    instance = new RemoteConfigComponent(context);
                } else {
                    return null;
                }
                instances.put(type, instance);
            }
            return type.cast(instance);
        }
    }
}
