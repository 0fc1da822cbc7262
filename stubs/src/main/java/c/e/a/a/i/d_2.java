// Stand-in for the PDF viewer library's page-change listener (shrunk name).
package c.e.a.a.i;

/**
 * A listener the app registers with the PDF view.
 */
public interface d_2 {
}
