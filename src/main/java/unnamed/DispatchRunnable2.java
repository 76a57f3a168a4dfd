/*
 * Runs one of many small tasks chosen by an integer type, all sharing a target object and a
 * payload slot. run() routes through two switches: types 0 to 5 go through the first, and types 6
 * to 28 plus a default branch go through the second. Each case casts target and payload to the
 * types it expects, so a constructor call must pair a type with matching objects, or run throws
 * ClassCastException. Type 14 makes the runnable a worker that drains a SequentialExecutor queue,
 * and it reuses payload to hold the task being run so toString can report it. Type 29 comes from
 * the listener constructor and lands in the default branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.signin.internal.zak;
import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import io.grpc.Metadata;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run() and toString(). It is fixed at construction.
     */
    public final int type;
    public final Object target;
    /**
     * Not final: the type-14 worker overwrites it with the task currently running and sets it back
     * to null afterwards.
     */
    public Object payload;

    /**
     * Sets type 29, which no case label matches, so run() takes the default branch with the
     * referrer service as payload and updateListener as target.
     */
    public DispatchRunnable2(UpdateListener updateListener, zzbr referrerService, UpdateListener other) {
        this.type = 29;
        this.payload = referrerService;
        this.target = updateListener;
    }

    public DispatchRunnable2(int type, Object payload, boolean flag, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The argument order is target then payload, the reverse of the four-argument constructor.
     */
    public DispatchRunnable2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * payload starts null, so until the worker polls a task, toString reports the executor's
     * state.
     */
    public DispatchRunnable2(SequentialExecutor sequentialExecutor) {
        this.type = 14;
        this.target = sequentialExecutor;
    }

    // Runs queued tasks until the queue is empty; restores the interrupt flag on exit.
    public void drainQueue() {
        // The RUNNING check and the sequence bump happen once per drain, on the first pass through
        // the lock, and later loop passes skip them.
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((SequentialExecutor) this.target).queue;
                synchronized (queue) {
                    if (!markedRunning) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                        QueueState queueState = sequentialExecutor.state;
                        QueueState queueState2 = QueueState.RUNNING;
                        // Another worker already owns the queue, so this one leaves without
                        // polling. This keeps at most one drain active per executor among callers
                        // that go through this path.
                        if (queueState == queueState2) {
                            return;
                        }
                        // The sequence counter grows by one each time a worker takes ownership,
                        // for example from 3 to 4.
                        sequentialExecutor.sequence++;
                        sequentialExecutor.state = queueState2;
                        markedRunning = true;
                    }
                    // The poll and the empty check share the queue lock, so code that also locks
                    // the queue cannot add a task between finding it empty and setting IDLE.
                    this.payload = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    if (this.payload == null) {
                        ((SequentialExecutor) this.target).state = QueueState.IDLE;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag so an interrupt raised by one task does not
                // reach the next one. The flags are ORed together and restored once in the outer
                // finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged at SEVERE and the loop moves to the next task.
                    // An Error is not caught here, so it leaves drainQueue, and case 14 in run
                    // handles it.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing payload makes toString switch back from the running task to the
                    // executor state.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        Throwable failure;
        Object call;
        AccountAccessor accessor;
        // Types 0 to 5 return inside this switch. Any other type matches no label, falls out, and
        // is handled by the second switch.
        switch (this.type) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                Object obj = this.payload;
                // The event is queued with the flag false, and draining happens only if the
                // dispatcher's shouldDrain allows it.
                eventDispatcher.pendingEvents.offer(new PendingEvent((Identifier) obj, false));
                if (eventDispatcher.shouldDrain()) {
                    eventDispatcher.drain();
                    return;
                }
                return;
            case 1:
                FutureCallback<Object> futureCallback = (FutureCallback) this.target;
                Future<Object> future = (Future) this.payload;
                // If the future can report a failure directly, that failure goes to onFailure
                // without calling getDone.
                if ((future instanceof FutureFailureSource) && (failure = ((FutureFailureSource) future).tryInternalFastPathGetFailure()) != null) {
                    futureCallback.onFailure(failure);
                    return;
                }
                Object result;
                try {
                    // Futures.getDone expects a completed future. An ExecutionException is
                    // unwrapped to its cause, while a RuntimeException or Error is passed to
                    // onFailure as it is.
                    result = Futures.getDone(future);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    failure = e2;
                    futureCallback.onFailure(failure);
                    return;
                }
                futureCallback.onSuccess(result);
                return;
            case 2:
                NamedThreadFactory2 namedThreadFactory2 = (NamedThreadFactory2) this.target;
                Runnable runnable = (Runnable) this.payload;
                // With strictNetwork set, any network access on this thread kills the process,
                // because of penaltyDeath.
                if (namedThreadFactory2.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // A Throwable from the task does not leave run, which returns normally.
                try {
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    namedThreadFactory2.errorHandler.getClass();
                    return;
                }
            case 3:
                // Mapping and comparing run under the source's lock, so concurrent type-3
                // runnables on the same source update currentValue one at a time.
                synchronized (((MappedValueSource) this.target).lock) {
                    Object mapped = ((MappedValueSource) this.target).mapper.apply(this.payload);
                    MappedValueSource source = (MappedValueSource) this.target;
                    Object current = source.currentValue;
                    // A value is emitted only when it changes. For example, null to "a" emits, "a"
                    // to "a" does not, and "a" to null sets null and emits null. null to null
                    // emits nothing.
                    if (current == null && mapped != null) {
                        source.currentValue = mapped;
                        source.output.emit(mapped);
                    } else if (current != null && !current.equals(mapped)) {
                        source.currentValue = mapped;
                        source.output.emit(mapped);
                    }
                }
                return;
            case 4:
                ((Subscribable) this.target).subscribe((CompletionObserver) this.payload);
                return;
            case 5:
                ScheduledObserver scheduledObserver = (ScheduledObserver) this.target;
                DisposableWorker worker = scheduledObserver.worker;
                // dispose runs in finally, so the worker is released even when onError throws.
                try {
                    scheduledObserver.downstream.onError((Throwable) this.payload);
                    return;
                } finally {
                    worker.dispose();
                }
        }
        switch (this.type) {
            case 6:
                ((ScheduledObserver) this.target).downstream.onNext(this.payload);
                return;
            case 7:
                MessageDispatcher messageDispatcher = (MessageDispatcher) this.target;
                Object obj2 = this.payload;
                // Same steps as type 0, but with a MessageDispatcher and a PendingMessage.
                messageDispatcher.pendingMessages.offer(new PendingMessage((MessageId) obj2, false));
                if (messageDispatcher.shouldDrain()) {
                    messageDispatcher.drain();
                    return;
                }
                return;
            case 8:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 9:
                io.grpc.internal.e1 owner = (io.grpc.internal.e1) this.target;
                ResolvedTransport transport = owner.o(owner.J.e, false);
                // A null result ends the case without scheduling anything.
                if (transport != null) {
                    ((io.grpc.internal.e1) this.target).d.execute(new io.grpc.internal.n(6, this, transport));
                    return;
                }
                return;
            case 10:
                ((io.grpc.internal.d1) this.target).b_2.P.b((Metadata) this.payload);
                return;
            case 11:
                ((io.grpc.internal.d1) this.target).b_2.P.messagesAvailable((MessageProducer) this.payload);
                return;
            case 12:
                Observer observer = (Observer) this.payload;
                // onComplete runs in finally, so the observer is told of completion even when the
                // target throws, and the exception still propagates.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    observer.onComplete();
                }
            case 13:
                // Any Exception from the callable is swallowed and null is posted in place of a
                // result, so the handler always receives a callback.
                try {
                    call = ((Callable) this.payload).call();
                } catch (Exception e3) {
                    call = null;
                }
                ((Handler) this.target).post(new ExecutorRunnable(this, call));
                return;
            case 14:
                try {
                    drainQueue();
                    return;
                } catch (Error e4) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = QueueState.IDLE;
                    }
                    throw e4;
                }
            case 15:
                Runnable runnable2 = (Runnable) this.target;
                try {
                    runnable2.run();
                    return;
                } finally {
                    SerialExecutor5 serialExecutor5 = (SerialExecutor5) this.payload;
                    synchronized (serialExecutor5.lock) {
                        serialExecutor5.runNext();
                    }
                }
            case 16:
                ((ResultCallback3) ((CanvasWrapper) this.target).delegate).onError((Throwable) this.payload);
                return;
            case 17:
                ((ResultCallback3) ((CanvasWrapper) this.target).delegate).onSuccess(this.payload);
                return;
            // The entry is flagged as removed before it leaves the registry.
            case 18:
                ((PendingEntry) this.payload).removed = true;
                ((EntryRegistry) this.target).entries.remove((PendingEntry) this.payload);
                return;
            case 19:
                ((Function1) this.payload).invoke((View) this.target);
                return;
            case 20:
                // Screen bounds come from the view's on-screen position plus its size. For
                // example, a view at (100, 200) that is 50 by 40 gives Rect(100, 200, 150, 240).
                int[] location = new int[2];
                ViewTapTarget viewTapTarget = (ViewTapTarget) this.target;
                View view = viewTapTarget.target;
                view.getLocationOnScreen(location);
                viewTapTarget.bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                // The snapshot is taken only once, and only when both dimensions are positive,
                // since Bitmap.createBitmap rejects a zero width or height.
                if (viewTapTarget.snapshot == null && view.getWidth() > 0 && view.getHeight() > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    BitmapDrawable drawable = new BitmapDrawable(view.getContext().getResources(), bitmap);
                    viewTapTarget.snapshot = drawable;
                    // The drawable's bounds come from its intrinsic size, placed at the origin.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), viewTapTarget.snapshot.getIntrinsicHeight());
                }
                ((com.getkeepsafe.taptargetview.f) this.payload).run();
                return;
            case 21:
                Lifecycle lifecycle = (Lifecycle) this.payload;
                androidx.lifecycle.j0 lifecycleObserver = (androidx.lifecycle.j0) this.target;
                lifecycle.removeObserver(lifecycleObserver);
                return;
            case 22:
                ConnectionResult serviceResult = (ConnectionResult) this.payload;
                ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.target;
                Api$Client client = connectionHandler.client;
                // The connection is looked up by apiKey in the manager's map. If none is found,
                // the case does nothing.
                com.google.android.gms.common.api.internal.c connection = (com.google.android.gms.common.api.internal.c) GoogleApiManager.zar(connectionHandler.apiManager).get(connectionHandler.apiKey);
                if (connection != null) {
                    if (!serviceResult.isSuccess()) {
                        connection.o(serviceResult, null);
                        return;
                    }
                    // The flag is set before the sign-in branch, so inside that branch only a
                    // missing accountAccessor can stop the getRemoteService call.
                    connectionHandler.serviceConnected = true;
                    if (client.requiresSignIn()) {
                        if (!connectionHandler.serviceConnected || (accessor = connectionHandler.accountAccessor) == null) {
                            return;
                        }
                        client.getRemoteService(accessor, connectionHandler.scopes);
                        return;
                    }
                    try {
                        // Clients that need no sign-in request the service with a null accessor
                        // and their connectionless scopes.
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                        return;
                    } catch (SecurityException e5) {
                        // A SecurityException from the broker disconnects the client and reports a
                        // ConnectionResult with code 10 to the connection.
                        client.disconnect("Failed to get service from broker.");
                        connection.o(new ConnectionResult(10), null);
                        return;
                    }
                }
                return;
            case 23:
                ListenerHolder.Notifier notifier = (ListenerHolder.Notifier) this.target;
                ListenerHolder listenerHolder = (ListenerHolder) this.payload;
                listenerHolder.zaa(notifier);
                return;
            case 24:
                NonGmsServiceBrokerClient nonGmsServiceBrokerClient = (NonGmsServiceBrokerClient) this.payload;
                nonGmsServiceBrokerClient.zaa((IBinder) this.target);
                return;
            case 25:
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                zak zakVar = (zak) this.payload;
                ConnectionResult signInResult = zakVar.d;
                // A failed sign-in result goes to the callback, and the sign-in client is
                // disconnected.
                if (!signInResult.isSuccess()) {
                    coordinator.callback.zae(signInResult);
                    coordinator.signInClient.disconnect();
                    return;
                }
                zav zavVar = (zav) Preconditions.checkNotNull(zakVar.n);
                ConnectionResult accountResult = zavVar.n;
                // Sign-in can succeed while account resolution fails. In that case the account
                // result, not the sign-in result, is reported.
                if (!accountResult.isSuccess()) {
                    String valueOf = String.valueOf(accountResult);
                    new Exception();
                    "Sign-in succeeded with resolve account failure: ".concat(valueOf);
                    coordinator.callback.zae(accountResult);
                    coordinator.signInClient.disconnect();
                    return;
                }
                accessor = null;
                ServiceConnectionHandler signInHandler = coordinator.callback;
                IBinder iBinder = zavVar.d;
                // A null binder leaves the accessor null. Otherwise the in-process interface is
                // used directly when queryLocalInterface returns one, and a binder proxy is built
                // when it does not.
                if (iBinder != null) {
                    int stubVersion = AccountAccessorStub.stubVersion;
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (queryLocalInterface instanceof AccountAccessor) {
                        accessor = (AccountAccessor) queryLocalInterface;
                    } else {
                        accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                    }
                }
                signInHandler.zaf(accessor, coordinator.requiredScopes);
                // Each of the three outcomes ends by disconnecting the sign-in client.
                coordinator.signInClient.disconnect();
                return;
            case 26:
                ServiceComponent component = (ServiceComponent) this.payload;
                component.prepare();
                // On the main thread this same runnable is re-posted to the worker and the method
                // returns, so the steps below run only off the main thread.
                if (FlagValueSupplier.isMainThread()) {
                    component.getScheduler().runOnWorker(this);
                    return;
                } else {
                    DelayedTask delayedTask = (DelayedTask) this.target;
                    // scheduledTime is read and cleared together. A second run with no new
                    // schedule finds 0 and does nothing.
                    boolean wasScheduled = delayedTask.scheduledTime != 0;
                    delayedTask.scheduledTime = 0L;
                    if (wasScheduled) {
                        delayedTask.execute();
                        return;
                    }
                    return;
                }
            case 27:
                // A canceled source task cancels the result task without calling the continuation.
                if (!((PendingTask2) ((Task) this.payload)).canceled) {
                    Object continuationResult;
                    try {
                        continuationResult = ((ContinuationListener) this.target).continuation.then((Task) this.payload);
                    } catch (WrappedTaskException e6) {
                        // When a WrappedTaskException carries an Exception cause, that cause is
                        // stored. Otherwise the wrapper itself is stored.
                        if (e6.getCause() instanceof Exception) {
                            ((ContinuationListener) this.target).resultTask.setException((Exception) e6.getCause());
                            return;
                        } else {
                            ((ContinuationListener) this.target).resultTask.setException(e6);
                            return;
                        }
                    } catch (Exception e7) {
                        ((ContinuationListener) this.target).resultTask.setException(e7);
                        return;
                    }
                    ((ContinuationListener) this.target).resultTask.setResult(continuationResult);
                    return;
                }
                ((ContinuationListener) this.target).resultTask.cancel();
                return;
            case 28:
                ContinuationListener continuationListener = (ContinuationListener) this.target;
                PendingTask2 pendingTask2 = continuationListener.resultTask;
                Task nextTask;
                try {
                    // The continuation here must return a Task, and the result task completes only
                    // when that task does.
                    nextTask = (Task) continuationListener.continuation.then((Task) this.payload);
                } catch (WrappedTaskException e8) {
                    if (e8.getCause() instanceof Exception) {
                        pendingTask2.setException((Exception) e8.getCause());
                        return;
                    } else {
                        pendingTask2.setException(e8);
                        return;
                    }
                } catch (Exception e9) {
                    pendingTask2.setException(e9);
                    return;
                }
                // A null task is reported to the listener as a NullPointerException rather than
                // thrown.
                if (nextTask == null) {
                    continuationListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                TaskExecutor executor = TaskExecutors.defaultExecutor;
                // The listener is registered for success, failure and cancellation on the default
                // executor, and the new task is then asked to flush its listener queue.
                nextTask.addSuccessListener(executor, continuationListener);
                nextTask.addFailureListener(executor, continuationListener);
                PendingTask2 pendingNext = (PendingTask2) nextTask;
                pendingNext.listenerQueue.add(new CanceledListenerEntry((Executor) executor, (CanceledListener) continuationListener));
                pendingNext.flushListeners();
                return;
            default:
                UpdateListener updateListener = (UpdateListener) this.target;
                String packageName = (String) updateListener.packageName;
                com.google.android.gms.measurement.internal.e measurement = ((PlayStoreVersionCheck) updateListener.client).measurement;
                WorkerScheduler scheduler = measurement.E;
                com.google.android.gms.measurement.internal.e.l(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The package name goes to the referrer service in a Bundle under the key
                // package_name.
                bundle.putString("package_name", packageName);
                zzbr referrerService = (zzbr) this.payload;
                try {
                    // A null response is logged as a warning. An exception is logged with its
                    // message. Neither stops the method.
                    if (referrerService.zze(bundle) == null) {
                        MeasurementLogger logger = measurement.D;
                        com.google.android.gms.measurement.internal.e.l(logger);
                        logger.warnLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e10) {
                    MeasurementLogger logger2 = measurement.D;
                    com.google.android.gms.measurement.internal.e.l(logger2);
                    logger2.warnLog.logValue(e10.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                WorkerScheduler scheduler2 = measurement.E;
                com.google.android.gms.measurement.internal.e.l(scheduler2);
                scheduler2.checkOnWorkerThread();
                // After the call and the worker-thread check, this branch always ends by throwing
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                StringHelper helper = MoreObjects.toStringHelper(this);
                helper.newEntry().value = (FutureCallback) this.target;
                return helper.toString();
            case 14:
                Runnable runnable = (Runnable) this.payload;
                // While a task runs, its description is shown. Between tasks, the executor state
                // is shown.
                return runnable != null ? "SequentialExecutorWorker{running=" + runnable + "}" : "SequentialExecutorWorker{state=" + ((SequentialExecutor) this.target).state + "}";
            default:
                return super.toString();
        }
    }
}
