/* Stand-in for the Play services task type: a result or an exception that arrives once, with listeners. */
package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.concurrent.Executor;

public abstract class Task<T> {
    /** Maps a successful result to the next task's result. */
    public interface Continuation<T, R> {
        R then(T result) throws Exception;
    }

    /** Adds a failure listener, run on the main thread. */
    public abstract Task<T> addOnFailureListener(Activity activity, OnFailureListener listener);

    /** Chains on success, run right away on completion; a failure passes on unchanged. */
    public abstract <R> Task<R> onSuccessTask(Continuation<? super T, R> continuation);

    /** Chains on success, run on the executor; a failure passes on unchanged. */
    public abstract <R> Task<R> onSuccessTask(Executor executor, Continuation<? super T, R> continuation);

    /** True once completed with a result. */
    public abstract boolean isSuccessful();
}
