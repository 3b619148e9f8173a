/* Stand-in for the store library's task completion listener: receives the finished task. */
package c.d.b.d.a.h;

public interface a_2<T> {
    void a(r<T> task);
}
