/* Stand-in for the store library's task success listener. */
package c.d.b.d.a.h;

public interface c_2<T> {
    void a(T result);
}
