package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Click listener that toggles the visibility of additionalDiscountInput, and clears the input value
 * on hide.
 */
public class ToggleVisibilityListener implements View.OnClickListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public ToggleVisibilityListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        // Any state other than GONE, including INVISIBLE, counts as shown, so that click hides the
        // field.
        if (calculator.additionalDiscountInput.getVisibility() == View.GONE) {
            calculator.additionalDiscountInput.setVisibility(View.VISIBLE);
        } else {
            // Hiding also empties the field, so a hidden input never keeps an earlier value.
            calculator.additionalDiscountInput.setVisibility(View.GONE);
            calculator.additionalDiscountInput.setText(null); // Clear input
        }
    }
}
