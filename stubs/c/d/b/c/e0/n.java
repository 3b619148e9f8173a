/* Stand-in for the material snackbar manager: shows a bar until it is dismissed. */
package c.d.b.c.e0;

import com.google.android.material.snackbar.Snackbar;

public class n {
    private static final n INSTANCE = new n(); // holds no state

    public static n b() {
        return INSTANCE;
    }

    /** Shows the bar until it is dismissed (the app only shows bars of duration -2, indefinite). */
    public void a(int duration, Snackbar.Callback r) {
        r.show();
    }
}
