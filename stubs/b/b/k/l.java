/* Stand-in for the support library's compat activity base: a platform Activity with one fragment manager. */
package b.b.k;

import android.app.Activity;

public class l extends Activity {
    private b.m.a.j_2 fragments;

    /** The activity's fragment manager, made on first use. */
    public b.m.a.j_2 o() {
        if (fragments == null) fragments = new b.m.a.j_2(this);
        return fragments;
    }
}
