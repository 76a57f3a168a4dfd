/*
 * Keeps counters for frames seen, late and missed, plus the last timestamp, and copies them into a
 * ChannelTraceHolder on request.
 */
package unnamed;

public final class FrameStatsCollector {
    public final MonotonicClock timeSource;

    public final CounterSource framesSeen = ComposeHelpers.getDefaultFactory();
    public final CounterSource framesLate = ComposeHelpers.getDefaultFactory();
    public final CounterSource framesMissed = ComposeHelpers.getDefaultFactory();

    /**
     * Volatile, so a copyTo on another thread sees the latest write. The counters are read one by
     * one, not as one atomic snapshot.
     */
    public volatile long lastTimestamp;

    public FrameStatsCollector(MonotonicClock timeSource) {
        this.timeSource = timeSource;
    }

    public final void copyTo(ChannelTraceHolder frameStats) {
        frameStats.seen = framesSeen.value();
        frameStats.late = framesLate.value();
        frameStats.missed = framesMissed.value();
        frameStats.prevTimestamp = lastTimestamp;
    }
}
