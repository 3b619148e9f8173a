/* Stand-in for the Audience Network interstitial: nothing ever loads, every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(InterstitialAdListener l) { listener = l; }

    /** Logs, then posts the failure to the listener set by delivery time. */
    public void loadAd() {
        Log.i("Ads", "Facebook interstitial load " + placementId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() { return false; }

    public boolean show() { return false; }
}
