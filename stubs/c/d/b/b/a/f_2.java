/* Stand-in for the AdMob banner view: an empty view; no ad network is reachable, so every load fails with no fill. */
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    private String adUnitId;
    private b_2 listener;

    public f_2(Context context) { super(context); }

    public void setAdSize(e_2 size) {}

    public void setAdUnitId(String id) { adUnitId = id; }

    public void setAdListener(b_2 l) { listener = l; }

    /** Load: logs, then posts the failure to the listener set by delivery time. */
    public void a(d_2 request) {
        Log.i("Ads", "AdMob banner load " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(i_2.NO_FILL);
        });
    }
}
