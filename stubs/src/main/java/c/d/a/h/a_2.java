// Stand-in for the image slider library's slide model (shrunk name).
package c.d.a.h;

import c.d.a.f.b_2;

/**
 * One slide: image URL, title and scale type. Keeps identity hashCode/equals.
 */
public class a_2 {
    public String imageUrl;
    public String title;
    public b_2 scaleType;

    public a_2(String imageUrl, String title, b_2 scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }
}
