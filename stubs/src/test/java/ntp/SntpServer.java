// Stand-in for an NTP server, for the app's start and tests.
package ntp;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Answers SNTP requests on 127.0.0.1 port 123 with its own clock.
 */
public class SntpServer {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private final DatagramSocket socket;
    private volatile long offsetMillis;

    public SntpServer() {
        try {
            socket = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "SntpServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Sets the clock the server answers with. */
    public void setTime(long millis) {
        offsetMillis = millis - System.currentTimeMillis();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                if (request.getLength() != 48) {
                    continue;
                }
                long now = System.currentTimeMillis() + offsetMillis;
                byte[] answer = new byte[48];
                answer[0] = 0x1c;
                answer[1] = 1;
                System.arraycopy(buffer, 40, answer, 24, 8);
                // Receive and transmit timestamps get the same instant and the reference timestamp
                // stays zero, unlike a real NTP server, which fills all three.
                writeTimestamp(answer, 32, now);
                writeTimestamp(answer, 40, now);
                socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            } catch (IOException e) {
                // Closed by stop(), or a bad packet: the loop condition decides.
            }
        }
    }

    private static void writeTimestamp(byte[] out, int offset, long millis) {
        long seconds = Math.floorDiv(millis, 1000L) + SECONDS_1900_TO_1970;
        long fraction = Math.floorMod(millis, 1000L) * 0x100000000L / 1000L;
        writeUint32(out, offset, seconds);
        writeUint32(out, offset + 4, fraction);
    }

    private static void writeUint32(byte[] out, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value >>> (24 - 8 * i));
        }
    }
}
