/*
 * Exposes a FrameStatsCollector through a single getter.
 */
package unnamed;

public interface SourceProvider {
    FrameStatsCollector getSource();
}
