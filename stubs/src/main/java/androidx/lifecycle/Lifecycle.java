// Stand-in for AndroidX's Lifecycle: only the state that the app names.
package androidx.lifecycle;

/**
 * Lifecycle states.
 */
public abstract class Lifecycle {
    public enum State {
        STARTED
    }
}
