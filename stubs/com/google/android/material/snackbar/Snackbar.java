/* Stand-in for the material Snackbar: a bar with a message and an action, added at the bottom of a parent layout. */
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class Snackbar {
    public final FrameLayout view;    // the bar; child 0 is its SnackbarContentLayout
    public boolean hasAction;
    public final Callback managerCallback = new Callback();
    private final FrameLayout parent;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232); // dark bar, light text
        view.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    /** Makes a bar for the nearest FrameLayout at or above view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View v = view;
        while (!(v instanceof FrameLayout)) v = (View) v.getParent();
        return new Snackbar((FrameLayout) v, text, duration);
    }

    /** The duration: -2 until dismissed, -1 short, 0 long, else milliseconds. */
    public int getDuration() {
        return duration;
    }

    /** What the manager uses to show and dismiss the bar. */
    public class Callback {
        public void show() {
            if (view.getParent() != null) return;
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        public void dismiss() {
            parent.removeView(view);
        }
    }
}
