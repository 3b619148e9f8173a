/* Stand-in for Remote Config's activate continuation: empties the fetched cache and returns true. */
package c.d.e.v;

import c.d.b.b.n.h_2;

public class c_2 implements h_2.Continuation<c.d.e.v.s.f_2, Boolean> {
    private final g_2 config;

    public c_2(g_2 config) {
        this.config = config;
    }

    @Override
    public Boolean then(c.d.e.v.s.f_2 activated) {
        config.d.clear();
        return true;
    }
}
