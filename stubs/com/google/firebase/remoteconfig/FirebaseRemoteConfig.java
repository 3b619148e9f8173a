/* Stand-in for Remote Config's config object: settings, the fetched, activated and defaults caches,
   and a fetch handler whose server is the JSON object file named by the system property remote.config.file. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigInfoImpl;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings, caches and a fetch handler back each named config object; fetch fills the fetched
 * cache, and getString looks in the activated cache, then the defaults.
 */
public class FirebaseRemoteConfig {
    public static final String SERVER_FILE_PROPERTY = "remote.config.file";
    public final Context context;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** True if the fetched values are newer than the active ones. */
    public static boolean isFetchedFresh(ConfigContainer fetched, ConfigContainer active) {
        // Uses after(), while the library only checks that the two fetch times differ, so here an
        // older fetched time counts as stale.
        return active == null || fetched.fetchTime.after(active.fetchTime);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.getBlocking();
            if (container != null && container.values.has(key)) {
                return container.values.optString(key);
            }
        }
        return "";
    }

    public class ConfigFetchHandler {
        /** Reads the server file into the fetched cache; fails as offline when there is none. */
        public TaskImpl<ConfigContainer> fetch(long expiration) {
            // The expiration argument is ignored, so every call rereads the file with no minimum
            // fetch interval.
            String path = System.getProperty(SERVER_FILE_PROPERTY);
            try {
                if (path == null || path.isEmpty()) {
                    throw new IOException("No config server: " + SERVER_FILE_PROPERTY + " is not set");
                }
                ConfigContainer.Builder builder = ConfigContainer.newBuilder();
                builder.builderConfigsJson = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                ConfigContainer fetched = builder.build();
                fetchedConfigsCache.updateInMemoryConfigContainer(fetched);
                return TaskImpl.success(fetched);
            } catch (IOException | JSONException | RuntimeException e) {
                return TaskImpl.failure(e);
            }
        }
    }

    public static class ConfigMetadataClient {
        private FirebaseRemoteConfigInfoImpl current = new FirebaseRemoteConfigInfoImpl(
                new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder(), null));

        public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
            current = new FirebaseRemoteConfigInfoImpl(settings);
        }

        public FirebaseRemoteConfigInfoImpl getInfo() {
            return current;
        }
    }
}
