/* Stand-in for the support library's context helpers: a colour resource's value. */
package b.i.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
