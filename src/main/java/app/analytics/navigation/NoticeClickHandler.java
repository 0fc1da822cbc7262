/*
 * Receives notice taps from NoticeAdapter for a LessonPreviewActivity and hands the entry at the
 * tapped index of activity.notices, the list NoticeListCallback gives that adapter, to showNotice
 * with the activity's context.
 */
package app.analytics.navigation;

import androidx.annotation.NonNull;

import com.bridenex.secureclient.ui.LessonPreviewActivity;

public final class NoticeClickHandler implements NoticeAdapter.OnNoticeClickListener {
    @NonNull
    public final LessonPreviewActivity activity;

    public NoticeClickHandler(@NonNull LessonPreviewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onNoticeClick(int index) {
        // open the notice here...
        c.f.d.y.f0.h_2.l("ZZZLessonPreviewActivi","refreshNoticeBoardData: notice item clicked link="+activity.notices.get(index).link);
        c.f.d.y.f0.h_2.showNotice(activity.context,activity.notices.get(index));
    }
}
