/* Stand-in for the Play services task class: completes once, then runs its queued listeners. */
package c.d.b.b.n;

import android.app.Activity;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class f0<T> extends h_2<T> {
    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception error;

    public static <T> f0<T> success(T result) {
        f0<T> task = new f0<>();
        task.complete(result, null);
        return task;
    }

    public static <T> f0<T> failure(Exception error) {
        f0<T> task = new f0<>();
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
        f();
    }

    /** Runs the queued listeners once the task is complete. */
    public void f() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.runAll(this);
    }

    @Override
    public synchronized boolean d() {
        return complete && error == null;
    }

    @Override
    public h_2<T> a(Activity activity, d_2 listener) {
        v<T> entry = new v<>(j_2.a, task -> {
            if (error != null) {
                listener.a(error);
            }
        });
        b.a(entry);
        a_2.a(activity).a(entry);
        f();
        return this;
    }

    @Override
    public <R> h_2<R> a(Continuation<? super T, R> continuation) {
        return a(Runnable::run, continuation);
    }

    @Override
    public <R> h_2<R> a(Executor executor, Continuation<? super T, R> continuation) {
        f0<R> next = new f0<>();
        b.a(new v<T>(executor, task -> {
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
        f();
        return next;
    }

    /** The listener queue: each entry runs once, after completion. */
    public static class Listeners<T> {
        private final List<v<T>> queue = new ArrayList<>();

        public synchronized void a(v<T> entry) {
            queue.add(entry);
        }

        void runAll(h_2<T> task) {
            List<v<T>> ready;
            synchronized (this) {
                ready = new ArrayList<>(queue);
                queue.clear();
            }
            for (v<T> entry : ready) {
                entry.run(task);
            }
        }
    }

    /** The per-activity holder of listener entries (held weakly, so no activity outlives its test). */
    public static class a_2 {
        private static final Map<Activity, a_2> holders = new WeakHashMap<>();
        private final List<WeakReference<v<?>>> entries = new ArrayList<>();

        public static a_2 a(Activity activity) {
            synchronized (holders) {
                return holders.computeIfAbsent(activity, key -> new a_2());
            }
        }

        public synchronized void a(v<?> entry) {
            entries.add(new WeakReference<>(entry));
        }
    }
}
