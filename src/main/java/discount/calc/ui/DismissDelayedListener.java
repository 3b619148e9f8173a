/*
 * Click listener that dismisses the calculator's update dialog and then posts an empty runnable to
 * run after 3000 milliseconds on the current thread's looper.
 */
package discount.calc.ui;

import android.os.Handler;
import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

public class DismissDelayedListener implements View.OnClickListener {
    public final DiscountCalculator calculator;

    public DismissDelayedListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        calculator.updateDialog.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing to do
            }
        }, 3000);
    }
}
