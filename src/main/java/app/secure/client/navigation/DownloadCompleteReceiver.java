/*
 * Broadcast receiver that maps a finished download's id to the file path the lesson screen
 * recorded for it. It then loads that file into the shared PDF page and moves the pager there.
 */
package app.secure.client.navigation;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.ui.LessonViewActivity;

import java.io.File;

/**
 * Opens a finished lesson download in the PDF page of the lesson screen.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    @NonNull
    public final LessonViewActivity activity;

    public DownloadCompleteReceiver(@NonNull LessonViewActivity onScreenActivity) {
        activity = onScreenActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is used when the extra is absent. Paths are keyed by the id's decimal text, so an id
        // with no recorded path is ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // only downloads that this lesson started have a path
        String path = activity.downloadPaths.get(String.valueOf(id));
        h_2.l("ZZZLessonViewActi", "onDownloadComplete: id=" + id + " path=" + path);
        if (path != null) {
            LessonViewActivity.pdfViewFragment.loadPdf(Uri.fromFile(new File(path)));
            // Page 1 of the pager holds the PDF view.
            activity.viewPager.setCurrentItem(1, true);
        }
    }
}
