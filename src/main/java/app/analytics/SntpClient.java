/*
 * Encodes and decodes 64-bit NTP timestamps and carries the callback and the result of one query.
 * NtpQueryRunnable writes the request time with writeTimestamp, reads the reply fields with
 * readTimestamp and stores the computed time in clockOffset.
 */
package app.analytics;

public class SntpClient {
    public long clockOffset;
    public SntpClient.Callback callback;

    public SntpClient(SntpClient.Callback c) {
        this.callback = c;
    }

    /**
     * Reads four bytes, most significant first, as an unsigned 32-bit value. The sign handling on
     * each byte maps Java's signed byte to 0–255, so byte -1 becomes 255, and FF FF FF FF yields
     * 4294967295 rather than -1.
     */
    public final long readUnsignedInt(byte[] buffer, int offset) {
        int b0 = buffer[offset + 0];
        if ((b0 & 0x80) == 0x80) {    //Treat the sign bit
            b0 &= 0x7f;
            b0 += 0x80;

        }

        int b1 = buffer[offset + 1];
        if ((b1 & 0x80) == 0x80) {    //Treat the sign bit
            b1 &= 0x7f;
            b1 += 0x80;
        }

        int b2 = buffer[offset + 2];
        if ((b2 & 0x80) == 0x80) {    //Treat the sign bit
            b2 &= 0x7f;
            b2 += 0x80;
        }

        int b3 = buffer[offset + 3];
        if ((b3 & 0x80) == 0x80) {    //Treat the sign bit
            b3 &= 0x7f;
            b3 += 0x80;
        }

        long value = 0;
        value += (long) b0 << 24;
        value += (long) b1 << 16;
        value += (long) b2 << 8;
        value += (long) b3;
        return value;
    }

    /**
     * Converts seconds plus a 32-bit fraction into Unix milliseconds, subtracting the constant
     * that writeTimestamp adds. The fraction is scaled by 1000 / 2^32, so a fraction of 2147483648
     * adds 500 ms.
     */
    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        return (seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L;
    }

    public final void writeTimestamp(byte[] buffer, int offset, long timestamp) {
        // Splits the millisecond time into whole seconds and a remainder: 1500 gives 1 second and
        // 500 ms. The 500 ms becomes the fraction 500 × 2^32 / 1000 = 2147483648, which fills
        // bytes 4–6 as 80 00 00.
        long seconds = timestamp / 1000L;
        long milliseconds = timestamp - (seconds * 1000L);
        seconds += 2208988800L;
        buffer[offset + 0] = (byte) (seconds >> 24);
        buffer[offset + 1] = (byte) (seconds >> 16);
        buffer[offset + 2] = (byte) (seconds >> 8);
        buffer[offset + 3] = (byte) (seconds >> 0);
        long fraction = milliseconds * 4294967296L / 1000;
        buffer[offset + 4] = (byte) (fraction >> 24);
        buffer[offset + 5] = (byte) (fraction >> 16);
        buffer[offset + 6] = (byte) (fraction >> 8);

        // Lowest fraction byte is filled with random bits
        buffer[offset + 7] = (byte) (Math.random() * 255.0);
    }

    /**
     * Callback for NTP query results
     */
    public interface Callback {
        /**
         * The value passed as offset is the queried time in milliseconds, as TimeResultRunnable
         * supplies it, together with its formatted text.
         */
        void onTime(long offset, String timestamp);

        /**
         * Error callback
         *
         * @param ex Exception
         */
        void onError(Exception ex);
    }
}
