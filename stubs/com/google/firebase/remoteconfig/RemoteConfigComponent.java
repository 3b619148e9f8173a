/* Stand-in for the Remote Config component: one config object per name. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    private final Context context;
    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String name) {
        return configs.computeIfAbsent(name, key -> new FirebaseRemoteConfig(context));
    }
}
