package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Click listener that increments the value in the percentOffInput text field.
 */
public class IncrementListener implements View.OnClickListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public IncrementListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        String currentText = calculator.percentOffInput.getText().toString();
        currentText = "".equals(currentText) ? "0" : currentText;
        // Decimals are truncated toward zero, e.g. "2.7" becomes 2 and then 3; non-numeric text
        // throws NumberFormatException, which is not caught here.
        Integer currentValue = Double.valueOf(currentText).intValue();

        // Always true
        if (currentValue != null) {
            currentValue++;
            calculator.percentOffInput.setText(currentValue + "");
        }
    }
}
