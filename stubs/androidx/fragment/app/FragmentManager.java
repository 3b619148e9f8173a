/* Stand-in for the support fragment manager: keeps the fragments shown in one activity. */
package androidx.fragment.app;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FragmentManager {
    public final Activity activity;
    final List<Fragment> shown = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The shown fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : shown) if (Objects.equals(f.mTag, tag)) return f;
        return null;
    }
}
