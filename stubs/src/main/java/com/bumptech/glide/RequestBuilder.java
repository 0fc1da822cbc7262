// Stand-in for the image loading library's request builder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image, from a resource or a URL, into an ImageView.
 */
public class RequestBuilder {
    private final int resourceId;
    private final String url;
    private int placeholderId;

    public RequestBuilder(int resourceId, String url) {
        this.resourceId = resourceId;
        this.url = url;
    }

    public RequestBuilder placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public void into(final ImageView view) {
        if (url == null) {
            view.setImageResource(resourceId);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final String address = url;
        // Each call starts a bare thread, with no cache and no cancelling of an earlier request
        // for the same view, unlike Glide.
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
                    Log.w("RequestBuilder", "Could not load " + address, e);
                }
            }
        }).start();
    }
}
