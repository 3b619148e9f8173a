/* Stand-in for the material snackbar manager: shows a bar now and dismisses it after its duration. */
package c.d.b.c.e0;

import android.os.Handler;
import android.os.Looper;
import com.google.android.material.snackbar.Snackbar;

public class n {
    private static final n INSTANCE = new n(); // holds no state

    public static n b() {
        return INSTANCE;
    }

    /** Shows the bar; -2 keeps it until dismissed, -1 short (1.5 s), 0 long (2.75 s), else ms. */
    public void a(int duration, Snackbar.Callback r) {
        r.show();
        if (duration == -2) return;
        long delay = duration > 0 ? duration : duration == -1 ? 1500 : 2750;
        new Handler(Looper.getMainLooper()).postDelayed(r::dismiss, delay);
    }
}
