/* Stand-in for Remote Config's settings: whether developer mode is on. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final boolean developerModeEnabled;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        developerModeEnabled = builder.developerModeEnabled;
    }

    public static class Builder {
        public boolean developerModeEnabled;
    }
}
