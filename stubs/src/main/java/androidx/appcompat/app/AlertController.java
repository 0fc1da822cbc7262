// Stand-in for AppCompat's AlertController (shrunk members): only the dialog parameters the app sets.
package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Holds the parameters of an alert dialog until its builder creates it.
 */
public class AlertController {

    /**
     * Dialog parameters: c icon id, e title, g message, h/i positive text and listener, j/k
     * negative text and listener, n cancelable.
     */
    public static class b_2 {
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean n = true;
    }
}
