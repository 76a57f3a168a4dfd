/*
 * messagesAvailable runs on the calling thread and drains the producer. The other three callbacks
 * each package their argument with this listener into a task and post it with runOnTransportThread
 * instead of acting directly.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Queues deframed message streams and hands deframer events to the transport executor.
 */
public final class MessageDeframerListener implements DeframerListener {
    public final DeframerListener listener;
    public final AbstractStream transportExecutor;
    /**
     * Filled in arrival order by messagesAvailable; ArrayDeque rejects null, which the drain loop
     * never adds.
     */
    public final ArrayDeque<InputStream> pendingStreams = new ArrayDeque();

    public MessageDeframerListener(MessageListener listener, TransportExecutor transportExecutor) {
        this.listener = Preconditions.checkNotNull(listener, "listener");
        this.transportExecutor = Preconditions.checkNotNull(transportExecutor, "transportExecutor");
    }

    @Override
    public final void messagesAvailable(MessageProducer messageProducer) {
        // Pulls until the first null from next, and keeps every stream returned before it.
        while (true) {
            InputStream next = messageProducer.next();
            if (next == null) {
                return;
            }
            this.pendingStreams.add(next);
        }
    }

    @Override
    public final void bytesRead(final int req) {
        // The executor is stored as AbstractStream but cast to TransportThreadRunner on each
        // event, so any other executor type fails here with ClassCastException.
        TransportThreadRunner asyncExecutor = (TransportThreadRunner) this.transportExecutor;
        IntArgTask executable = new IntArgTask(this, req, 0);
        asyncExecutor.runOnTransportThread(executable);
    }

    @Override
    public final void deframerClosed(final boolean allAvailable) {
        TransportThreadRunner asyncExecutor = (TransportThreadRunner) this.transportExecutor;
        BooleanArgTask executable = new BooleanArgTask(this, allAvailable, 0);
        asyncExecutor.runOnTransportThread(executable);
    }

    @Override
    public final void deframeFailed(final Throwable t) {
        TransportThreadRunner asyncExecutor = (TransportThreadRunner) this.transportExecutor;
        DispatchTask executable = new DispatchTask(6, this, false, t);
        asyncExecutor.runOnTransportThread(executable);
    }
}
