/*
 * Handles the result of an app update check. When an update is available and the immediate type is
 * allowed, it starts the immediate update flow. Otherwise it continues by having the activity
 * launch intent after delayMillis. If starting the flow throws, it shows an update prompt when the
 * activity reports being online, or a short toast when it does not, and on that path the delayed
 * launch never happens.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import c.f.d.y.f0.h_2;

import com.bridenex.secureclient.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

public final class AppUpdateCheckListener implements OnSuccessListener {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;
    public final Context context;
    public final Intent intent;
    public final long delayMillis;

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        Objects.requireNonNull(activity);

        // The update is counted as available only when updateAvailability() is UPDATE_AVAILABLE.
        boolean isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
        h_2.l("ZZZMainActivity", "checkAppUpdatesAndContinue: isUpdateAvailable:" + isUpdateAvailable);

        // The immediate update type is used both for the options passed here and for the update
        // flow started below, so the two must change together.
        AppUpdateOptions immediateUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
        // A non-null result from j for the immediate options is taken to mean that type is
        // allowed.
        Object immediateUpdateInfo = appUpdateInfo.j(immediateUpdateOptions);
        boolean isUpdateTypeAllowed = immediateUpdateInfo != null;
        h_2.l("ZZZMainActivity", "checkAppUpdatesAndContinue: isUpdateTypeAllowed:" + isUpdateTypeAllowed);

        if (isUpdateAvailable && isUpdateTypeAllowed) {
            try {
                // The activity is handed over together with request code 112241, so code that
                // handles this flow's result has to use the same number.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 112241);
            } catch (IntentSender.SendIntentException e) {
                // Reached only when starting the flow fails; intent is not launched on this path,
                // in either branch.
                if (activity.isOnline()) {
                    // The builder's alert parameters receive the update texts,
                    // UpdateOnClickListener and FinishOnClickListener, and then the dialog built
                    // by builder.a() is shown.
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
            // With no usable immediate update, the given intent is launched after delayMillis.
            activity.launchDelayed(intent, delayMillis);
        }

    }

    public AppUpdateCheckListener(MainActivity activity, AppUpdateManager updateManager, Context context, Intent intent, long delayMillis) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.context = context;
        this.intent = intent;
        this.delayMillis = delayMillis;
    }
}
