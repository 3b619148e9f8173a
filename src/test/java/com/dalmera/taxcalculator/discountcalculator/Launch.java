package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as its launcher does: LauncherActivity first, then the activity it starts. */
public final class Launch {
    private Launch() {
    }

    /** Starts LauncherActivity, waits its 500 ms and returns the intent it started. */
    public static Intent fromLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** The DiscountCalculator built from the intent that the launcher started. */
    public static DiscountCalculator calculator() {
        return Robolectric.buildActivity(DiscountCalculator.class, fromLauncher()).setup().get();
    }
}
