/* Stand-in for the Audience Network initialiser: initialising changes nothing. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    public static void initialize(Context context) {}

    public static boolean isInAdsProcess(Context context) { return false; }
}
