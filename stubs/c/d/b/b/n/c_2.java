/* Stand-in for the Play services complete listener. */
package c.d.b.b.n;

public interface c_2<T> {
    void a(h_2<T> task);
}
