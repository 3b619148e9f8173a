/*
 * Opens the discount, tax and settings dialogs from the calculator and checks their keypads, what
 * OK writes back and what the settings items start. Setup idles the main looper and then holds the
 * "calculater" preferences, where the saved discount and tax, the settings URLs and the in-house
 * ads are kept. Tests that seed preferences commit them before opening a dialog. open clicks the
 * view that opens a dialog and hands back the newest one, and started takes the next intent the
 * activity launched. One test swaps the default locale and rebuilds NumberParser's shared
 * instance, restoring both afterwards.
 */
package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import discount.calc.ui.InputDialogFragment;
import discount.calc.ui.InputMode;
import discount.calc.ui.NumberParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Locale;

/** The discount and tax keypad dialogs and the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private DiscountCalculator c;
    private SharedPreferences prefs;

    @Before
    public void start() {
        c = Launch.calculator();
        shadowOf(getMainLooper()).idle(); // the Remote Config fetch stores its defaults
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("calculater", Context.MODE_PRIVATE);
    }

    /**
     * ShadowDialog records each dialog as it is shown, so the latest one is the dialog this click
     * opened.
     */
    private Dialog open(int id) {
        c.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void press(Dialog d, int... ids) {
        for (int id : ids) {
            d.findViewById(id).performClick();
        }
    }

    private Intent started() {
        return shadowOf(c).getNextStartedActivity();
    }

    @Test
    public void discountKeypadRefusesOver100AndOkSavesIt() {
        Dialog d = open(R.id.tv_discount);
        assertEquals("Discount (%)", text(d, R.id.displayHint));
        assertEquals("30", text(d, R.id.textInputDisplay));
        // Trace: clear empties 30; 1 and 2 give "12"; 00 would make 1200, over 100, so it is
        // refused; dot gives "12."; 7 gives "12.7"; backspace gives "12." again; 5 gives "12.5".
        press(d, R.id.buttonClear, R.id.button1, R.id.button2, R.id.button00, R.id.buttonDot,
                R.id.button7, R.id.buttonBackspace, R.id.button5);
        assertEquals("12.5", text(d, R.id.textInputDisplay));
        press(d, R.id.buttonOk);
        assertFalse(d.isShowing());
        assertEquals("12.5", c.percentOffInput.getText().toString());
        // OK writes the value into the input, into the label and under "discount_value" in the
        // preferences.
        assertEquals("DISCOUNT -12.5%", c.discountLabel.getText().toString());
        assertEquals("12.5", prefs.getString("discount_value", null));
    }

    @Test
    public void anUnfinishedDiscountOpensAt0AndOkOnAnEmptyFieldSaves0() {
        // "15+" is not a finished number, so the dialog opens at 0; an empty display on OK is
        // saved as 0, written in the same float form as "8.0" below.
        c.percentOffInput.setText("15+");
        Dialog d = open(R.id.tv_discount);
        assertEquals("0", text(d, R.id.textInputDisplay));
        press(d, R.id.button5, R.id.buttonBackspace);
        assertEquals("", text(d, R.id.textInputDisplay));
        press(d, R.id.buttonOk);
        assertEquals("0.0", c.percentOffInput.getText().toString());
    }

    @Test
    public void aDialogMadeAsTheFrameworkRestoresItSavesToItsActivity() throws Exception {
        // Made with the public no-argument constructor, as the framework does when it recreates a
        // fragment; mode and value reach it only through the arguments Bundle, and OK still writes
        // to the activity showing it.
        InputDialogFragment restored = InputDialogFragment.class.getConstructor().newInstance();
        Bundle args = new Bundle();
        args.putSerializable("mode", InputMode.TAXES);
        // Stored as a float, which is why the input later reads "9.0".
        args.putFloat("value", 9);
        restored.setArguments(args);
        restored.show(c.getSupportFragmentManager(), "inputDialog");
        press(ShadowDialog.getLatestDialog(), R.id.buttonOk);
        assertEquals("9.0", c.taxInput.getText().toString());
    }

    @Test
    public void withACommaLocaleTheTaxDialogShowsAndKeepsTheFraction() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // Clearing the shared instance makes getInstance build a parser for the German locale; the
        // finally block clears it again so later tests get one for the restored locale.
        NumberParser.instance = null;
        try {
            c.taxInput.setText("7.5");
            Dialog d = open(R.id.tv_tax);
            // The display uses the comma, "7,5"; dot then 1 gives 7,51, and the input receives it
            // in the dot form "7.51".
            assertEquals("7,5", text(d, R.id.textInputDisplay));
            press(d, R.id.buttonDot, R.id.button1, R.id.buttonOk);
            assertEquals("7.51", c.taxInput.getText().toString());
        } finally {
            Locale.setDefault(locale);
            NumberParser.instance = null;
        }
    }

    @Test
    public void theParserKeepsTheExactDecimal() {
        // BigDecimal equality also compares scale, so this requires exactly 0.1 with one decimal
        // place, not the nearest binary double.
        assertEquals(new BigDecimal("0.1"), NumberParser.getInstance().parse("0.1"));
    }

    @Test
    public void taxDialogStartsAtTheTaxAndOkSavesIt() {
        Dialog d = open(R.id.tv_tax);
        assertEquals("Tax (%)", text(d, R.id.displayHint));
        assertEquals("15", text(d, R.id.textInputDisplay));
        press(d, R.id.buttonClear, R.id.button8, R.id.buttonOk);
        // The tax is saved as float text, so 8 becomes "8.0" in the input, in the label "TAX
        // +8.0%" and under "tax_value".
        assertEquals("8.0", c.taxInput.getText().toString());
        assertEquals("TAX +8.0%", c.taxLabel.getText().toString());
        assertEquals("8.0", prefs.getString("tax_value", null));
    }

    @Test
    public void settingsSharesTheAppAndOpensPrivacyAndTerms() {
        // commit writes at once, so the settings dialog opened next reads these URLs.
        prefs.edit().putString("privacy_policy_url", "https://x.test/privacy")
                .putString("terms_and_condition_url", "https://x.test/terms").commit();
        Dialog d = open(R.id.btn_ad);
        assertEquals("Version 1.2", text(d, R.id.tv_version));
        // Share closes the dialog and starts a chooser wrapping a plain-text ACTION_SEND intent.
        press(d, R.id.ly_share_app);
        assertFalse(d.isShowing());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Settings is opened anew for each item that is pressed.
        press(open(R.id.btn_ad), R.id.ly_privacy);
        assertEquals("https://x.test/privacy", started().getDataString());
        press(open(R.id.btn_ad), R.id.ly_terms_and_condition);
        Intent terms = started();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://x.test/terms", terms.getDataString());
    }

    @Test
    public void settingsListsEnabledInHouseAdsAndOpensTheStorePage() {
        // Only the second entry is enabled, so exactly one row, "On", is listed; a.on is not
        // installed here, so the click falls back to its store page URL.
        prefs.edit().putString("in_house_ads", "[{\"enabled\":false,\"appName\":\"Off\",\"packageName\":\"a.off\"},"
                + "{\"enabled\":true,\"appName\":\"On\",\"packageName\":\"a.on\"}]").commit();
        ViewGroup list = open(R.id.btn_ad).findViewById(R.id.ry_custom_module);
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_app_name);
        assertEquals("On", name.getText().toString());
        list.getChildAt(0).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=a.on", store.getDataString());
    }
}
