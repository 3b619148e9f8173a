package discount.calc.ui;

import android.widget.SeekBar;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

/**
 * Seek bar listener.
 * Any change in the slider will update the value in the percentOffInput text field.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Reference to this Activity
     */
    public final DiscountCalculator calculator;

    /**
     * Constructor
     * @param calculator A reference to this Activity
     */
    public SeekBarListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        // Runs for every progress change, including ones set from code, because fromUser is not
        // checked; each call overwrites whatever was typed.
        calculator.percentOffInput.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
        // Nothing here
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
        // Nothing here
    }
}
