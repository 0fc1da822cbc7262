/*
 * Success handler for session start that ignores its tracker and the result and passes one fixed
 * message to h_2.l.
 */
package app.analytics;

import c.f.a.b.m.f_2;
import c.f.d.y.f0.h_2;

public class StartSessionSuccessListener implements f_2 {
    public StartSessionSuccessListener(AnalyticsTracker tracker) {
        super();
    }

    @Override
    public void d(Object it) {
        h_2.l("ZZZZAnalyticsLog", "startSession DocumentSnapshot added with ID");
    }
}
