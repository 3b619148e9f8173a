package core.ads.data.remote.model;

/**
 * One entry of the ad_data JSON list: which network serves the ad placement named adName.
 */
public class AdUnitConfig {
    /**
     * The placement, e.g. Interstitial_HomeActivity or Banner_HomeActivity
     */
    public String adName;

    /**
     * The AdMob ad unit id
     */
    public String googleId;

    /**
     * The Facebook placement id
     */
    public String facebookId;

    /**
     * 0 none, 1 AdMob, 2 Facebook, 3 AdMob then Facebook, 4 Facebook then AdMob
     */
    public String adType;
}
