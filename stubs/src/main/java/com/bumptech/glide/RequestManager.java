// Stand-in for the image loading library's request manager.
package com.bumptech.glide;

/**
 * Makes a request for an image from a resource or a URL.
 */
public class RequestManager {
    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(resourceId, null);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(0, url);
    }
}
