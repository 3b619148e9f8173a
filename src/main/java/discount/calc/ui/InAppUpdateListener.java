/*
 * Click listener that asks the Play Core update service to complete an update for this app's
 * package. It takes the service and context from the calculator's appUpdateManager. When the
 * service has a connection, it logs the request and queues a CompleteUpdateRequest on that
 * connection.
 */
package discount.calc.ui;

import android.util.Log;
import android.view.View;

import com.dalmera.taxcalculator.discountcalculator.DiscountCalculator;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.CompleteUpdateRequest;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class InAppUpdateListener implements View.OnClickListener {
    public final DiscountCalculator calculator;

    public InAppUpdateListener(DiscountCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if appUpdateManager holds any other implementation.
        AppUpdateManagerImpl updateManager = (AppUpdateManagerImpl) calculator.appUpdateManager;
        AppUpdateService updateService = updateManager.appUpdateService;
        String packageName = updateManager.context.getPackageName();
        // The request is queued only when updateService.connection is set; otherwise AppUpdateService.notConnected() runs and no
        // request is made.
        if (updateService.connection != null) {
            AppUpdateService.logger.log(Log.INFO, "completeUpdate(%s)", new Object[]{packageName});
            // The same TaskCompletionSource is passed twice to the request, and its result is not
            // read here.
            TaskCompletionSource task = new TaskCompletionSource<>();
            updateService.connection.execute(new CompleteUpdateRequest(updateService, task, task, packageName));
        } else {
            AppUpdateService.notConnected();
        }
    }
}
