/*
 * Holds gRPC client-call callbacks back until delegateReady is set, queueing them as runnables in
 * pending and otherwise forwarding them straight to the delegate.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.List;

public final class DelayedClientCallListener extends CallListener {
    public final CallListener delegate;
    public volatile boolean delegateReady;
    public List pending = new ArrayList();

    public DelayedClientCallListener(CallListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClose(Status status, Metadata metadata) {
        // onClose has no fast path and always goes through runOrQueue.
        runOrQueue(new StatusTask(this, status, metadata, 4));
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        // The volatile read gives a lock-free fast path; if it reads false, runOrQueue rechecks
        // under the lock, so a callback racing with the flag is either queued or run.
        if (this.delegateReady) {
            this.delegate.onHeaders(metadata);
        } else {
            runOrQueue(new DispatchTask(14, this, false, metadata));
        }
    }

    @Override
    public final void onMessage(Object message) {
        if (this.delegateReady) {
            this.delegate.onMessage(message);
        } else {
            runOrQueue(new DispatchTask(15, this, false, message));
        }
    }

    @Override
    public final void onReady() {
        if (this.delegateReady) {
            this.delegate.onReady();
        } else {
            runOrQueue(new ListenerTask(this, 7));
        }
    }

    public final void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!this.delegateReady) {
                this.pending.add(runnable);
                return;
            }
        }
        // Runs outside the lock, so delegate callbacks never execute while this object's monitor
        // is held.
        runnable.run();
    }
}
