/*
 * gRPC client stream tracer that, when a stream closes, counts the close as a success or a failure
 * on the owning metric recorder's counters.
 */
package unnamed;

import io.grpc.ClientStreamTracer;
import io.grpc.Status;

import java.util.concurrent.atomic.AtomicLong;

public final class StreamTracerImpl extends ClientStreamTracer {
    public final DelegatingTracerFactory owner;

    public StreamTracerImpl(DelegatingTracerFactory factory) {
        this.owner = factory;
    }

    @Override // io.grpc.ClientStreamTracer
    public void streamClosed(Status status) {
        ClientStreamMetricRecorder metrics = this.owner.owner;
        boolean ok = status.isOk();
        StreamStatus streamStatus = metrics.state;
        // Counting happens only while the recorder's state has a primary or secondary target; if
        // neither is set, the close is not counted.
        if (streamStatus.primaryTarget != null || streamStatus.secondaryTarget != null) {
            StreamCounters streamCounters = metrics.counters;
            // Status.isOk decides which atomic counter is incremented; each close adds exactly one
            // to one of them.
            if (ok) {
                ((AtomicLong) streamCounters.successCount).getAndIncrement();
            } else {
                ((AtomicLong) streamCounters.failureCount).getAndIncrement();
            }
        }
    }
}
