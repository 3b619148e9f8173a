/* Stand-in for Remote Config's container cache, kept in memory. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.TaskImpl;

public class ConfigCacheClient {
    private ConfigContainer current;

    public synchronized ConfigContainer getBlocking() {
        return current;
    }

    public synchronized void updateInMemoryConfigContainer(ConfigContainer container) {
        current = container;
    }

    /** Same as updateInMemoryConfigContainer(container); nothing is persisted here. */
    public void put(ConfigContainer container, boolean persist) {
        updateInMemoryConfigContainer(container);
    }

    /** Puts the container; the task is already complete with it. */
    public TaskImpl<ConfigContainer> put(ConfigContainer container) {
        updateInMemoryConfigContainer(container);
        return TaskImpl.success(container);
    }

    public synchronized void clear() {
        current = null;
    }
}
