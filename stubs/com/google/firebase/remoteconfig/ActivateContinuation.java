/* Stand-in for Remote Config's activate continuation: empties the fetched cache and returns true. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ActivateContinuation implements Task.Continuation<ConfigContainer, Boolean> {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Boolean then(ConfigContainer activated) {
        config.fetchedConfigsCache.clear();
        return true;
    }
}
