/*
 * Client transport wrapper that dispatches call credentials before a stream starts, and holds back
 * shutdown of the wrapped connection until counted credentialed calls have released their count. A
 * single AtomicInteger encodes both state and count. It stays negative until shutdown, and
 * shutdown adds Integer.MAX_VALUE so that it then equals the number of calls still counted.
 * Streams with no credentials at all are never counted: they go straight to the delegate, or fail
 * once shutdown has happened. Whichever decrement brings the counter to zero calls
 * runPendingShutdowns, which forwards the deferred shutdown and shutdownNow to the parent class.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.internal.ConnectionClientTransport;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Transport that count number of started and active calls, so it could terminate transport when all
 * calls finished after shutdown.
 */
public final class ShutdownTrackingTransport extends ForwardingTransport {
    /**
     * Starting at Integer.MIN_VALUE + 1 makes shutdown's addition of Integer.MAX_VALUE land
     * exactly on the counted-call total: with no calls it becomes 0, and with two calls started
     * (MIN_VALUE + 3) it becomes 2. Negative means running; zero or above means shut down.
     */
    public final AtomicInteger activeCalls = new AtomicInteger(Integer.MIN_VALUE + 1);
    /**
     * Callback object handed to each PendingStream; its target is cast back to this class to
     * decrement the counter when a call is released.
     */
    public final DelegatingCallbacks drainTask = new DelegatingCallbacks(this, 25);
    /**
     * Volatile because newStream reads it without holding the lock when it fails calls made after
     * shutdown.
     */
    public volatile Status shutdownStatus;
    /**
     * Deferred statuses, written and cleared only under this object's lock; a non-null value means
     * that call still has to be forwarded to the parent.
     */
    public Status pendingShutdownNow;
    public Status pendingShutdown;
    public final ConnectionClientTransport transport;
    public final TransportContext context;

    public ShutdownTrackingTransport(TransportContext context, ConnectionClientTransport delegate, String authority) {
        this.context = context;
        this.transport = Preconditions.checkNotNull(delegate, "delegate");
        // The authority is only null-checked, not stored.
        Preconditions.checkNotNull(authority, "authority");
    }

    @Override
    public final ConnectionClientTransport delegate() {
        return this.transport;
    }

    @Override
    public final ClientStream newStream(MethodDescriptor method, Metadata headers, CallOptions callOptions, ClientStreamTracer[] tracers) {
        Credentials credentials = callOptions.getCredentials();
        // Apply default credentials if no credentials are present in the overall call options.
        if (credentials == null) {
            credentials = this.context.defaultCredentials;
        } else if (this.context.defaultCredentials != null) {
            // When both exist, the transport's default credentials and the call's own credentials
            // are combined, with the defaults first.
            credentials = new CompositeCredentials(this.context.defaultCredentials, credentials);
        }
        if (credentials != null) {
            PendingStream pendingStream = new PendingStream(this.transport, this.drainTask, tracers);
            // The call is counted first and the sign checked afterwards; a result above zero means
            // shutdown has already run, so the increment is undone and the call fails with the
            // stored status. For example, a counter of 0 after shutdown becomes 1, then goes back
            // to 0.
            if (this.activeCalls.incrementAndGet() > 0) {
                ShutdownTrackingTransport owner = (ShutdownTrackingTransport) this.drainTask.target;
                // Undoing the increment can be the step that reaches zero, in which case the
                // deferred shutdowns run here.
                if (owner.activeCalls.decrementAndGet() == 0) {
                    runPendingShutdowns(owner);
                }
                return new FailingClientStream(this.shutdownStatus, tracers);
            }
            CredentialRequestInfo requestInfo = new CredentialRequestInfo();
            try {
                // The credentials report their result through pendingStream, so realStream may
                // already be set by the time dispatch returns.
                credentials.dispatch(requestInfo, this.context.executor, pendingStream);
            } catch (Throwable t) {
                // A throw from dispatch becomes an UNAUTHENTICATED status that carries the
                // exception as its cause.
                Status status = Status.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(t);
                Preconditions.checkArgument(!status.isOk(), "Cannot fail with OK status");
                Preconditions.checkState(!pendingStream.finalized, "apply() or fail() already called");
                FailingClientStream failingStream = new FailingClientStream(io.grpc.internal.b.h(status), pendingStream.tracers);
                boolean z = false;
                Preconditions.checkState(!pendingStream.finalized, "already finalized");
                pendingStream.finalized = true;
                // Under the lock, a null realStream means no delayed stream has been handed out
                // yet, so the failure is installed directly; otherwise the delayed stream already
                // returned must be fed the failure instead.
                synchronized (pendingStream.lock) {
                    if (pendingStream.realStream == null) {
                        pendingStream.realStream = failingStream;
                        z = true;
                    }
                }
                if (z) {
                    ShutdownTrackingTransport owner = (ShutdownTrackingTransport) pendingStream.callbacks.target;
                    if (owner.activeCalls.decrementAndGet() == 0) {
                        runPendingShutdowns(owner);
                    }
                } else {
                    Preconditions.checkState(pendingStream.delayedStream != null, "delayedStream is null");
                    // Any task returned by setStreamAndGetTask is run at once.
                    DelayedStreamTask task = pendingStream.delayedStream.setStreamAndGetTask(failingStream);
                    if (task != null) {
                        task.run();
                    }
                    // Either branch releases this call's count, and reaching zero runs the
                    // deferred shutdowns.
                    ShutdownTrackingTransport owner = (ShutdownTrackingTransport) pendingStream.callbacks.target;
                    if (owner.activeCalls.decrementAndGet() == 0) {
                        runPendingShutdowns(owner);
                    }
                }
            }
            synchronized (pendingStream.lock) {
                ClientStream clientStream = pendingStream.realStream;
                // The credentials have not answered yet, so a TransportHolder is recorded as both
                // the delayed and the real stream, and returned for the caller to use at once.
                if (clientStream == null) {
                    TransportHolder delayedStream2 = new TransportHolder();
                    pendingStream.delayedStream = delayedStream2;
                    pendingStream.realStream = delayedStream2;
                    return delayedStream2;
                }
                return clientStream;
            }
        } else if (this.activeCalls.get() >= 0) {
            return new FailingClientStream(this.shutdownStatus, tracers);
        } else {
            return this.transport.newStream(method, headers, callOptions, tracers);
        }
    }

