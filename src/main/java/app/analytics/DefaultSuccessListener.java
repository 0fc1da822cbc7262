/*
 * Success handler that ignores both its tracker argument and the result, and passes one fixed
 * message to h_2.l.
 */
package app.analytics;

import c.f.a.b.m.f_2;
import c.f.d.y.f0.h_2;

public class DefaultSuccessListener implements f_2 {
    public DefaultSuccessListener(AnalyticsTracker tracker) {
        super();
    }

    @Override
    public void d(Object it) {
        h_2.l("ZZZZAnalyticsLog", "DocumentSnapshot added with ID");
    }
}
