/* Stand-in for the Play services failure listener. */
package c.d.b.b.n;

public interface d_2 {
    void a(Exception e);
}
