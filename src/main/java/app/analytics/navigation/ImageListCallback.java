/*
 * Fills a LessonPreviewActivity's image slider from a task's result list. A non-empty list hides
 * the lesson thumbnail, rebuilds the activity's slides and slideLinks together, hands the slides
 * to the slider and attaches an ImageClickHandler that reads those same two collections; an empty
 * list shows the thumbnail instead.
 */
package app.analytics.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.R;
import com.bridenex.secureclient.ui.LessonPreviewActivity;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;
import java.util.Objects;

public final class ImageListCallback implements c.f.a.b.m.d_2 {
    @NonNull
    public final LessonPreviewActivity activity;

    public ImageListCallback(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void a(@NonNull c.f.a.b.m.i_2 task) {
        Objects.requireNonNull(activity);
        List<c.f.d.v.j_2> list = ((c.f.d.v.x) task.m()).d();
        if(list.size() != 0){
            // The check uses the raw item count, so a result whose items are all hidden still
            // hides the thumbnail and leaves the slider with no slides.
            if(activity.findViewById(R.id.imgLessonThumbnail).getVisibility() == View.VISIBLE){
                activity.findViewById(R.id.imgLessonThumbnail).setVisibility(View.GONE);
            }
            // load the slider content
            activity.slides.clear();
            activity.slideLinks.clear();
            for (c.f.d.v.j_2 item : list) {
                if(item.a("hide") && item.g("hide",Boolean.class)){
                    continue; // skip if in "hide state"
                }
                SlideModel slide = new SlideModel(item.g("image_uri",String.class), item.g("caption",String.class), ScaleTypes.FIT);
                // store the link in the link map
                activity.slideLinks.put(slide.hashCode(), item.g("link",String.class));
                activity.slides.add(slide);
            }
            // load the slides to the widget
            activity.imageSlider.setImageList(activity.slides);
            activity.imageSlider.setItemClickListener(new ImageClickHandler(activity));
        }else{
            activity.findViewById(R.id.imgLessonThumbnail).setVisibility(View.VISIBLE);
        }
    }
}
