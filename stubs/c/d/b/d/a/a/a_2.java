/* Stand-in for the store's update info: what the store would start the update flow with. */
package c.d.b.d.a.a;

public abstract class a_2 {
    /** The flow the store would start for this update type, or null when nothing is offered. */
    public abstract Object a(int type);

    public Object a(c_2 options) {
        return a(options.type);
    }
}
