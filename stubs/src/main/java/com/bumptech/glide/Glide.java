// Stand-in for the image loading library's entry point.
package com.bumptech.glide;

import android.content.Context;

/**
 * Starts image requests.
 */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
