/*
 * Checks the first-start fetch of remote values. startServing writes a JSON file holding privacy
 * and terms URLs, in_house_ads, compulsory_version and ad_data, points the remote.config.file
 * property at it and starts the calculator from the launcher's intent; stopServer clears the
 * property after each test so the next one starts without a file. startOffline instead removes the
 * active network after the launcher step, so the calculator shows the no-internet dialog. Results
 * are read from the "calculater" preferences, the "Ads" log tag and adLayout's children.
 */
package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The first-start fetch of remote values: the no-internet dialog, the stored values and the banner they pick. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String PRIVACY = "https://example.com/privacy";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ConnectivityManager cm;
    private NetworkInfo online;

    @After
    public void stopServer() {
        System.clearProperty("remote.config.file");
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("calculater", Context.MODE_PRIVATE);
    }

    /**
     * One Banner_HomeActivity entry; the type is always quoted, so even "x" arrives as a JSON
     * string.
     */
    private static String ads(String bannerType) {
        return "[{\"adName\":\"Banner_HomeActivity\",\"googleId\":\"g-ban\",\"facebookId\":\"fb-ban\",\"adType\":\""
                + bannerType + "\"}]";
    }

    private static DiscountCalculator start(Intent intent) {
        DiscountCalculator c = Robolectric.buildActivity(DiscountCalculator.class, intent).setup().get();
        // Idling lets the fetch callbacks and any dialog they show run before the assertions.
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** Starts the app with the server holding these values and lets the fetch complete. */
    private DiscountCalculator startServing(String compulsoryVersion, String bannerType) throws Exception {
        File server = tmp.newFile();
        Files.writeString(server.toPath(), new JSONObject().put("privacy_policy_url", PRIVACY)
                .put("terms_and_condition_url", "https://example.com/terms").put("in_house_ads", "[{\"enabled\":true}]")
                .put("compulsory_version", compulsoryVersion).put("ad_data", ads(bannerType)).toString());
        System.setProperty("remote.config.file", server.getPath());
        return start(Launch.fromLauncher());
    }

    /** A first start without network; returns the dialog it shows. */
    private Dialog startOffline() {
        Intent intent = Launch.fromLauncher();
        // The current network is kept so a test can restore it, and it is removed only after the
        // launcher step, so only the calculator's fetch runs offline.
        cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        start(intent);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineFirstStartShowsNoInternetDialogWhoseBackOpensOneExitDialog() {
        Dialog noInternet = startOffline();
        assertTrue(noInternet.isShowing());
        assertNotNull(noInternet.findViewById(R.id.btn_ok));
        int shown = ShadowDialog.getShownDialogs().size();
        // One Back press adds exactly one dialog, the exit dialog with btnExit, while the
        // no-internet dialog stays showing beneath it.
        noInternet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        noInternet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnExit));
        assertTrue(noInternet.isShowing());
        // other keys reach the dialog: Enter on the focused OK closes it
        assertTrue(noInternet.findViewById(R.id.btn_ok).requestFocus());
        noInternet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        noInternet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertFalse(noInternet.isShowing());
    }

    @Test
    public void okRetriesAfter5sShowingTheDialogAgainOfflineAndFetchingOnline() {
        Dialog first = startOffline();
        // OK closes the dialog and schedules a retry 5 s later.
        first.findViewById(R.id.btn_ok).performClick();
        assertFalse(first.isShowing());
        // At 4999 ms the same dialog is still the latest; the last millisecond fires the retry,
        // which, still offline, shows a new dialog and stores nothing, so ad_data stays unset.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertSame(first, ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());
        assertEquals("", prefs().getString("ad_data", ""));
        shadowOf(cm).setActiveNetworkInfo(online);
        again.findViewById(R.id.btn_ok).performClick();
        // Back online, the retry fetches; with no file served, the default "[]" is stored and no
        // further dialog appears.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[]", prefs().getString("ad_data", ""));
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fetchedValuesAreStoredType0LoadsNoBannerAndSettingsOpensThePrivacyUrl() throws Exception {
        // With banner type 0, no load is logged and adLayout stays empty; the settings privacy
        // item then opens the fetched URL.
        DiscountCalculator c = startServing("7", "0");
        SharedPreferences p = prefs();
        assertEquals(PRIVACY, p.getString("privacy_policy_url", null));
        assertEquals("https://example.com/terms", p.getString("terms_and_condition_url", null));
        assertEquals("[{\"enabled\":true}]", p.getString("in_house_ads", null));
        // The version arrives as the text "7" and is stored as the int 7.
        assertEquals(7, p.getInt("compulsory_version", 0));
        assertEquals(ads("0"), p.getString("ad_data", null));
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertEquals(0, c.adLayout.getChildCount());
        c.findViewById(R.id.btn_ad).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_privacy).performClick();
        Intent view = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PRIVACY, view.getDataString());
    }

    @Test
    public void withoutTheServerTheDefaultsStandAndAStoredUrlIsKept() {
        // Without a file, the defaults stand: version 2 and empty ad and in-house lists, while a
        // privacy URL stored earlier is kept.
        prefs().edit().putString("privacy_policy_url", "https://old.example.com").commit();
        start(Launch.fromLauncher());
        SharedPreferences p = prefs();
        assertEquals(2, p.getInt("compulsory_version", 0));
        assertEquals("[]", p.getString("ad_data", null));
        assertEquals("[]", p.getString("in_house_ads", null));
        assertEquals("https://old.example.com", p.getString("privacy_policy_url", null));
    }

    @Test
    public void bannerType3TriesAdMobThenFacebookOnce() throws Exception {
        DiscountCalculator c = startServing("7", "3");
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            loads.add(item.msg);
        }
        // Type 3 tries each network once, in order; both report no fill, so adLayout stays empty.
        assertEquals(List.of("AdMob banner load g-ban: no fill", "Facebook banner load fb-ban: no fill"), loads);
        assertEquals(0, c.adLayout.getChildCount());
    }

    @Test
    public void aNonNumericVersionOrBannerTypeKeepsItsDefault() throws Exception {
        // "1.2" is not an integer, so the stored version stays at its default of 2; ad_data is
        // stored as fetched, but type "x" loads no banner.
        DiscountCalculator c = startServing("1.2", "x");
        assertEquals(2, prefs().getInt("compulsory_version", 0));
        assertEquals(ads("x"), prefs().getString("ad_data", null));
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertEquals(0, c.adLayout.getChildCount());
    }
}
