/* Stand-in for the store library's task completion listener: receives the finished task. */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
