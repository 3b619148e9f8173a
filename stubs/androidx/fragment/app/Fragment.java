/* Stand-in for the support Fragment: arguments, tag and the lifecycle hooks a dialog fragment runs. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle mArguments;
    public String mTag;
    public boolean mCalled;  // a lifecycle hook ran
    protected FragmentManager host; // set when shown

    public Activity getActivity() {
        return host == null ? null : host.activity;
    }

    public Resources getResources() {
        return getActivity().getResources();
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** Makes the view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        mCalled = true;
    }
}
