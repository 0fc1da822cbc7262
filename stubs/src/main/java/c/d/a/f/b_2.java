// Stand-in for the image slider library's scale type (shrunk name).
package c.d.a.f;

/**
 * How a slide image is scaled.
 */
public enum b_2 {
    FIT
}
