// Stand-in for Tasks' OnFailureListener (shrunk name): called with the exception of a failed task.
package c.f.a.b.m;

/** Listener told when a task fails. */
public interface e_2 {
    void a(Exception e);
}
