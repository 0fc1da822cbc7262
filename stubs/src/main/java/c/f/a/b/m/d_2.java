// Stand-in for Tasks' OnCompleteListener (shrunk name): called once a task has finished.
package c.f.a.b.m;

/** Listener told when a task completes, whether it succeeded or failed. */
public interface d_2<T> {
    void a(i_2<T> task);
}
