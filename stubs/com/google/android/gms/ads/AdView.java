/* Stand-in for the AdMob banner view: an empty view; no ad network is reachable, so every load fails with no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String id) { adUnitId = id; }

    public void setAdListener(AdListener l) { listener = l; }

    /** Load: logs, then posts the failure to the listener set by delivery time. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdMob banner load " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
