// Stand-in for the image slider library's item click listener.
package com.denzcoskun.imageslider.interfaces;

/**
 * Called with the position of a tapped slide.
 */
public interface ItemClickListener {
    void onItemSelected(int position);
}
