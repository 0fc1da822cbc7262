// Stand-in for the PDF viewer library's URI document source (shrunk name).
package c.e.a.a.l;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a document's bytes from a content URI.
 */
public class a_2 {
    private final Uri uri;

    public a_2(Uri uri) {
        this.uri = uri;
    }

    public byte[] createDocument(Context context) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return in.readAllBytes();
        }
    }
}
