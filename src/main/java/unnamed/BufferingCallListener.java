package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.List;

public final class BufferingCallListener implements CallStreamListener {
    public final CallStreamListener val$delegate;
    public List pending = new ArrayList<>();
    public volatile boolean ready;

    public BufferingCallListener(CallStreamListener delegate) {
        this.val$delegate = delegate;
    }

    // Queues the callback until the listener is ready, otherwise runs it right away.
    public final void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public final void onClosed(Status status,
        CloseProgress closeProgress, Metadata metadata) {
        runOrQueue(new DeferredCallbackTask(this, status, closeProgress, metadata, 3));
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        runOrQueue(new DeferredValueTask(24, this, false, metadata));
    }

    @Override
    public final void messagesAvailable(MessageSource messageSource) {
        if (this.ready) {
            this.val$delegate.messagesAvailable(messageSource);
        } else {
            runOrQueue(new DeferredValueTask(23, this, false, messageSource));
        }
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.val$delegate.onReady();
        } else {
            runOrQueue(new AwaitTask(this, 8));
        }
    }
}
