// Stand-in for the image slider library's slider view.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;


/**
 * A horizontal strip of slides, one page per slide with its image and title.
 */
public class ImageSlider extends HorizontalScrollView {
    private final LinearLayout strip;
    private ItemClickListener listener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip);
    }

    public void setImageList(List<SlideModel> slides) {
        strip.removeAllViews();
        for (int i = 0; i < slides.size(); i++) {
            SlideModel slide = slides.get(i);
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(getContext());
            // The slide's scale type is ignored here, while the library's slider scales each image
            // by it.
            Glide.with(getContext()).load(slide.imageUrl).placeholder(0).into(image);
            page.addView(image);
            TextView title = new TextView(getContext());
            title.setText(slide.title);
            page.addView(title);
            final int position = i;
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
            strip.addView(page);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
