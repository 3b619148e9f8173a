/* Stand-in for the AdMob interstitial: nothing ever loads, every load fails with no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    public final Interstitial impl = new Interstitial(); // internal interstitial
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String id) { adUnitId = id; }

    public void setAdListener(AdListener l) { listener = l; }

    public final class Interstitial {
        /** Load: logs, then posts the failure to the listener set by delivery time. */
        public void loadAd(Object request) {
            Log.i("Ads", "AdMob interstitial load " + adUnitId + ": no fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            });
        }

        public boolean isLoaded() { return false; }

        public void show() {}
    }
}
