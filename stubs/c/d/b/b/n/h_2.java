/* Stand-in for the Play services task type: a result or an exception that arrives once, with listeners. */
package c.d.b.b.n;

import android.app.Activity;
import java.util.concurrent.Executor;

public abstract class h_2<T> {
    /** Maps a successful result to the next task's result. */
    public interface Continuation<T, R> {
        R then(T result) throws Exception;
    }

    /** Adds a failure listener, run on the main thread. */
    public abstract h_2<T> a(Activity activity, d_2 listener);

    /** Chains on success, run right away on completion; a failure passes on unchanged. */
    public abstract <R> h_2<R> a(Continuation<? super T, R> continuation);

    /** Chains on success, run on the executor; a failure passes on unchanged. */
    public abstract <R> h_2<R> a(Executor executor, Continuation<? super T, R> continuation);

    /** True once completed with a result. */
    public abstract boolean d();
}
