/* Stand-in for the AdMob ad size; m is the 320x50 banner. */
package c.d.b.b.a;

public class e_2 {
    public static final e_2 m = new e_2();

    private e_2() {}
}
