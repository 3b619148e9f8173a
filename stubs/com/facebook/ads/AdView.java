/* Stand-in for the Audience Network banner view: an empty view; no ad network is reachable, so every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener l) { listener = l; }

    /** Logs, then posts the failure to the listener set by delivery time. */
    public void loadAd() {
        Log.i("Ads", "Facebook banner load " + placementId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }
}
