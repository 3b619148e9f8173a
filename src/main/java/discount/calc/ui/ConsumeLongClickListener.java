package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Long click listener that consumes the long click
 */
public class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public ConsumeLongClickListener(DiscountCalculator calculator) {
    }

    /**
     * Returning true marks the long press as handled, so the view's own long-press behaviour never
     * runs.
     */
    @Override
    public boolean onLongClick(View v) {
        // Signal that we consumed the event and do not do anything else
        return true;
    }
}
