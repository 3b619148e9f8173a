/* Stand-in for Crashlytics: keeps the collection flag; nothing is reported. */
package c.d.e.i;

public class d_2 {
    public final Core a = new Core();

    public static class Core {
        public final DataCollection c_4 = new DataCollection();
    }

    public static class DataCollection {
        public boolean enabled;

        public void b(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
