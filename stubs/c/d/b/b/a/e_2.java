/* Stand-in for the AdMob ad size; m is the 320x50 banner. */
package c.d.b.b.a;

public class e_2 {
    public static final e_2 m = new e_2(320, 50);
    private final int width, height;

    private e_2(int width, int height) { this.width = width; this.height = height; }

}
