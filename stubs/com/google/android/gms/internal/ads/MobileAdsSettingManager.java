/* Stand-in for the AdMob SDK initialiser: initialising changes nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public static MobileAdsSettingManager getInstance() { return INSTANCE; }

    public void initialize(Context context, String appId, Object settings) {}
}
