/*
 * Creates a client stream tracer for each call attempt, wrapping the fallback factory's tracer
 * when one exists.
 */
package unnamed;

import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;

public final class DelegatingTracerFactory extends TracerFactory {
    public final StreamState streamState;
    public final TracerFactory fallbackFactory;

    public DelegatingTracerFactory(StreamState streamState, TracerFactory factory) {
        this.streamState = streamState;
        this.fallbackFactory = factory;
    }

    @Override
    public final ClientStreamTracer newClientStreamTracer(CallAttemptState callAttemptState, Metadata metadata) {
        TracerFactory factory = this.fallbackFactory;
        // Without a fallback factory, a StreamTracerImpl bound to this factory is returned, and
        // the attempt state and metadata go unused.
        if (factory == null) {
            return new StreamTracerImpl(this);
        }
        return new ForwardingStreamTracer(this, factory.newClientStreamTracer(callAttemptState, metadata));
    }
}
