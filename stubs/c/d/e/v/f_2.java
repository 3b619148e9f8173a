/* Stand-in for Remote Config's fetch continuation: a successful fetch maps to null. */
package c.d.e.v;

import c.d.b.b.n.h_2;

public final class f_2 {
    public static final h_2.Continuation<Object, Void> a = result -> null;

    private f_2() {
    }
}
