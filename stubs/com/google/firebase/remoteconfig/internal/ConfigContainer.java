/* Stand-in for Remote Config's container: config values and the time they were fetched. */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject values;
    public final Date fetchTime;

    private ConfigContainer(JSONObject values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject builderConfigsJson = new JSONObject();

        /** Builds a container holding a copy of builderConfigsJson, fetched now. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(builderConfigsJson.toString()), new Date());
        }
    }
}
