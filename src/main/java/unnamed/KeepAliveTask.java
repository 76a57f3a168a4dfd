/*
 * Runnable with two behaviours chosen by which constructor built it. The first constructor's task
 * only touches the transport; the second's casts the transport to a client holder and shuts its
 * channel down at once with an UNAVAILABLE status saying keepalive failed.
 */
package unnamed;

import io.grpc.Status;

public final class KeepAliveTask implements Runnable {
    // 0: only checks the transport; 1: shuts the connection down
    public final int variant;
    public final KeepAliveTarget transport;

    public KeepAliveTask(KeepAliveTarget transport, long pingAckDeadlineNanos) {
        variant = 0;
        this.transport = transport;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        KeepAliveTarget transport = this.transport;
        switch (variant) {
            case 0:
                {
                    // getClass() is only a null check on the transport.
                    transport.getClass();
                    return;
                }
            default:
                ((ClientTransportHolder) transport).handle.channel
                        .shutdownNow(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                return;
        }
    }

    public KeepAliveTask(KeepAliveTarget transport, Throwable cause) {
        variant = 1;
        this.transport = transport;
    }
}
