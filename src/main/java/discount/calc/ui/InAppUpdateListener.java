package discount.calc.ui;

import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;

public class InAppUpdateListener implements View.OnClickListener {
    public final DiscountCalculator calculator;

    public InAppUpdateListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if appUpdateManager holds any other type.
        c.d.b.d.a.a.e_2 updateManager = (c.d.b.d.a.a.e_2) calculator.appUpdateManager;
        c.d.b.d.a.a.l updateService = updateManager.a;
        String packageName = updateManager.b.getPackageName();
        // The request is queued only when updateService.a is set; otherwise l.a() runs and no
        // request is made.
        if (updateService.a != null) {
            c.d.b.d.a.a.l.e.a(4, "completeUpdate(%s)", new Object[]{packageName});
            c.d.b.d.a.h.n task = new c.d.b.d.a.h.n<>();
            updateService.a.a(new c.d.b.d.a.a.h_2(updateService, task, task, packageName));
        } else {
            c.d.b.d.a.a.l.a();
        }
    }
}
