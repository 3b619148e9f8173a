/* Stand-in for the AdMob ad request and its builder. */
package c.d.b.b.a;

public class d_2 {
    public final Object a = new Object(); // internal request

    public static class a_2 {
        public d_2 a() { return new d_2(); }
    }
}
