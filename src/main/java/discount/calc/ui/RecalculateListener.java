package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Click listener that passes the click on to the DiscountCalculator
 */
public class RecalculateListener implements View.OnClickListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public RecalculateListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        // The click only forwards to the static showSettings with this calculator; the clicked
        // view is ignored.
        DiscountCalculator.showSettings(calculator);
    }
}
