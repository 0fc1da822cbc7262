/*
 * Shared completion handler for a config fetch. On success it passes the task's Boolean result to
 * h_2.l, e.g. "Config params updated: true"; otherwise it passes a fixed failure text.
 */
package app.analytics;

import c.f.a.b.m.d_2;
import c.f.a.b.m.i_2;
import c.f.d.y.f0.h_2;

public final class ConfigFetchListener implements d_2 {
    public static final ConfigFetchListener instance = new ConfigFetchListener();

    @Override
    public final void a(i_2 task) {
        String logStr;
        if (task.q()) {
            StringBuilder message = (new StringBuilder()).append("Config params updated: ");
            // The result must be a non-null Boolean, or the cast or unboxing throws.
            Object result = task.m();
            logStr = message.append(((Boolean) result).booleanValue()).toString();
        } else {
            logStr = "Config params Fetch failed";
        }
        h_2.l("ZZZMainActivity", logStr);
    }
}
