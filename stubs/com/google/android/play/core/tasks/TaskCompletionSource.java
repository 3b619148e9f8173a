/* Stand-in for the store library's task completion source: holds the task and completes it. */
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void set(T result) {
        task.complete(result, null);
    }

    public void fail(Exception e) {
        task.complete(null, e);
    }
}
