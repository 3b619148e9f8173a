package discount.calc.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Button click listener that hides the soft keyboard and clears the inputs.
 */
public class ClearInputListener implements View.OnClickListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public ClearInputListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
    	InputMethodManager imm = (InputMethodManager)calculator.getSystemService(
			Context.INPUT_METHOD_SERVICE
		);
    	
		// The keyboard is hidden for the windows of both the price and the tax input, whichever
		// one had focus.
		imm.hideSoftInputFromWindow(
			calculator.priceInput.getApplicationWindowToken(), 0
		);
		imm.hideSoftInputFromWindow(
			calculator.taxInput.getApplicationWindowToken(), 0
		);

    	// The message is emptied before clearInputs runs.
    	calculator.message = "";
        calculator.clearInputs();
    }
}
