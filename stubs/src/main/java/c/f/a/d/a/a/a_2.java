// Stand-in for the Play in-app update library's update info (shrunk name).
package c.f.a.d.a.a;

/**
 * Update availability: 1 no update, 2 update available.
 */
public class a_2 {
    private final int availability;

    public a_2(int availability) {
        this.availability = availability;
    }

    public int o() {
        return availability;
    }

    public Object j(c_2 options) {
        return availability == 2 ? options : null;
    }
}
