/* Stand-in for the support Fragment: arguments, tag and the lifecycle hooks a dialog fragment runs. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle g;   // arguments
    public String y;   // tag
    public boolean F;  // a lifecycle hook ran
    protected b.m.a.j_2 host; // set when shown

    public Activity d() {
        return host == null ? null : host.activity;
    }

    public Resources r() {
        return d().getResources();
    }

    public void e(Bundle args) {
        g = args;
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
        F = true;
    }

    /** Makes the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view was made. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Start. */
    public void B() {
        F = true;
    }
}
