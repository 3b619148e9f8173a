/* Stand-in for the store's in-app update manager type. */
package com.google.android.play.core.appupdate;

public interface AppUpdateManager {
}
