/* Stand-in for the store's update options: the update type (0 flexible, 1 immediate). */
package c.d.b.d.a.a;

public class c_2 {
    final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 a(int type) {
        return new c_2(type);
    }
}
