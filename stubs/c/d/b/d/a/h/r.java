/* Stand-in for the store library's task: completes once with a result or an exception;
   listeners run on the main thread, also when added after completion. */
package c.d.b.d.a.h;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class r<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public void a(c_2<? super T> onSuccess) {
        when(() -> { if (error == null) onSuccess.a(result); });
    }

    public void a(a_2<T> onComplete) {
        when(() -> onComplete.a(this));
    }

    public void a(b_2 onFailure) {
        when(() -> { if (error != null) onFailure.a(error); });
    }

    /** Completes the task; called through its completion source n. */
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
