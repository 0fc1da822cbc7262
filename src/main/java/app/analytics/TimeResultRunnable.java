/*
 * Delivers a finished NTP query on the handler's thread. run passes callback.onTime the
 * formatter's calendar time, which the format call in NtpQueryRunnable set to the queried instant,
 * along with the formatted text.
 */
package app.analytics;

import java.text.SimpleDateFormat;

public final class TimeResultRunnable implements Runnable {
    public final SntpClient.Callback callback;
    public final SimpleDateFormat format;
    public final String timeLabel;

    @Override
    public final void run() {
        SntpClient.Callback callback = this.callback;
        SimpleDateFormat format = this.format;
        String timeLabel = this.timeLabel;
        callback.onTime(format.getCalendar().getTime().getTime(), timeLabel);
    }

    public TimeResultRunnable(SntpClient.Callback callback, SimpleDateFormat format, String timeLabel) {
        this.callback = callback;
        this.format = format;
        this.timeLabel = timeLabel;
    }
}
