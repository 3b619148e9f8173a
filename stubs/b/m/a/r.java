/* Stand-in for the support fragment transaction: removal takes effect at once. */
package b.m.a;

import androidx.fragment.app.Fragment;

public class r {
    /** Adding to the back stack is allowed. */
    public boolean i = true;
    private final j_2 manager;

    r(j_2 manager) {
        this.manager = manager;
    }

    /** Removes a fragment (a dialog fragment is dismissed). */
    public r a(Fragment f) {
        if (f instanceof c_2) ((c_2) f).a(false, false);
        else manager.shown.remove(f);
        return this;
    }
}
