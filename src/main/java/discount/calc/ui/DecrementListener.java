package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Click listener that decrements the value in the percentOffInput text field.
 * When the value is already 0, it will not be decremented more.
 */
public class DecrementListener implements View.OnClickListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public DecrementListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        String currentText = calculator.percentOffInput.getText().toString();
        currentText = "".equals(currentText) ? "0" : currentText;
        // Truncated toward zero first, e.g. "2.7" becomes 2 and then 1.
        Integer currentValue = Double.valueOf(currentText).intValue();

        // Always true
        if (currentValue != null) {
            currentValue--;
            // Clamped at zero, so an empty field stays "0" and "-5" becomes 0 rather than -6.
            if (currentValue < 0) {
                currentValue = 0;
            }
            calculator.percentOffInput.setText(currentValue + "");
        }
    }
}
