/* Stand-in for the Play services complete-listener entry: runs its listener on its executor. */
package c.d.b.b.n;

import java.util.concurrent.Executor;

public class v<T> {
    private final Executor executor;
    private final c_2<T> listener;

    public v(Executor executor, c_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(h_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
