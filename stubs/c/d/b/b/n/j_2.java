/* Stand-in for the Play services executors: a runs on the main thread. */
package c.d.b.b.n;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class j_2 {
    // A Handler per call, so no main looper is kept across tests.
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j_2() {
    }
}
