package c.f.d.y.f0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import app.analytics.navigation.InfoDialogDismissListener;
import app.content.model.NoticeItem;

/**
 * Logging, duration formatting and the notice dialog shared by the screens.
 */
public class h_2 {

    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    public static void R(String tag, String message) {
        Log.i(tag, message);
    }

    public static void J(String tag, String message) {
        Log.e(tag, message);
    }

    public static void t0(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The message is the error's toString, and the stack trace is logged with it.
     */
    public static void I(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /**
     * Formats a duration in milliseconds as HH:mm:ss; hours are not wrapped into days.
     */
    public static String i(long millis) {
        // Example: 3725000 ms is 3725 s, shown as 01:02:05; 90000000 ms shows as 25:00:00.
        // Milliseconds below a second are dropped.
        long seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Shows the notice in a dialog; a notice with a link also gets a button that opens it.
     */
    public static void showNotice(final Context context, final NoticeItem item) {
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(context);
        AlertController.b_2 params = builder.a;
        params.e = item.posterTitle;
        params.g = item.posterMessage;
        params.j = "Close";
        // Close always uses the shared dismiss listener.
        params.k = InfoDialogDismissListener.instance;
        // Without a link the dialog has only the Close button.
        if (item.link != null) {
            params.h = "Open";
            params.i = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
                }
            };
        }
        builder.a().show();
    }
}
