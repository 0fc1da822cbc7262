package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.MainActivity;

import java.util.Objects;

/**
 * Handles the app update info. It starts an immediate update when one is available and allowed,
 * otherwise it continues the delayed launch.
 */
public final class AppUpdateCheckListener implements c.f.a.d.a.h.b_2 {
    public final MainActivity activity;
    public final c.f.a.d.a.a.b_2 updateManager;
    public final Context context;
    public final Intent intent;
    public final long delayMillis;

    @Override
    public final void d(Object result) {
        c.f.a.d.a.a.a_2 appUpdateInfo = (c.f.a.d.a.a.a_2) result;
        Objects.requireNonNull(activity);

        // The update is counted as available only when o() returns 2.
        boolean isUpdateAvailable = appUpdateInfo.o() == 2;
        h_2.l("ZZZMainActivity", "checkAppUpdatesAndContinue: isUpdateAvailable:" + isUpdateAvailable);

        // Update type 1 is used both for the options passed here and for the update flow started
        // below, so the two must change together.
        c.f.a.d.a.a.c_2 immediateUpdateOptions = c.f.a.d.a.a.c_2.c(1);
        Object immediateUpdateInfo = appUpdateInfo.j(immediateUpdateOptions);
        // A null result from j() means this update type cannot be used.
        boolean isUpdateTypeAllowed = immediateUpdateInfo != null;
        h_2.l("ZZZMainActivity", "checkAppUpdatesAndContinue: isUpdateTypeAllowed:" + isUpdateTypeAllowed);

        if (isUpdateAvailable && isUpdateTypeAllowed) {
            try {
                // 112241 is the request code; the activity result handling has to use the same
                // value.
                updateManager.b(appUpdateInfo, 1, activity, 112241);
            } catch (IntentSender.SendIntentException e) {
                // If the update flow cannot start, the user is offered a manual update when
                // online; Cancel finishes the activity. The launch does not continue on this path.
                if (activity.isOnline()) {
                    b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(context);
                    AlertController.b_2 alertParams = builder.a;
                    alertParams.e = "Update available";
                    alertParams.g = "Please update your app in order to view the lesson";
                    alertParams.h = "Update";
                    alertParams.i = new UpdateOnClickListener(activity);
                    alertParams.j = "Cancel";
                    alertParams.k = new FinishOnClickListener(activity);
                    builder.a().show();
                } else {
                    Toast.makeText(context, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
        } else {
            activity.launchDelayed(intent, delayMillis);
        }

    }

    public AppUpdateCheckListener(MainActivity activity, c.f.a.d.a.a.b_2 updateManager, Context context, Intent intent, long delayMillis) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.context = context;
        this.intent = intent;
        this.delayMillis = delayMillis;
    }
}
