/*
 * Runs LauncherActivity over seeded preferences and checks when and how it starts the calculator.
 * startAfter stores an earlier launch_count and an ad_data list with one Interstitial_HomeActivity
 * entry, builds the launcher and runs the tasks already due; assertOpensCalculator checks that the
 * next started intent names DiscountCalculator and that the launcher is finishing. Starts that
 * load no ad open the calculator after a 500 ms delay, while the fifth start shows bottomView and,
 * for type 3, logs an AdMob load and then a Facebook load before opening.
 */
package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher: it counts starts and opens the calculator, every 5th start after an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private LauncherActivity startAfter(int launches, String adType) {
        // adType null is written as a JSON null rather than the text "null", so a missing type can
        // be checked apart from non-numeric ones.
        RuntimeEnvironment.getApplication().getSharedPreferences("calculater", Context.MODE_PRIVATE).edit()
                .putInt("launch_count", launches)
                .putString("ad_data", "[{\"adName\":\"Interstitial_HomeActivity\",\"googleId\":\"g-inter\","
                        + "\"facebookId\":\"fb-inter\",\"adType\":" + (adType == null ? "null" : "\"" + adType + "\"") + "}]")
                .commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // idle runs only the tasks due now, so tests that expect the 500 ms delay still call
        // idleFor.
        shadowOf(getMainLooper()).idle();
        return launcher;
    }

    private static void assertOpensCalculator(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DiscountCalculator.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstStartOpensTheCalculatorAfter500ms() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At 400 ms nothing has started yet; the next 100 ms reaches the 500 ms delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensCalculator(launcher);
        // After a first start the stored count is 1.
        assertEquals(1, launcher.prefs.getInt("launch_count", 0));
        assertEquals(View.GONE, launcher.bottomView.getVisibility());
    }

    @Test
    public void fifthStartTriesAdMobThenFacebookThenOpensTheCalculator() {
        // A stored count of 4 makes this the fifth start; type 3 asks for AdMob first and Facebook
        // second.
        LauncherActivity launcher = startAfter(4, "3");
        assertEquals(View.VISIBLE, launcher.bottomView.getVisibility());
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            loads.add(item.msg);
        }
        // Both loads fail with no fill, and the calculator opens right after the second failure
        // with no further idling.
        assertEquals(List.of("AdMob interstitial load g-inter: no fill",
                "Facebook interstitial load fb-inter: no fill"), loads);
        assertOpensCalculator(launcher);
    }

    @Test
    public void fifthStartWithNoAdTypeOpensTheCalculatorAfter500ms() {
        LauncherActivity launcher = startAfter(4, "0");
        assertEquals(View.VISIBLE, launcher.bottomView.getVisibility());
        // Type 0 loads nothing, so the calculator still waits the 500 ms.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertOpensCalculator(launcher);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void fifthStartWithAMissingNonNumericOrUnknownAdTypeOpensTheCalculatorAfter500ms() {
        // A missing type, the non-numeric "x" and the unknown "7" each behave like type 0: no load
        // is logged and the calculator opens after 500 ms.
        for (String adType : new String[] {null, "x", "7"}) {
            LauncherActivity launcher = startAfter(4, adType);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertOpensCalculator(launcher);
            assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        }
    }

    @Test
    public void aStoredIntervalOf0OpensTheCalculatorAfter500ms() {
        // Stores app_launch_count as 0 before the first start; the calculator still opens after
        // 500 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("calculater", Context.MODE_PRIVATE).edit()
                .putInt("app_launch_count", 0).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertOpensCalculator(launcher);
    }
}
