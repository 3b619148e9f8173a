/* Stand-in for the Play services task class: completes once, then runs its queued listeners. */
package com.google.android.gms.tasks;

import android.app.Activity;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception error;

    public static <T> TaskImpl<T> success(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.complete(result, null);
        return task;
    }

    public static <T> TaskImpl<T> failure(Exception error) {
        TaskImpl<T> task = new TaskImpl<>();
        task.complete(null, error);
        return task;
    }

    void complete(T result, Exception error) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.error = error;
            complete = true;
        }
        flushIfComplete();
    }

    /** Runs the queued listeners once the task is complete. */
    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.runAll(this);
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        CompleteListenerEntry<T> entry = new CompleteListenerEntry<>(TaskExecutors.MAIN_THREAD, task -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
        listenerQueue.add(entry);
        // The entry is only recorded, weakly, and is never removed, unlike Play services, which
        // drops activity-scoped listeners when the activity stops.
        ActivityListeners.get(activity).add(entry);
        flushIfComplete();
        return this;
    }

    @Override
    public <R> Task<R> onSuccessTask(Continuation<? super T, R> continuation) {
        // Runs the continuation inline on whichever thread completes the task, unlike Play
        // services, whose executor-less overload runs it on the main thread.
        return onSuccessTask(Runnable::run, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, Continuation<? super T, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        listenerQueue.add(new CompleteListenerEntry<T>(executor, task -> {
            if (error != null) {
                next.complete(null, error);
                return;
            }
            R mapped;
            try {
                mapped = continuation.then(result);
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            next.complete(mapped, null);
        }));
        flushIfComplete();
        return next;
    }

    /** The listener queue: each entry runs once, after completion. */
    public static class ListenerQueue<T> {
        private final List<CompleteListenerEntry<T>> queue = new ArrayList<>();

        public synchronized void add(CompleteListenerEntry<T> entry) {
            queue.add(entry);
        }

        void runAll(Task<T> task) {
            List<CompleteListenerEntry<T>> ready;
            synchronized (this) {
                ready = new ArrayList<>(queue);
                queue.clear();
            }
            for (CompleteListenerEntry<T> entry : ready) {
                entry.run(task);
            }
        }
    }

    /** The per-activity holder of listener entries (held weakly, so no activity outlives its test). */
    public static class ActivityListeners {
        private static final Map<Activity, ActivityListeners> holders = new WeakHashMap<>();
        private final List<WeakReference<CompleteListenerEntry<?>>> entries = new ArrayList<>();

        public static ActivityListeners get(Activity activity) {
            synchronized (holders) {
                return holders.computeIfAbsent(activity, key -> new ActivityListeners());
            }
        }

        public synchronized void add(CompleteListenerEntry<?> entry) {
            entries.add(new WeakReference<>(entry));
        }
    }
}
