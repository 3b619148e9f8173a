/* Stand-in for Remote Config's fetch continuation: a successful fetch maps to null. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public final class FetchContinuation {
    public static final Task.Continuation<Object, Void> INSTANCE = result -> null;

    private FetchContinuation() {
    }
}
