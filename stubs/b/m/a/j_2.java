/* Stand-in for the support fragment manager: keeps the fragments shown in one activity. */
package b.m.a;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class j_2 {
    public final Activity activity;
    final List<Fragment> shown = new ArrayList<>();

    public j_2(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(this);
    }

    /** The shown fragment with this tag, or null. */
    public Fragment a(String tag) {
        for (Fragment f : shown) if (Objects.equals(f.y, tag)) return f;
        return null;
    }
}
