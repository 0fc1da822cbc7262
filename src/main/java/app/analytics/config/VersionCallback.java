package app.analytics.config;

/**
 * Marker type for what continues the launch after a version check.
 */
public interface VersionCallback {
}
