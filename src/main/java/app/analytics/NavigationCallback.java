/*
 * Type with no methods; WatchTimeFetchListener casts any non-null instance to ActivityNavigator.
 */
package app.analytics;

public interface NavigationCallback {
}
