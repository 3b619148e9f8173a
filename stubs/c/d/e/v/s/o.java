/* Stand-in for Remote Config's settings record: b is the settings. */
package c.d.e.v.s;

import c.d.e.v.m;

public class o {
    public final m b;

    public o(m b) {
        this.b = b;
    }
}
