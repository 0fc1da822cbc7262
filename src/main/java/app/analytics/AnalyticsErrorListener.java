/*
 * Shared stateless failure handler: each exception it receives goes to h_2.I, after a fixed tag
 * and message go to h_2.t0.
 */
package app.analytics;

import c.f.a.b.m.e_2;
import c.f.d.y.f0.h_2;

public final class AnalyticsErrorListener implements e_2 {
    public static final AnalyticsErrorListener instance = new AnalyticsErrorListener();

    @Override
    public final void a(Exception e) {
        h_2.t0("ZZZZAnalyticsLog", "Error adding document");
        h_2.I("ZZZZAnalyticsLog", e);
    }
}
