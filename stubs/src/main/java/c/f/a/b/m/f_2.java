// Stand-in for Tasks' OnSuccessListener (shrunk name): called with the result of a successful task.
package c.f.a.b.m;

/** Listener told when a task succeeds. */
public interface f_2 {
    void d(Object result);
}
