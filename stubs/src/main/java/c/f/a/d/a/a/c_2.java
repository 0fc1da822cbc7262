// Stand-in for the Play in-app update library's update options (shrunk name).
package c.f.a.d.a.a;

/**
 * Options naming the update type to start.
 */
public class c_2 {
    private final int updateType;

    private c_2(int updateType) {
        this.updateType = updateType;
    }

    public static c_2 c(int updateType) {
        return new c_2(updateType);
    }
}
