/* Stand-in for the AdMob ad listener: every callback is empty, callers override what they need. */
package c.d.b.b.a;

public abstract class b_2 {
    public void a() {}          // closed
    public void a(int code) {}  // failed to load
    public void c() {}
    public void d() {}          // loaded
    public void e() {}
}
