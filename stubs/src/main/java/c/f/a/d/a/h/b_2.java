// Stand-in for the Play task library's success listener (shrunk name).
package c.f.a.d.a.h;

/**
 * Called with the result of a finished task.
 */
public interface b_2 {
    void d(Object result);
}
