/*
 * Drives DiscountCalculator under Robolectric against a scripted store offer. Each case sets the
 * offer in AppUpdateService's static fields, launches the activity through Launch and idles the
 * main looper, because the update info is posted there. A started flow is read from
 * AppUpdateService.started, which is written off the main thread and so has to be polled. Dialogs
 * come from ShadowDialog, and the restart bar comes from a search for a shown RESTART text.
 */
package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfoImpl;
import com.google.android.play.core.appupdate.AppUpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** In-app update on resume: what the store offers decides between nothing, the flow, a dialog and a bar. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void clear() {
        AppUpdateService.noOffer();
    }

    private static DiscountCalculator resumeWith(int version, int availability, int installStatus) {
        // Cleared first so that a flow from an earlier resume cannot satisfy the next
        // assertFlowStarted, such as the version 2 flow in the forced test.
        AppUpdateService.started = null;
        AppUpdateService.offer(version, availability, installStatus);
        DiscountCalculator c = Launch.calculator();
        shadowOf(getMainLooper()).idle();
        return c;
    }

    /** The flow startUpdate's thread started: immediate (type 1), request code 1234, for the offered version. */
    private static void assertFlowStarted(int version) throws InterruptedException {
        // Waits up to 500 × 10 ms, about five seconds; if started is still null, the next line
        // throws NullPointerException and the test fails.
        for (int i = 0; i < 500 && AppUpdateService.started == null; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, AppUpdateService.started.type);
        assertEquals(1234, AppUpdateService.started.requestCode);
        assertEquals(version, ((AppUpdateInfoImpl) AppUpdateService.started.info).availableVersionCode);
    }

    private static View shown(View v, String text) {
        // contentEquals compares the CharSequence from getText by its characters, and isShown is
        // false for a view that is gone or sits under a hidden parent, so hidden text never
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        // Searches depth-first over the children in order; the first match wins, and null means no
        // shown view has the text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View restart(DiscountCalculator c) {
        return shown(c.findViewById(android.R.id.content), "RESTART");
    }

    @Test
    public void noOfferShowsNothingAndStartsNothing() throws InterruptedException {
        AppUpdateService.noOffer();
        DiscountCalculator c = Launch.calculator();
        shadowOf(getMainLooper()).idle();
        // Gives a background flow thread time to write started, so the null check below only means
        // that nothing started within 100 ms.
        Thread.sleep(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AppUpdateService.started);
        assertNull(restart(c));
    }

    @Test
    public void forcedOrInProgressUpdateStartsTheFlowWithoutADialog() throws InterruptedException {
        resumeWith(2, 2, 0); // at the default compulsory_version 2
        assertFlowStarted(2);
        resumeWith(5, 3, 0); // in progress, whatever the version
        assertFlowStarted(5);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateAsksFirstCancelClosesUpdateStartsTheFlow() throws InterruptedException {
        // Version 3 is available (2) but, unlike version 2 in the forced test, it brings up the
        // ask dialog instead of the flow.
        resumeWith(3, 2, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btncancel).performClick();
        assertFalse(ask.isShowing());
        Thread.sleep(100);
        assertNull(AppUpdateService.started);

        resumeWith(3, 2, 0);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnupdate).performClick();
        assertFalse(ask.isShowing());
        assertFlowStarted(3);
    }

    @Test
    public void downloadedUpdateShowsRestartWhichCompletesIt() throws InterruptedException {
        // Install status 11 (downloaded) takes precedence over the available update, so there is
        // no dialog, only the restart bar.
        DiscountCalculator c = resumeWith(5, 2, 11);
        assertNull(ShadowDialog.getLatestDialog());
        restart(c).performClick();
        // After the click the offer reads none (1) and installed (4), and completeUpdate is logged
        // with the app's package under tag AppUpdate.
        assertEquals(1, AppUpdateService.offered.updateAvailability);
        assertEquals(4, AppUpdateService.offered.installStatus);
        assertEquals("completeUpdate(" + c.getPackageName() + ")", ShadowLog.getLogsForTag("AppUpdate").get(0).msg);
        assertNull(restart(c));
        Thread.sleep(100);
        assertNull(AppUpdateService.started);
    }
}
