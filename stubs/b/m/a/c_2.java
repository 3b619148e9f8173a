/* Stand-in for the support dialog fragment: shows its view in a platform Dialog. */
package b.m.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class c_2 extends androidx.fragment.app.Fragment {
    public boolean c0 = true; // cancelable
    public Dialog f0;

    public c_2() {
    }

    /** Shows the fragment: create, make the dialog and view, show, start. */
    public void a(j_2 manager, String tag) {
        host = manager;
        y = tag;
        manager.shown.add(this);
        b(null);
        Activity activity = manager.activity;
        f0 = new Dialog(activity);
        f0.setCancelable(c0);
        f0.setOnDismissListener(d -> manager.shown.remove(this));
        View v = a(activity.getLayoutInflater(), null, null);
        if (v != null) {
            a(v, null);
            f0.setContentView(v);
        }
        f0.show();
        B();
    }

    /** Dismisses the dialog and removes the fragment from its manager. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (f0 != null) f0.dismiss();
        if (host != null) host.shown.remove(this);
    }
}
