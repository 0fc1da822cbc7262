/*
 * Failure handler for session start: its tracker argument is ignored, and each exception goes to
 * h_2.I after a fixed message goes to h_2.t0.
 */
package app.analytics;

import c.f.a.b.m.e_2;
import c.f.d.y.f0.h_2;

public class StartSessionFailureListener implements e_2 {
    public StartSessionFailureListener(AnalyticsTracker tracker) {
        super();
    }

    @Override
    public void a(Exception e) {
        h_2.t0("ZZZZAnalyticsLog", "startSession Error adding document");
        h_2.I("ZZZZAnalyticsLog", e);
    }
}
