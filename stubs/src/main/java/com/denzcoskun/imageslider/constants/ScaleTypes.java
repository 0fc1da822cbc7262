// Stand-in for the image slider library's scale type.
package com.denzcoskun.imageslider.constants;

/**
 * How a slide image is scaled.
 */
public enum ScaleTypes {
    FIT
}
