/*
 * Shared stateless success handler for the user save that passes one fixed message to h_2.l and
 * ignores the result.
 */
package app.analytics;

import c.f.a.b.m.f_2;
import c.f.d.y.f0.h_2;

public final class UserSaveSuccessListener implements f_2 {
    public static final UserSaveSuccessListener instance = new UserSaveSuccessListener();

    @Override
    public final void d(Object it) {
        h_2.l("ZZZZAnalyticsLog", "saveUser DocumentSnapshot added with ID");
    }
}
