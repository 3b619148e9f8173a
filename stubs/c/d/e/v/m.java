/* Stand-in for Remote Config's settings: a is developer mode. */
package c.d.e.v;

public class m {
    public final boolean a;

    public m(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public boolean a;
    }
}
