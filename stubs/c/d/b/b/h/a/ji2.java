/* Stand-in for the AdMob SDK initialiser: initialising changes nothing. */
package c.d.b.b.h.a;

import android.content.Context;

public class ji2 {
    private static final ji2 INSTANCE = new ji2();

    public static ji2 b() { return INSTANCE; }

    public void a(Context context, String appId, Object settings) {}
}
