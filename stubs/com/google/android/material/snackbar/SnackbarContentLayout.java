/* Stand-in for the material snackbar's content row: child 0 the message, child 1 the action (hidden at first). */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final Button action;

    public SnackbarContentLayout(Context context, CharSequence message) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView text = new TextView(context);
        text.setText(message);
        // Message text is fixed white here, whereas the material library styles it from the theme.
        text.setTextColor(0xFFFFFFFF);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(context);
        action.setVisibility(View.GONE);
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
