/* Stand-in for the AdMob interstitial: nothing ever loads, every load fails with no fill. */
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class i_2 {
    static final int NO_FILL = 3;
    public final Interstitial a = new Interstitial(); // internal interstitial
    private String adUnitId;
    private b_2 listener;

    public i_2(Context context) {}

    public void a(String id) { adUnitId = id; }

    public void a(b_2 l) { listener = l; }

    public final class Interstitial {
        /** Load: logs, then posts the failure to the listener set by delivery time. */
        public void a(Object request) {
            Log.i("Ads", "AdMob interstitial load " + adUnitId + ": no fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.a(NO_FILL);
            });
        }

        public boolean b() { return false; } // isLoaded

        public void c() {} // show
    }
}
