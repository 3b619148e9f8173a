/* Stand-in for Remote Config's container cache, kept in memory. */
package c.d.e.v.s;

import c.d.b.b.n.f0;

public class e_2 {
    private f_2 current;

    public synchronized f_2 c() {
        return current;
    }

    public synchronized void c(f_2 container) {
        current = container;
    }

    /** Same as c(container); nothing is persisted here. */
    public void a(f_2 container, boolean persist) {
        c(container);
    }

    /** Puts the container; the task is already complete with it. */
    public f0<f_2> b(f_2 container) {
        c(container);
        return f0.success(container);
    }

    public synchronized void clear() {
        current = null;
    }
}
