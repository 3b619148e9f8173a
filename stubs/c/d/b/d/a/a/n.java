/* Stand-in for the store's update info: offered version code, availability
   (1 none, 2 available, 3 in progress) and install status (4 installed, 11 downloaded). */
package c.d.b.d.a.a;

public class n extends a_2 {
    public final int b;
    public final int c;
    public final int d;

    public n(int versionCode, int availability, int installStatus) {
        b = versionCode;
        c = availability;
        d = installStatus;
    }

    @Override
    public Object a(int type) {
        return c == 2 || c == 3 ? "update flow (type " + type + ", version " + b + ")" : null;
    }
}
