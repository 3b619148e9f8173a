/* Stand-in for Remote Config's settings record: the settings in force. */
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseRemoteConfigInfoImpl {
    public final FirebaseRemoteConfigSettings configSettings;

    public FirebaseRemoteConfigInfoImpl(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }
}
