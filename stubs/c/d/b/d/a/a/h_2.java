/* Stand-in for the store's complete-update request: installs the offered update, then completes the task. */
package c.d.b.d.a.a;

public class h_2 implements Runnable {
    private final c.d.b.d.a.h.n<Void> task;
    private final String packageName;

    public h_2(l service, c.d.b.d.a.h.n<Void> source, c.d.b.d.a.h.n<Void> task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        l.install();
        l.e.a(4, "completed update of %s", new Object[]{packageName});
        task.set(null);
    }
}
