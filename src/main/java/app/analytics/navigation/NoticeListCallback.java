package app.analytics.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.R;
import com.bridenex.secureclient.ui.LessonPreviewActivity;

import java.util.List;
import java.util.Objects;

import app.content.model.NoticeItem;

/**
 * Rebuilds the notice list from a query result and opens a notice passed in by id.
 */
public final class NoticeListCallback implements c.f.a.b.m.d_2 {
    @NonNull
    public final LessonPreviewActivity activity;

    public NoticeListCallback(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void a(@NonNull c.f.a.b.m.i_2 task) {
        Objects.requireNonNull(activity);
        // load the notices here
        List<c.f.d.v.j_2> list = ((c.f.d.v.x) task.m()).d();
        // An empty result shows the empty state animation instead of the list.
        if(list.size() != 0){
            if(activity.animationView.getVisibility() == View.VISIBLE){
                activity.animationView.setVisibility(View.GONE);
            }
            // reload the notices
            activity.notices.clear();
            for (c.f.d.v.j_2 item : list) {
                if(item.a("hide") && item.g("hide",Boolean.class)){
                    continue; // skip if in "hide state"
                }
                // load the notice
                NoticeItem noticeItem = new NoticeItem(item.g("profile_pic_uri",String.class),
                        item.g("author_name",String.class),
                        item.g("poster_uri",String.class),
                        item.g("poster_title",String.class),
                        item.g("poster_message",String.class),
                        0);
                // check if the date exists
                if(item.a("date_created")){
                   // Without a date the notice keeps zero, which the adapter shows as a blank
                   // date.
                   noticeItem.dateCreated = item.e("date_created");
                }
                // checks if there is a link attached
                if(item.a("link")){
                    noticeItem.link = item.g("link",String.class);
                }
                // check if the noticeId in the intent has been set and align with this id
                if(activity.noticeId != null && item.d().equals(activity.noticeId) ){
                    // open the notice here immediately
                    c.f.d.y.f0.h_2.showNotice(activity.context,noticeItem);
                    // clear the notice ID
                    activity.noticeId = null;
                }
                // lastly add the notice to the list
                activity.notices.add(noticeItem);
            }

            // create the adapter only once
            if(activity.noticeAdapter == null){
                activity.noticeAdapter = new NoticeAdapter(activity.context,activity.notices,R.layout.notice_item);
                // set listeners
                activity.noticeAdapter.setOnNoticeClickListener(new NoticeClickHandler(activity));
                activity.recyclerView.setAdapter(activity.noticeAdapter);
            }else{
                // the existing adapter shows the refilled list
                activity.noticeAdapter.mObservable.notifyChanged();
            }
        }else{
            // drop the notices of an earlier result
            activity.notices.clear();
            if(activity.noticeAdapter != null){
                activity.noticeAdapter.mObservable.notifyChanged();
            }
            activity.animationView.setVisibility(View.VISIBLE);
        }
    }
}
