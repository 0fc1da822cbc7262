// Stand-in for the PDF viewer library's deferred load task (shrunk name).
package c.e.a.a;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Loads a configured document when run.
 */
public class e_2 implements Runnable {
    private final PDFView.b_2 config;

    public e_2(PDFView.b_2 config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.load();
    }
}
