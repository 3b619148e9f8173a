/* Stand-in for the store library's task failure listener. */
package c.d.b.d.a.h;

public interface b_2 {
    void a(Exception e);
}
