/*
 * Drives the calculator screen through its own buttons and inputs and checks what it shows. Each
 * test gets a fresh activity from Launch.calculator, clicks views by id through press and reads
 * result views through text. The keypad writes into whichever input has focus, the price when none
 * has been chosen, and the results follow each input change, starting from the defaults of
 * discount 30 and tax 15. Other tests cover the additional discount field, the discount slider and
 * its step buttons, and the exit dialog that Back, home-up and the update dialog's Back key open.
 */
package com.dalmera.taxcalculator.discountcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The calculator screen as the launcher opens it: keypad, results, discount controls, exit. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private DiscountCalculator c;

    @Before
    public void start() {
        // Built anew before every test, so no test sees text, focus or dialogs left by another.
        c = Launch.calculator();
    }

    /**
     * Clicks the views in the order given, so press(digit2, digit0, digit0) types "200".
     */
    private void press(int... ids) {
        for (int id : ids) {
            c.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return c.<android.widget.TextView>findViewById(id).getText().toString();
    }

    @Test
    public void keypadTypesIntoPriceAndResultsFollow() {
        press(R.id.digit2, R.id.digit0, R.id.digit0);
        assertEquals("200", c.priceInput.getText().toString());
        // price 200, discount 30, tax 15 (the defaults)
        assertEquals("161", text(R.id.youPaidResult));
        // The 15% tax is added to 200 first, giving the struck-through 230; 30% off 230 leaves 161
        // paid, and 230 minus 161 is the 69 saved.
        assertEquals("You save 69", text(R.id.youSaveResult));
        assertEquals("230", text(R.id.originalPrice));
        assertTrue((c.originalPriceView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("+ 15% incl.", text(R.id.taxResult));
        assertEquals("- 30%", text(R.id.percentOffResult));
        // an operator in the price leaves the results as they were
        press(R.id.plus, R.id.digit5);
        assertEquals("200+5", c.priceInput.getText().toString());
        assertEquals("161", text(R.id.youPaidResult));
    }

    @Test
    public void keypadTypesIntoTheFocusedInput() {
        // Moving the cursor to position 2 puts it after "15", so the dot and the 5 are appended
        // there; the price stays empty because the keypad follows focus.
        c.taxInput.requestFocus();
        c.taxInput.setSelection(2);
        press(R.id.dot, R.id.digit5);
        assertEquals("15.5", c.taxInput.getText().toString());
        assertEquals("", c.priceInput.getText().toString());
    }

    @Test
    public void equalsEvaluatesThePriceAndDeleteThenClearsIt() {
        c.priceInput.setText("1,200\u00d710%");
        press(R.id.equal);
        assertEquals("120", c.priceInput.getText().toString());
        // 120 plus 15% tax is 138, and 30% off 138 is 96.6.
        assertEquals("96.6", text(R.id.youPaidResult));
        // Right after equals, one delete empties the whole evaluated price rather than removing
        // one character.
        press(R.id.del);
        assertEquals("", c.priceInput.getText().toString());
    }

    @Test
    public void deleteRemovesTheCharBeforeTheCursorAndLongPressDoesNothing() {
        press(R.id.digit1, R.id.digit2, R.id.digit3);
        // The cursor now sits between "2" and "3", so delete removes the "2" and leaves "13".
        c.priceInput.setSelection(2);
        press(R.id.del);
        assertEquals("13", c.priceInput.getText().toString());
        // performLongClick returns true, so the long press is consumed, yet the text stays as it
        // was.
        assertTrue(c.deleteButton.performLongClick());
        assertEquals("13", c.priceInput.getText().toString());
    }

    @Test
    public void discountsAreCappedAndTheAdditionalOneAppliesToTheSubtotal() {
        c.priceInput.setText("200");
        c.additionalDiscountInput.setText("10");
        // The additional 10% comes off the 161 subtotal: 161 × 0.9 = 144.9, and the saving is 230
        // − 144.9 = 85.1.
        assertEquals("144.9", text(R.id.youPaidResult));
        assertEquals("You save 85.1", text(R.id.youSaveResult));
        assertEquals("- 10%", text(R.id.additionalOffResult));
        // A 150% discount is capped, so nothing is paid and the whole 230 counts as saved;
        // emptying the additional field makes it count for nothing.
        c.percentOffInput.setText("150");
        c.additionalDiscountInput.setText("");
        assertEquals("0", text(R.id.youPaidResult));
        assertEquals("You save 230", text(R.id.youSaveResult));
    }

    @Test
    public void clearAllEmptiesPriceAndResults() {
        press(R.id.digit9);
        // Clear all leaves the paid line at "0" but empties the original price and the saving
        // lines.
        press(R.id.clearAll);
        assertEquals("", c.priceInput.getText().toString());
        assertEquals("0", text(R.id.youPaidResult));
        assertEquals("", text(R.id.originalPrice));
        assertEquals("", text(R.id.youSaveResult));
    }

    @Test
    public void additionalDiscountLinkShowsTheFieldAndHidingEmptiesIt() {
        // The link toggles the field: the first press shows it, the second hides it and discards
        // the 5 typed, so a hidden field never holds an additional discount.
        press(R.id.additionalDiscount);
        assertEquals(View.VISIBLE, c.additionalDiscountInput.getVisibility());
        c.additionalDiscountInput.setText("5");
        press(R.id.additionalDiscount);
        assertEquals(View.GONE, c.additionalDiscountInput.getVisibility());
        assertEquals("", c.additionalDiscountInput.getText().toString());
    }

    @Test
    public void sliderPlusAndMinusSetTheDiscount() {
        // Moving the slider writes its progress into the discount input; increase then adds 1.
        c.<SeekBar>findViewById(R.id.discount_control).setProgress(40);
        assertEquals("40", c.percentOffInput.getText().toString());
        press(R.id.increase);
        assertEquals("41", c.percentOffInput.getText().toString());
        // From 0.5, two presses of decrease give 0 rather than −1.5, so the step buttons keep the
        // discount at or above 0.
        c.percentOffInput.setText("0.5");
        press(R.id.decrease, R.id.decrease);
        assertEquals("0", c.percentOffInput.getText().toString());
    }

    @Test
    public void backAndHomeUpOpenTheExitDialogWhoseExitGoesHome() {
        // Back does not finish the screen; it opens the exit dialog, whose Cancel button
        // (btnCancle) only closes that dialog.
        c.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnCancle).performClick();
        assertTrue(!exit.isShowing());
        // the home-up item does the same
        assertTrue(c.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        // Exit starts the home screen as an ACTION_MAIN intent in CATEGORY_HOME and finishes the
        // calculator.
        Intent home = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(c.isFinishing());
    }

    @Test
    public void oneBackPressOnTheUpdateDialogOpensOneExitDialog() {
        c.showUpdateDialog(c, null);
        Dialog update = ShadowDialog.getLatestDialog();
        int shown = ShadowDialog.getShownDialogs().size();
        // Sending both the down and the up event of one Back press must add exactly one dialog, so
        // the key is acted on once and not on both events.
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // other keys reach the dialog: Enter on the focused Cancel closes it
        shadowOf(getMainLooper()).idle();
        assertTrue(update.findViewById(R.id.btncancel).requestFocus());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(!update.isShowing());
    }
}
