/*
 * Wraps a gRPC client stream tracer. Each event it overrides is passed to the wrapped tracer with
 * its arguments unchanged. Stream close does extra work first: it reads the shared stream state
 * through the owning factory and may bump a success or failure counter there. Counting happens
 * before the close is forwarded, so the counters are updated even if the wrapped tracer throws.
 * toString describes the wrapper only by its delegate.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.Attributes;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.atomic.AtomicLong;

public final class ForwardingStreamTracer extends ClientStreamTracer {
    /**
     * This is the tracer that receives every overridden event.
     */
    public final ClientStreamTracer delegate;
    /**
     * The owner is used only at close, to reach the StreamState whose config and counters are
     * read.
     */
    public final DelegatingTracerFactory owner;

     public ForwardingStreamTracer(DelegatingTracerFactory owner, ClientStreamTracer delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // io.grpc.ClientStreamTracer
     public final void createPendingStream() {
        this.delegate.createPendingStream();
    }

    @Override // io.grpc.ClientStreamTracer
     public final void inboundHeaders() {
        this.delegate.inboundHeaders();
    }

    @Override // io.grpc.StreamTracer
     public final void inboundMessage(int seqNo) {
        this.delegate.inboundMessage(seqNo);
    }

    @Override // io.grpc.StreamTracer
     public final void inboundMessageRead(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
        this.delegate.inboundMessageRead(seqNo, optionalWireSize, optionalUncompressedSize);
    }

    @Override // io.grpc.ClientStreamTracer
     public final void inboundTrailers(Metadata trailers) {
        this.delegate.inboundTrailers(trailers);
    }

    @Override // io.grpc.StreamTracer
     public final void inboundUncompressedSize(long bytes) {
        this.delegate.inboundUncompressedSize(bytes);
    }

    @Override // io.grpc.StreamTracer
     public final void inboundWireSize(long bytes) {
        this.delegate.inboundWireSize(bytes);
    }

    @Override // io.grpc.ClientStreamTracer
     public final void outboundHeaders() {
        this.delegate.outboundHeaders();
    }

    @Override // io.grpc.StreamTracer
     public final void outboundMessage(int seqNo) {
        this.delegate.outboundMessage(seqNo);
    }

    @Override // io.grpc.StreamTracer
     public final void outboundMessageSent(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
        this.delegate.outboundMessageSent(seqNo, optionalWireSize, optionalUncompressedSize);
    }

    @Override // io.grpc.StreamTracer
     public final void outboundUncompressedSize(long bytes) {
        this.delegate.outboundUncompressedSize(bytes);
    }

    @Override // io.grpc.StreamTracer
     public final void outboundWireSize(long bytes) {
        this.delegate.outboundWireSize(bytes);
    }

    @Override // io.grpc.StreamTracer
     public final void streamClosed(Status status) {
        // The counters live on the state reached through the owner, not on this tracer. Tracers
        // built with the same factory therefore add to the same totals.
        StreamState streamState = this.owner.owner;
        // Only isOk() decides the outcome, so any non-OK status, including a cancellation, counts
        // as a failure.
        boolean ok = status.isOk();
        CounterConfig config = streamState.config;
        // stream outcomes are only counted when a reporter is configured
        if (config.primaryReporter != null || config.secondaryReporter != null) {
            CallCounters counters = streamState.counters;
            // Both counters are held as AtomicLong, so closes on concurrent streams each add
            // exactly one without a lock.
            if (ok) {
                ((AtomicLong) counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) counters.failed).getAndIncrement();
            }
        }
        // The wrapped tracer still sees the close whether or not a reporter is configured.
        this.delegate.streamClosed(status);
    }

    @Override // io.grpc.ClientStreamTracer
     public final void streamCreated(Attributes transportAttrs, Metadata headers) {
        this.delegate.streamCreated(transportAttrs, headers);
    }

    @Override // java.lang.Object
     public final String toString() {
        // Only the delegate is listed, so two wrappers over the same delegate print alike.
        MoreObjects.ToStringHelper objectDescriptionBuilder = MoreObjects.toStringHelper(this);
        objectDescriptionBuilder.add("delegate", this.delegate);
        return objectDescriptionBuilder.toString();
    }
}
