/* Stand-in for the store library's task completion source: holds the task and completes it. */
package c.d.b.d.a.h;

public class n<T> {
    public final r<T> task = new r<>();

    public void set(T result) {
        task.complete(result, null);
    }

    public void fail(Exception e) {
        task.complete(null, e);
    }
}
