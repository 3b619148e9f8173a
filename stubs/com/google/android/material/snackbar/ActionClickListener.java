/* Stand-in for the material snackbar's action click handler: runs the listener, then dismisses the bar. */
package com.google.android.material.snackbar;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    private final Snackbar bar;
    private final View.OnClickListener listener;

    public ActionClickListener(Snackbar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        bar.managerCallback.dismiss();
    }
}
