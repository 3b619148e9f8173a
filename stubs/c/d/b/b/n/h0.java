/* Stand-in for the Play services null check. */
package c.d.b.b.n;

public final class h0 {
    private h0() {
    }

    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
