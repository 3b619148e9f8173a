/* Stand-in for the material snackbar manager: shows a bar until it is dismissed. */
package com.google.android.material.snackbar;

public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager(); // holds no state

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /** Shows the bar until it is dismissed (the app only shows bars of duration -2, indefinite). */
    public void show(int duration, Snackbar.Callback callback) {
        callback.show();
    }
}
