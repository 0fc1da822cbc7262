// Stand-in for the image slider library's item click listener (shrunk name).
package c.d.a.g;

/**
 * Called with the position of a tapped slide.
 */
public interface b_2 {
    void a(int position);
}
