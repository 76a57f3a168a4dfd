/*
 * Contract for loading, recording dropped log events into and resetting client metrics.
 */
package unnamed;

public interface ClientMetricsRecorder {
    ListUiState loadClientMetrics();

    void recordLogEventDropped(long count, DropReason reason, String logSource);

    void resetClientMetrics();
}
