package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

public class ReviewClickListener implements View.OnClickListener {
    public final DiscountCalculator calculator;
    public final c.d.b.d.a.a.a_2 reviewInfo;

    public ReviewClickListener(DiscountCalculator calculator, c.d.b.d.a.a.a_2 reviewInfo) {
        this.calculator = calculator;
        this.reviewInfo = reviewInfo;
    }

    @Override
    public void onClick(View view) {
        calculator.updateDialog.dismiss();
        // The dialog is dismissed before the stored reviewInfo is passed to startUpdate with the
        // value 1.
        calculator.startUpdate(reviewInfo, 1);
    }
}
