package app.analytics.navigation;

// implemented by the lesson screen that hosts the file list
public interface PlaybackListener {
}
