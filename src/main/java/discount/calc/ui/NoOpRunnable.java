/*
 * Runnable whose run does nothing; the constructor ignores its calculator argument.
 */
package discount.calc.ui;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(DiscountCalculator calculator) {
    }

    @Override
    public void run() {
        // No-Op
    }

}
