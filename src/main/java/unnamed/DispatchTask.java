/*
 * Runnable that performs one deferred action chosen by kind, casting target and payload to what
 * that kind needs. Kinds 0 to 28 cover future result delivery, Android menu and lifecycle steps,
 * gRPC deframing, call, stream and listener forwarding, DNS resolution, list diff dispatch and Rx
 * signals, and any other kind sends the payload to onNext. Any throwable escaping a branch,
 * checked or not, is rethrown unchanged through sneakyThrow, and toString names the callback only
 * for kind 0.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.graphics.TypefaceCompat$ResourcesCallbackAdapter;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.Attributes;
import io.grpc.DecompressorRegistry;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.SynchronizationContext;
import io.grpc.internal.MessageDeframer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    /**
     * kind picks the branch in run; target and payload are cast per branch, so a mismatched pair
     * fails with ClassCastException only when the task runs.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Kind 25 (DNS resolution); the listener must be non-null, or Preconditions throws
     * NullPointerException with message savedListener.
     */
    public DispatchTask(HostNameResolver target, ResolutionListener listener) {
        kind = 25;
        this.target = target;
        payload = Preconditions.checkNotNull(listener, "savedListener");
    }

    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Unlike the three-argument form, the second argument becomes target and the last becomes
     * payload; the flag is ignored.
     */
    public DispatchTask(int kind, Object payload, boolean flag, Object target) {
        this.kind = kind;
        this.target = payload;
        this.payload = target;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            // binding stays null unless resolveAll runs, which the FlagTask flag checks for.
            FragmentLockBinding binding = null;
            // fallback stays null, so a binding without a config result yields a null config.
            ServiceConfigResult fallback = null;
            switch (kind) {
                case 0:
                    {
                        // Delivers a finished future's outcome: its value to onSuccess, an
                        // ExecutionException's cause (or the exception itself when the cause is
                        // null) to onFailure, and runtime exceptions or errors to onFailure as
                        // thrown.
                        FutureResultCallback owner = (FutureResultCallback) this.target;
                        Object result;
                        resolve: {
                            Throwable failure;
                            try {
                                result = BackpressureHelper.getDone((Future) payload);
                                break resolve;
                            } catch (ExecutionException ex) {
                                Throwable cause = ex.getCause();
                                if (cause == null) {
                                    owner.onFailure(ex);
                                    return;
                                }
                                owner.onFailure(cause);
                                return;
                            } catch (RuntimeException ex) {
                                failure = ex;
                            } catch (Error ex) {
                                failure = ex;
                            }
                            owner.onFailure(failure);
                            return;
                        }
                        owner.onSuccess(result);
                        return;
                    }
                // Subscribes the payload observer to the holder's source on the thread running
                // this task.
                case 1:
                    ((SourceHolder) target).source.subscribe((SourceObserver) payload);
                    return;
                case 2:
                    {
                        OverflowMenuPopup popup = (OverflowMenuPopup) payload;
                        androidx.appcompat.widget.f owner = (androidx.appcompat.widget.f) target;
                        // The menu mode changes only when e(owner) is non-null.
                        if (androidx.appcompat.widget.f.e(owner) != null)
                            androidx.appcompat.widget.f.f(owner).changeMenuMode();
                        // The popup is kept in F only if the view from g has a window token and
                        // tryShow returns true; H is nulled in every case.
                        View view = (View) androidx.appcompat.widget.f.g(owner);
                        if (view != null && view.getWindowToken() != null && popup.tryShow())
                            owner.F = popup;
                        owner.H = null;
                        return;
                    }
                // Kind 3 stores target in field c of the payload; kind 4 unregisters target's
                // activity lifecycle callbacks from the payload application.
                case 3:
                    ((androidx.core.app.d) payload).c = target;
                    return;
                case 4:
                    ((Application) payload).unregisterActivityLifecycleCallbacks((androidx.core.app.d) target);
                    return;
                case 5:
                    {
                        FragmentLockBinding fragmentBinding = (FragmentLockBinding) target;
                        // Any failure while deframing goes to the listener held in second and
                        // closes the deframer, so it does not reach the outer handler.
                        MessageDeframer deframer = (MessageDeframer) fragmentBinding.third;
                        try {
                            deframer.deframe((BufferReadable) payload);
                        } catch (Throwable failure) {
                            ((MessageDeframerListener) fragmentBinding.second).deframeFailed(failure);
                            deframer.close();
                        }
                        return;
                    }
                // Kind 6 passes the payload throwable to deframeFailed on the target's inner
                // listener.
                case 6:
                    ((MessageDeframerListener) target).listener.deframeFailed((Throwable) payload);
                    return;
                case 7:
                    {
                        SharedElementTransitionRunnable runnable = (SharedElementTransitionRunnable) target;
                        DiffContext context = (DiffContext) runnable.targetNames;
                        // The diff is applied only while the context generation still equals this
                        // runnable's count; otherwise the task does nothing.
                        if (context.generation == runnable.count) {
                            List sourceNames = runnable.sourceNames;
                            ListDiffResult listener = (ListDiffResult) payload;
                            Runnable targetViews = (Runnable) runnable.targetViews;
                            List previousViews = context.readOnlyList;
                            // The new list and its read-only view are installed before updates are
                            // dispatched; then onListChanged gets the previous read-only list and
                            // the runnable.
                            context.list = sourceNames;
                            context.readOnlyList = Collections.unmodifiableList(sourceNames);
                            listener.dispatchUpdatesTo(context.updateCallback);
                            context.onListChanged(previousViews, targetViews);
                        }
                        return;
                    }
                case 8:
                    ((TypefaceCompat$ResourcesCallbackAdapter) payload).onTypefaceRetrieved((Typeface) target);
                    return;
                case 9:
                    // Copies the payload future's outcome into the completer: the value via set, a
                    // cancellation by cancelling the target, an ExecutionException's cause via
                    // setException; a null completer drops the outcome.
                    settle: {
                        Throwable failure;
                        Throwable execFailure;
                        try {
                            try {
                                CompleterBackedFuture owner = (ChainingFuture) target;
                                Object result = BackpressureHelper.getUninterruptibly((ListenableFuture) payload);
                                FutureCompleter completer = owner.completer;
                                if (completer != null)
                                    completer.set(result);
                                break settle;
                            } catch (CancellationException ex) {
                                ((ChainingFuture) target).cancel(false);
                                break settle;
                            } catch (ExecutionException ex) {
                                execFailure = ex;
                            }
                        } catch (Throwable ex) {
                            // Whatever fails while reading or setting the result, input is still
                            // nulled before the throwable is rethrown; the normal paths null it
                            // after the settle block.
                            failure = ex;
                            ((ChainingFuture) target).input = null;
                            throw failure;
                        }
                        try {
                            CompleterBackedFuture owner = (ChainingFuture) target;
                            Throwable cause = execFailure.getCause();
                            FutureCompleter completer = owner.completer;
                            if (completer != null)
                                completer.setException(cause);
                            break settle;
                        } catch (Throwable ex) {
                            failure = ex;
                        }
                        ((ChainingFuture) target).input = null;
                        throw failure;
                    }
                    ((ChainingFuture) target).input = null;
                    return;
                // Kind 10 passes the payload error to the observer held in the binding's second
                // slot.
                case 10:
                    ((Observer) ((FragmentLockBinding) target).second).onError((Throwable) payload);
                    return;
                // Kind 11 calls f on the target with a DEADLINE_EXCEEDED status described by the
                // payload builder's text, and true.
                case 11:
                    ((io.grpc.internal.o0) target).f(Status.DEADLINE_EXCEEDED.withDescription(((StringBuilder) payload).toString()), true);
                    return;
                case 12:
                    {
                        StatusReporter handler = ((io.grpc.internal.o0) target).f;
                        Status status = (Status) payload;
                        // Only the description and cause reach reportStatus; the status code is
                        // not passed.
                        handler.reportStatus(status.getDescription(), status.getCause());
                        return;
                    }
                case 13:
                    ((io.grpc.internal.o0) target).f.reportEvent((ReportedEvent) payload);
                    return;
                // Kinds 14 to 24 each pass the payload to one method of the target's delegate,
                // listener or stream, with no other work.
                case 14:
                    ((DelayedClientCallListener) target).delegate.onHeaders((Metadata) payload);
                    return;
                case 15:
                    ((DelayedClientCallListener) target).delegate.onMessage(payload);
                    return;
                case 16:
                    ((DelayedCallStream) target).listener.onClosed((Status) payload);
                    return;
                case 17:
                    ((TransportHolder) target).stream.setCompressor((MessageCompressor) payload);
                    return;
                case 18:
                    ((TransportHolder) target).stream.setDecompressorRegistry((DecompressorRegistry) payload);
                    return;
                case 19:
                    ((TransportHolder) target).stream.setDeadline((CallDeadline) payload);
                    return;
                case 20:
                    ((TransportHolder) target).stream.setAuthority((String) payload);
                    return;
                case 21:
                    ((TransportHolder) target).stream.writeMessage((InputStream) payload);
                    return;
                case 22:
                    ((TransportHolder) target).stream.cancel((Status) payload);
                    return;
                case 23:
                    ((BufferingCallListener) target).delegate.messagesAvailable((MessageProducer) payload);
                    return;
                case 24:
                    ((BufferingCallListener) target).delegate.onHeaders((Metadata) payload);
                    return;
                case 25:
                    {
                        // Kind 25 runs DNS resolution for the target's host and port. Every path
                        // posts a FlagTask to the sync context, with true only when resolveAll
                        // returned a binding whose status is null; this includes paths that
                        // rethrow.
                        ResolutionListener listener = (ResolutionListener) payload;
                        HostNameResolver target = (HostNameResolver) this.target;
                        String host = target.host;
                        SynchronizationContext syncContext = target.syncContext;
                        // The FINER check avoids building the log message when it would be
                        // dropped.
                        Logger logger = HostNameResolver.logger;
                        Level level = Level.FINER;
                        if (logger.isLoggable(level))
                            logger.finer("Attempting DNS resolution of " + host);
                        Throwable failure;
                        outer: {
                            inner: {
                                IOException ioFailure;
                                FlagTask task;
                                ioFallback: {
                                    ioRetry: {
                                        Attributes attributes;
                                        ServiceConfigResult resolved;
                                        List addresses;
                                        proxied: {
                                            List emptyList;
                                            try {
                                                try {
                                                    // createUnresolved builds the address without a
                                                    // lookup, so the proxy detector sees the raw host
                                                    // name.
                                                    InetSocketAddress address = InetSocketAddress.createUnresolved(host, target.port);
                                                    ProxiedAddress proxy = target.proxyDetector.proxyFor(address);
                                                    io.grpc.b proxyAddress;
                                                    // A proxy skips resolution: the only address is the
                                                    // wrapped proxy and the service config result is
                                                    // null.
                                                    if (proxy != null) {
                                                        proxyAddress = new io.grpc.b(proxy);
                                                    } else {
                                                        proxyAddress = null;
                                                    }
                                                    // Attributes stay EMPTY on every result; the empty
                                                    // list replaces a null address list below.
                                                    emptyList = Collections.EMPTY_LIST;
                                                    attributes = Attributes.EMPTY;
                                                    if (proxyAddress != null) {
                                                        if (logger.isLoggable(level))
                                                            logger.finer("Using proxy address " + proxyAddress);
                                                        addresses = Collections.singletonList(proxyAddress);
                                                        resolved = null;
                                                        break proxied;
                                                    }
                                                    binding = target.resolveAll();
                                                } catch (IOException ex) {
                                                    ioFailure = ex;
                                                    break ioRetry;
                                                }
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break inner;
                                            }
                                            try {
                                                // lets the IOException handler below compile
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                // The binding carries status, address list and
                                                // config result; null status means success, a null
                                                // list becomes empty and a null config stays null,
                                                // while a non-null status goes to onError.
                                                Status status = (Status) binding.first;
                                                if (status == null) {
                                                    List dcAddresses = (List) binding.second;
                                                    addresses = dcAddresses != null ? dcAddresses : emptyList;
                                                    ServiceConfigResult candidate = (ServiceConfigResult) binding.third;
                                                    resolved = candidate != null ? candidate : fallback;
                                                    break proxied;
                                                }
                                                listener.onError(status);
                                            } catch (IOException ex) {
                                                ioFailure = ex;
                                                break ioFallback;
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break outer;
                                            }
                                            // Here the status was non-null, so this always posts
                                            // false.
                                            boolean succeeded = (Status) binding.first == null;
                                            task = new FlagTask(this, succeeded, 2);
                                            syncContext.execute(task);
                                            return;
                                        }
                                        try {
                                            // lets the IOException handler below compile
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            // Success on either path delivers addresses, empty
                                            // attributes and the config result (null for a proxy)
                                            // to onResult.
                                            listener.onResult(new ResolutionResult(addresses, attributes, resolved));
                                        } catch (IOException ex) {
                                            ioFailure = ex;
                                            break ioRetry;
                                        } catch (Throwable ex) {
                                            failure = ex;
                                            break inner;
                                        }
                                        // A proxy result has no binding, so the flag is false
                                        // there; a resolved result gives true.
                                        boolean succeeded = binding != null && (Status) binding.first == null;
                                        task = new FlagTask(this, succeeded, 2);
                                        syncContext.execute(task);
                                        return;
                                    }
                                }
                                try {
                                    // An IOException from any step above ends here as UNAVAILABLE,
                                    // naming the host and keeping the exception as cause.
                                    listener.onError(Status.UNAVAILABLE.withDescription("Unable to resolve host " + host).withCause(ioFailure));
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break inner;
                                }
                                boolean succeeded = binding != null && (Status) binding.first == null;
                                task = new FlagTask(this, succeeded, 2);
                                syncContext.execute(task);
                                return;
                            }
                        }
                        // Other throwables still post the FlagTask before being rethrown, and with
                        // no binding the flag is false.
                        boolean succeeded = binding != null && (Status) binding.first == null;
                        syncContext.execute(new FlagTask(this, succeeded, 2));
                        throw failure;
                    }
                case 26:
                    {
                        // Kind 26 shuts down the keepalive owner's transport immediately with an
                        // UNAVAILABLE status.
                        KeepAliveCallback keepAlive = (KeepAliveCallback) payload;
                        ((StatusHolder) target).status.asException();
                        ((TransportKeepAlive) keepAlive).owner.transport.shutdownNow(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                        return;
                    }
                case 27:
                    {
                        // The batch leaves the in-flight set under the dispatcher's lock, and
                        // dispatch then runs with owner.current outside that lock.
                        synchronized ((BatchDispatcher) target) {
                            ((BatchDispatcher) target).inFlight.remove((Collection)payload);
                        }
                        BatchDispatcher owner = (BatchDispatcher) target;
                        owner.dispatch((Collection)payload, owner.current);
                        return;
                    }
                case 28:
                    {
                        SchedulingObserver owner = (SchedulingObserver) target;
                        Disposable disposable = owner.worker;
                        // The worker is disposed even when onError throws.
                        try {
                            owner.downstream.onError((Throwable) payload);
                        } finally {
                            disposable.dispose();
                        }
                        return;
                    }
                // Any other kind sends the payload to the downstream's onNext.
                default:
                    ((SchedulingObserver) target).downstream.onNext(payload);
            }
        } catch (Throwable thrown) {
            // Every throwable from a branch reaches the caller of run as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom string, naming its callback; other kinds use Object.toString.
        switch (kind) {
            case 0: return DispatchTask.class.getSimpleName() + "," + (FutureResultCallback) target;
            default: return super.toString();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
