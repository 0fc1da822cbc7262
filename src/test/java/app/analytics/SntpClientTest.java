package app.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SntpClientTest {

    @Test
    public void timestampReadsBackAndHighBytesAreUnsigned() {
        SntpClient client = new SntpClient(null);
        byte[] buffer = new byte[48];
        // Offset 40 is where the transmit timestamp sits in a 48-byte NTP packet.
        client.writeTimestamp(buffer, 40, 1700000000123L);
        // the lowest fraction byte is random, which moves the value by well under a millisecond
        assertEquals(1700000000123L, client.readTimestamp(buffer, 40), 1);

        // All-ones bytes must read as 2^32 - 1, not as a negative int.
        byte[] ones = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        assertEquals(4294967295L, client.readUnsignedInt(ones, 0));
    }
}