    // Runs the shutdowns that were deferred while calls were still active.
    public static void runPendingShutdowns(ShutdownTrackingTransport transport) {
        Status shutdownStatusCopy;
        Status shutdownNowStatusCopy;
        synchronized (transport) {
            // Returns unless the count is exactly zero, so it does nothing before shutdown
            // (negative) and while calls are still counted.
            if (transport.activeCalls.get() != 0) {
                return;
            }
            // Both statuses are taken and cleared under the lock, so each deferred call is
            // forwarded once; the parent calls themselves run after the lock is released.
            shutdownStatusCopy = transport.pendingShutdown;
            shutdownNowStatusCopy = transport.pendingShutdownNow;
            transport.pendingShutdown = null;
            transport.pendingShutdownNow = null;
        }
        // When both were deferred, shutdown is forwarded before shutdownNow.
        if (shutdownStatusCopy != null) {
            transport.superShutdown(shutdownStatusCopy);
        }
        if (shutdownNowStatusCopy != null) {
            transport.superShutdownNow(shutdownNowStatusCopy);
        }
    }

    @Override
    public final void shutdown(Status status) {
        Preconditions.checkNotNull(status, "status");
        synchronized (this) {
            // A second shutdown, or one after shutdownNow, is ignored because the counter is
            // already zero or above.
            if (this.activeCalls.get() >= 0) {
                return;
            }
            this.shutdownStatus = status;
            // Turns the counter from negative into the counted-call total; for example, MIN_VALUE
            // + 1 with no calls becomes 0, and the parent shutdown runs once the lock is released.
            this.activeCalls.addAndGet(Integer.MAX_VALUE);
            if (this.activeCalls.get() != 0) {
                this.pendingShutdown = status;
                return;
            }
        }
        super.shutdown(status);
    }

    @Override
    public final void shutdownNow(Status status) {
        Preconditions.checkNotNull(status, "status");
        synchronized (this) {
            // Before shutdown, shutdownNow makes the same transition; after it, a shutdownNow that
            // is already deferred causes this call to be dropped.
            if (this.activeCalls.get() < 0) {
                this.shutdownStatus = status;
                this.activeCalls.addAndGet(Integer.MAX_VALUE);
            } else if (this.pendingShutdownNow != null) {
                return;
            }
            // A non-zero count defers shutdownNow just as it defers shutdown; otherwise it goes to
            // the parent at once, even if shutdown already ran.
            if (this.activeCalls.get() != 0) {
                this.pendingShutdownNow = status;
                return;
            }
        }
        super.shutdownNow(status);
    }

    /**
     * These private bridges let the static runPendingShutdowns reach the parent's shutdown
     * methods; calling shutdown or shutdownNow directly would hit this class's own overrides.
     */
    private void superShutdown(Status status) {
        super.shutdown(status);
    }

    private void superShutdownNow(Status status) {
        super.shutdownNow(status);
    }
}
