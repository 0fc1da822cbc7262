// Stand-in for the image slider library's slide model.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/**
 * One slide: image URL, title and scale type. Keeps identity hashCode/equals.
 */
public class SlideModel {
    public String imageUrl;
    public String title;
    public ScaleTypes scaleType;

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }
}
