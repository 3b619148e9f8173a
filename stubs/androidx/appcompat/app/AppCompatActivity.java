/* Stand-in for the support library's compat activity base: a platform Activity with one fragment manager. */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    /** The activity's fragment manager, made on first use. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }
}
