/* Stand-in for the store's in-app update manager type. */
package c.d.b.d.a.a;

public interface b_2 {
}
