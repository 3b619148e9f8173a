/* Stand-in for the material snackbar's action click handler: runs the listener, then dismisses the bar. */
package c.d.b.c.e0;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

public class m implements View.OnClickListener {
    private final Snackbar bar;
    private final View.OnClickListener listener;

    public m(Snackbar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        bar.r.dismiss();
    }
}
