// Stand-in for the image loading library's request builder (shrunk name).
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image, from a resource or a URL, into an ImageView.
 */
public class g_2 {
    private int resourceId;
    private String url;
    private int placeholderId;

    public g_2 m(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public g_2 n(String url) {
        this.url = url;
        return this;
    }

    public g_2 h(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public void t(final ImageView view) {
        if (url == null) {
            view.setImageResource(resourceId);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final String address = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(address).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w("g_2", "Could not load " + address, e);
                }
            }
        }).start();
    }
}
