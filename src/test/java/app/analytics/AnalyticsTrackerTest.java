/*
 * Checks AnalyticsTracker's watched percentage, with the total passed first.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnalyticsTrackerTest {

    @Test
    public void watchedPercentageRoundsForTheViewerAndOvershoots() {
        assertEquals(100, AnalyticsTracker.calculateWatchedPercentage(0, 0));
        // One of three is 33.3, which becomes 34, so the value rounds up.
        assertEquals(34, AnalyticsTracker.calculateWatchedPercentage(3, 1));
        assertEquals(150, AnalyticsTracker.calculateWatchedPercentage(100, 150));
    }
}
