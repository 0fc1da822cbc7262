// Stand-in for AppCompat's AlertDialog (shrunk name), on the framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Alert dialog built from the parameters of its builder.
 */
public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    /**
     * Builder: fill in the parameters in a, then a() creates the dialog.
     */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g_2 a() {
            g_2 dialog = new g_2(context);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.e);
            dialog.setMessage(a.g);
            if (a.h != null) {
                dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            }
            dialog.setCancelable(a.n);
            return dialog;
        }
    }
}
