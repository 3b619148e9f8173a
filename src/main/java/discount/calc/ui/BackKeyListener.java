/*
 * Dialog key listener that logs every key code it receives and passes the release of the Back key
 * to the calculator's onBackPressed.
 */
package discount.calc.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final DiscountCalculator calculator;

    public BackKeyListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

        Log.e("DiscountCalculator", "onKey: "+keyCode );
        // A single Back press sends a down event and then an up event, so checking ACTION_UP makes
        // onBackPressed run once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            calculator.onBackPressed();
        }
        // Back is consumed and only its release opens the exit dialog; other keys reach the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
