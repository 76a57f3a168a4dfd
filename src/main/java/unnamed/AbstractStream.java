/*
 * Tracks a stream's readiness flags under lock and owns a MessageDeframer that reports back to
 * this object as its listener. isReady reads those flags. messagesAvailable passes each incoming
 * MessageProducer on to field j of this object, viewed as io.grpc.internal.a_2.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.internal.MessageDeframer;
import io.grpc.internal.StatsTraceContext;

public abstract class AbstractStream implements DeframerListener {
    public final TransportTracer transportTracer;
    public final MessageDeframer deframer;

    public Deframer listener;

    public final Object lock;

    public boolean allocated;

    public int pendingCount;

    public boolean closed;


    public AbstractStream(int i, StatsTraceContext statsTraceContext, TransportTracer ttcVar) {
        this.lock = new Object();
        StatsTraceContext statsTraceContext2 = (StatsTraceContext) Preconditions.checkNotNull(statsTraceContext, "statsTraceCtx");
        TransportTracer ttcVar2 = (TransportTracer) Preconditions.checkNotNull(ttcVar, "transportTracer");
        this.transportTracer = ttcVar2;
        // The deframer gets this object as its listener, together with IdentityCodec.NONE, and the
        // constructor argument i is passed through unchanged.
        this.deframer = new MessageDeframer(this, IdentityCodec.NONE, i, statsTraceContext2, ttcVar2);
        this.listener = this.deframer;
    }

    public final boolean isReady() {
        synchronized (this.lock) {
            // Returns true only if allocated is set, closed is clear and pendingCount is below
            // 32768; for example, 32767 pending gives true and 32768 gives false.
            if (!this.allocated || this.pendingCount >= 32768 || this.closed) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void messagesAvailable(MessageProducer m0cVar) {
        io.grpc.internal.a_2 abstractClientStreamBase2 = (io.grpc.internal.a_2) this;
        abstractClientStreamBase2.j.messagesAvailable(m0cVar);
    }
}
