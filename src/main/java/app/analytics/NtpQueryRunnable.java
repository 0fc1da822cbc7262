/*
 * Makes one blocking SNTP exchange with host over UDP and turns the reply into the current server
 * time in milliseconds. On success it formats that time in timeZone and posts a TimeResultRunnable
 * to handler. On any exception it calls the callback's onError directly on the running thread and
 * posts nothing. The SntpClient created here only encodes timestamps and holds the result.
 */
package app.analytics;

import android.os.Handler;
import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class NtpQueryRunnable implements Runnable {
    public final SntpClient.Callback callback;
    public final String host;
    public final TimeZone timeZone;
    public final Handler handler;

    @Override
    public final void run() {
        SntpClient.Callback  callback = this.callback;
        String host = this.host;
        TimeZone timeZone = this.timeZone;
        Handler handler = this.handler;
        SntpClient c = new SntpClient(callback);
        boolean succeeded = false;
        DatagramSocket socket = null;

        long ntpTime;
        try {
            socket = new DatagramSocket();
            // The receive below waits at most 20000 ms; a timeout throws and ends in onError.
            socket.setSoTimeout(20000);
            InetAddress address = InetAddress.getByName(host);
            byte[] requestBuffer = new byte[48];
            // Port 123 is the standard NTP port.
            final DatagramPacket requestDatagramPacket = new DatagramPacket(requestBuffer, requestBuffer.length, address, 123);

            // Only this first byte and the client timestamp at offset 40 are set; the rest of the
            // request stays zero.
            requestBuffer[0] = 0x1b;
            long requestTimeTicks = System.currentTimeMillis();
            // The round trip is measured with elapsedRealtime, which does not jump when the wall
            // clock is changed, and is then added to the wall-clock send time.
            long requestTicks = SystemClock.elapsedRealtime();
            c.writeTimestamp(requestBuffer, 40, requestTimeTicks);
            socket.send(requestDatagramPacket);
            // The response is received into the request buffer
            final DatagramPacket responseDatagramPacket = new DatagramPacket(requestBuffer, requestBuffer.length);
            socket.receive(responseDatagramPacket);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTimeTicks = requestTimeTicks + (responseTicks - requestTicks);
            // In the reply, offset 24 holds the echoed send time, 32 the server's receive time and
            // 40 its transmit time.
            long originTime = c.readTimestamp(requestBuffer, 24);
            long receiveTime = c.readTimestamp(requestBuffer, 32);
            long transmitTime = c.readTimestamp(requestBuffer, 40);
            // Averages the two one-way differences. For example, origin 1000, receive 1600,
            // transmit 1610 and local arrival 1020 give (600 + 590) / 2 = 595, so ntpTime is 1020
            // + 595 = 1615.
            long clockOffset = (receiveTime - originTime + (transmitTime - responseTimeTicks)) / 2;
            ntpTime = responseTimeTicks + clockOffset;
            succeeded = true;
            // c.clockOffset holds the computed server time in milliseconds, which the block below
            // reads back.
            c.clockOffset = ntpTime;
        } catch (Exception e) {
            c.callback.onError(e);
        } finally {
            if (socket != null) {
                // The socket is closed after both success and failure.
                socket.close();
            }
        }

        if (succeeded) {
            long time = c.clockOffset;
            // Z in the pattern prints timeZone's numeric offset, e.g. +0000 for UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            format.setTimeZone(timeZone);
            String formattedTime = format.format(time);
            handler.post(new TimeResultRunnable(callback, format, formattedTime));
        }

    }

    public NtpQueryRunnable(SntpClient.Callback callback, String host, TimeZone timeZone, Handler handler) {
        this.callback = callback;
        this.host = host;
        this.timeZone = timeZone;
        this.handler = handler;
    }
}
