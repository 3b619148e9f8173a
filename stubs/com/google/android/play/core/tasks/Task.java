/* Stand-in for the store library's task: completes once with a result or an exception;
   listeners run on the main thread, also when added after completion. */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public void addOnSuccessListener(OnSuccessListener<? super T> onSuccess) {
        when(() -> { if (error == null) onSuccess.onSuccess(result); });
    }

    public void addOnCompleteListener(OnCompleteListener<T> onComplete) {
        when(() -> onComplete.onComplete(this));
    }

    public void addOnFailureListener(OnFailureListener onFailure) {
        when(() -> { if (error != null) onFailure.onFailure(error); });
    }

    /** Completes the task; called through its TaskCompletionSource. */
    synchronized boolean complete(T value, Exception e) {
        if (done) return false;
        done = true;
        result = value;
        error = e;
        for (Runnable w : waiting) post(w);
        waiting.clear();
        return true;
    }

    private synchronized void when(Runnable listener) {
        if (done) post(listener); else waiting.add(listener);
    }

    private static void post(Runnable w) {
        new Handler(Looper.getMainLooper()).post(w);
    }
}
