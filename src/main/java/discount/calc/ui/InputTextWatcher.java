package discount.calc.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Text watcher shared by the price, tax, discount and additional discount inputs.
 * Every change recomputes the results.
 */
public class InputTextWatcher implements TextWatcher {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public InputTextWatcher(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing here
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing here
    }

    /**
     * Recomputes the results once the text has changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        calculator.calculate();
    }
}
