package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public class ReviewClickListener implements View.OnClickListener {
    public final DiscountCalculator calculator;
    public final AppUpdateInfo appUpdateInfo;

    public ReviewClickListener(DiscountCalculator calculator, AppUpdateInfo appUpdateInfo) {
        this.calculator = calculator;
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public void onClick(View view) {
        calculator.updateDialog.dismiss();
        // The dialog is dismissed before the stored appUpdateInfo is passed to startUpdate with the
        // value 1.
        calculator.startUpdate(appUpdateInfo, 1);
    }
}
