// Stand-in for the PDF viewer library's page-error listener (shrunk name).
package c.e.a.a.i;

/**
 * A listener the app registers with the PDF view.
 */
public interface e_2 {
}
