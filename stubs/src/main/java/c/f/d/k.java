// Stand-in for Firebase's Timestamp (shrunk name): a point in time as seconds and nanoseconds.
package c.f.d;

import java.util.Date;

/** A point in time, stored as seconds since the epoch plus nanoseconds. */
public final class k {
    private final long seconds;
    private final int nanoseconds;

    public k(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && ((k) o).seconds == seconds && ((k) o).nanoseconds == nanoseconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
