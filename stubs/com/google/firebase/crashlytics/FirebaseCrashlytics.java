/* Stand-in for Crashlytics: keeps the collection flag; nothing is reported. */
package com.google.firebase.crashlytics;

/**
 * The collection flag starts false and is only kept in a public field.
 */
public class FirebaseCrashlytics {
    public final CrashlyticsCore core = new CrashlyticsCore();

    public static class CrashlyticsCore {
        public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    }

    public static class DataCollectionArbiter {
        public boolean enabled;

        public void setCrashlyticsDataCollectionEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
