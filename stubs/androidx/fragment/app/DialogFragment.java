/* Stand-in for the support dialog fragment: shows its view in a platform Dialog. */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean mCancelable = true;
    public Dialog mDialog;

    public DialogFragment() {
    }

    /** Shows the fragment: create, make the dialog and view, show, start. */
    public void show(FragmentManager manager, String tag) {
        host = manager;
        mTag = tag;
        manager.shown.add(this);
        onCreate(null);
        Activity activity = manager.activity;
        mDialog = new Dialog(activity);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(d -> manager.shown.remove(this));
        View v = onCreateView(activity.getLayoutInflater(), null, null);
        if (v != null) {
            onViewCreated(v, null);
            mDialog.setContentView(v);
        }
        mDialog.show();
        onStart();
    }

    /** Dismisses the dialog and removes the fragment from its manager. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null) mDialog.dismiss();
        if (host != null) host.shown.remove(this);
    }
}
