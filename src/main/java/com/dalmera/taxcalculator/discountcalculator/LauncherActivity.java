/*
 * Counts app launches in private preferences and, on the splash screen's first layout pass,
 * decides whether to show an interstitial ad before opening the DiscountCalculator screen. Ad unit
 * IDs and an ad type come from a JSON list stored under "ad_data", and the launch count is checked
 * against an interval stored under "app_launch_count". The two loader methods share the
 * interstitial fields and can hand off to each other once as a fallback, passing false so the
 * chain stops after the second network. The non-ad path, ad dismissal and unrecovered load
 * failures all open the calculator and finish this activity.
 */
package com.dalmera.taxcalculator.discountcalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.ads.data.remote.model.AdUnitConfig;

import java.util.ArrayList;

public class LauncherActivity extends AppCompatActivity {
    /**
     * Private preferences file "calculater", holding the launch counter, the ad interval and the
     * ad config JSON.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd fbInterstitial;
    /**
     * Ad mode read from the config in handleAdLaunch; it stays 0, meaning no ad, unless a matching
     * entry supplies a parsable number.
     */
    public int adType = 0;
    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * keeps handleAdLaunch to a single run.
     */
    public boolean firstLayout = true;
    /**
     * Shown only when the current launch takes the ad path.
     */
    public View bottomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Both ad SDKs are initialized here, before handleAdLaunch can request an ad from either
        // one.
        String appID = getString(R.string.APPLICATION_ID);
        MobileAdsSettingManager.getInstance().initialize(this, appID, null);
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);

        // Initialize Firebase and others
        FirebaseApp.initializeApp(this);
        FirebaseMessaging mFirebaseMessaging = FirebaseMessaging.getInstance();
        mFirebaseMessaging.setAutoInitEnabled(true);
        // Enable Crashlytics collection
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // A missing Crashlytics component stops startup with an exception instead of failing later
        // at the call below.
        FirebaseCrashlytics crashlytics = firebaseApp.componentRuntime.get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.core.dataCollectionArbiter.setCrashlyticsDataCollectionEnabled(true);
        prefs = getSharedPreferences("calculater", MODE_PRIVATE);
        bottomView = findViewById(R.id.ry_bottom);

        prefsEditor = prefs.edit();
        // The count is incremented before handleAdLaunch reads it, so the very first launch is
        // seen there as 1.
        prefsEditor.putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
        prefsEditor.apply();
        prefsEditor.commit();

        // Defers the ad decision until the window has gone through its first layout pass.
        getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    firstLayout = false;
                    handleAdLaunch();
                }
            }
        });
    }

    public void handleAdLaunch() {
        String googleID = "";
        String fbID = "";
        // With nothing stored, Gson parses the empty default to null, and the loop below is
        // skipped, leaving both IDs empty.
        String array1 = prefs.getString("ad_data","");
        Log.e("SplashActivity", "onComplete:array1++" + array1);
        ArrayList<AdUnitConfig> array = new Gson().fromJson(array1, new TypeToken<ArrayList<AdUnitConfig>>() {
        }.getType());
        if (array != null && array.size() != 0) {
            for (AdUnitConfig ad : array) {
                // Entries missing a name or either network ID are ignored.
                if (ad != null && ad.adName != null && ad.googleId != null && ad.facebookId != null) {
                    // Only the first qualifying entry with this name is used, because of the break
                    // below; later duplicates are never read.
                    if (ad.adName.equalsIgnoreCase("Interstitial_HomeActivity")) {
                        googleID = ad.googleId;
                        fbID = ad.facebookId;
                        // An empty, missing or non-numeric adType keeps the current value, which
                        // defaults to 0, meaning no ad.
                        if (ad.adType != null && !ad.adType.equalsIgnoreCase("")) {
                            try {
                                adType = Integer.parseInt(ad.adType);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }
        }
        Log.e("SplashActivity", "LoadInterAD: googleID " + googleID);
        Log.e("SplashActivity", "LoadInterAD: fbID " + fbID);
        // The interval defaults to 5 and the count to 1 when either key is absent.
        int adInteration = prefs.getInt("app_launch_count", 5);
        int launch_count = prefs.getInt("launch_count", 1);
        Log.e("SplashActivity", "LoadInterAD: adInteration+" + adInteration);
        Log.e("SplashActivity", "LoadInterAD: launch_count+" + launch_count);
        try {
            // An interval of 0 would make this modulo throw ArithmeticException, which is caught
            // so that only the log line is lost.
            Log.e("SplashActivity", "LoadInterAD: modulo+" + launch_count % adInteration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An ad is tried only on every Nth launch. With the default interval 5, launches 5 and
        // 10 take the ad path, while launch 7 opens the calculator after 500 ms. A stored interval
        // of 0 never takes it, and the check before the modulo keeps that from throwing.
        if (adInteration != 0 && launch_count % adInteration == 0) {
            bottomView.setVisibility(View.VISIBLE);
            // 0 and any unknown value show no ad. 1 and 2 try one network only. 3 and 4 try one
            // network and fall back to the other once.
            switch (adType) {
                case 0:
                default:
                    // Short delay before opening the calculator, the same end state as
                    // goToDiscountCalculator.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(LauncherActivity.this, DiscountCalculator.class);
                            startActivity(i);
                            finish();
                        }
                    }, 500);
                    break;
                case 1:
                    loadAdMobInterstitial(googleID, fbID, false);
                    break;
                case 2:
                    loadFbInterstitial(fbID, googleID, false);
                    break;
                case 3:
                    loadAdMobInterstitial(googleID, fbID, true);
                    break;
                case 4:
                    loadFbInterstitial(fbID, googleID, true);
                    break;

            }

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(LauncherActivity.this, DiscountCalculator.class);
                    startActivity(i);
                    finish();
                }
            }, 500);
        }

    }

    /**
     * Builds the Audience Network interstitial only when none exists, so fbID is used only on the
     * first call. It then attaches a listener and starts loading. A loaded ad is shown at once,
     * and dismissing it opens the calculator. On error with isRequestAdmob true, AdMob is tried
     * once with isRequestFb false, so the two loaders cannot call each other in a loop. An
     * exception thrown while setting up is only printed.
     */
    public final void loadFbInterstitial(String fbID, String googleID, boolean isRequestAdmob) {
        try {
            if (fbInterstitial == null)
                fbInterstitial = new InterstitialAd(this, fbID);
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad arg0) {
                }

                @Override
                public void onAdLoaded(Ad arg0) {
                    // If the load callback arrives but the ad reports not loaded, the user goes
                    // straight to the calculator instead of waiting.
                    if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                        fbInterstitial.show();
                    } else {
                        goToDiscountCalculator();
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                        }

                    });
                }

                @Override
                public void onError(Ad arg0, AdError arg1) {
                    Log.e("SplashActivity", "onError: fb_inter_ad" + arg1.getErrorMessage());
                    // With fallback enabled, an error here becomes an AdMob request for googleID.
                    // Example: adType 4 fails here, then tries AdMob alone.
                    if(isRequestAdmob){
                        loadAdMobInterstitial(googleID,fbID,false);
                    }else {
                        // Without fallback, this is the last network tried, so a failure leads to
                        // the calculator.
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {
                            goToDiscountCalculator();
                        }
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                            }

                        });
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad arg0) {
                    // Cleared before navigating, so a later call would build a fresh ad object.
                    fbInterstitial = null;
                    goToDiscountCalculator();
                }

                @Override
                public void onInterstitialDisplayed(Ad arg0) {
                }

                @Override
                public void onLoggingImpression(Ad arg0) {
                }
            });
            fbInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * AdMob counterpart of loadFbInterstitial with the roles swapped. The ad unit ID is set only
     * when the object is first created. The load is started and then the listener is attached. A
     * loaded ad is shown, closing it opens the calculator, and a failure either falls back once to
     * Audience Network or navigates. Exceptions thrown during setup are only printed.
     */
    public final void loadAdMobInterstitial(String googleID, String fbID, boolean isRequestFb) {
        Log.e("SplashActivity", "load_google_inter_ad: request++");
        try {
            if (adMobInterstitial == null) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                adMobInterstitial.setAdUnitId(googleID);
            }


            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.impl.loadAd(adRequest.impl);
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Dropping the reference before leaving means any later request starts with a
                    // new object and the current googleID.
                    adMobInterstitial = null;
                    goToDiscountCalculator();
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    System.out.println("loaded");

                    Log.e("SplashActivity", "onAdLoaded: success++");
                    // Shows the ad only if AdMob confirms it is loaded; otherwise the user goes on
                    // without an ad.
                    if (adMobInterstitial != null && adMobInterstitial.impl.isLoaded()) {
                        adMobInterstitial.impl.show();
                    } else {
                        goToDiscountCalculator();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("SplashActivity", "onAdFailedToLoad: " + i);

                    // Example: adType 3 fails here and calls loadFbInterstitial with
                    // isRequestAdmob false, so that second failure navigates.
                    if (isRequestFb) {
                        loadFbInterstitial(fbID, googleID, false);
                    } else {
                        if (adMobInterstitial != null && adMobInterstitial.impl.isLoaded()) {
                            adMobInterstitial.impl.show();
                        } else {
                            goToDiscountCalculator();
                        }
                        System.out.println("error load++" + i);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finish removes the splash screen from the back stack, so pressing back in the calculator
     * does not return here.
     */
    public final void goToDiscountCalculator() {
        Intent intent = new Intent(LauncherActivity.this, DiscountCalculator.class);
        startActivity(intent);
        finish();
    }

}
