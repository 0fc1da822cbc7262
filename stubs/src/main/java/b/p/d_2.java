// Stand-in for AndroidX's Lifecycle (shrunk name): only the state that the app names.
package b.p;

/**
 * Lifecycle states.
 */
public class d_2 {
    public enum b_2 {
        STARTED
    }
}
