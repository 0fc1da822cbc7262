// Stand-in for Tasks' Task (shrunk name): the result of an asynchronous operation.
package c.f.a.b.m;

/** A finished or pending operation that yields a result or an exception. */
public abstract class i_2<T> {
    /** Whether the task succeeded. */
    public abstract boolean q();

    /** The result; null for a failed task. */
    public abstract T m();

    /** The exception; null when the task succeeded. */
    public abstract Exception l();

    /** Adds a listener called on the main thread once the task is complete. */
    public abstract i_2<T> c(d_2<T> listener);
}
