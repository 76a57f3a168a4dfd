/*
 * Packs one of many small deferred jobs into a single Runnable: kind picks the branch in run, and
 * target is the object that branch casts and acts on. The jobs cover gRPC call callbacks, toolbar
 * and menu refreshes, Play services client and wake-lock tasks, and measurement start-up,
 * backgrounding and uploads. Kind 4 drives a sequential task queue through drainQueue, which
 * shares the queue, state and counter fields of its r7b target. The constructor used must pair
 * kind with a target of the type its branch casts to, or run throws ClassCastException. Kinds
 * above 24 or below 0 go to the default branch, which needs a ye1 target.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.Logger;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzpw;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.stats.WakeLock;

import io.grpc.Metadata;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class ExecutorRunnable implements Runnable {
    /**
     * The controller and uvd constructors fix kind at 23 and 19; the general constructor takes it
     * from the caller.
     */
    public final int kind;
    public final Object target;

    /**
     * Binds a measurement controller for kind 23, whose branch builds and initializes its upload
     * components.
     */
    public ExecutorRunnable(com.google.android.gms.measurement.internal.m controller, zzpw ignored) {
        this.kind = 23;
        this.target = controller;
    }

    /**
     * Binds an uvd for kind 19, whose branch calls G on the object in its a field.
     */
    public ExecutorRunnable(uvd owner, boolean flag) {
        this.kind = 19;
        this.target = owner;
    }

    /**
     * General form: the caller must choose a kind whose branch casts to the target's actual type.
     */
    public ExecutorRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ExecutorRunnable(DispatchRunnable2 dispatchRunnable2, Object target) {
        this.kind = 3;
        this.target = target;
    }

    // Runs queued tasks until the queue is empty; returns at once if a worker is already running.
    public void drainQueue() {
        // started limits the RUNNING check and the counter bump to the first pass; later passes
        // only poll the queue.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                // The queue c also serves as the lock guarding the state v and the counter w, so
                // checking the state and claiming the worker role happen as one step.
                synchronized (((r7b) this.target).c) {
                    if (!started) {
                        r7b executor = (r7b) this.target;
                        // A second drain that finds a worker already running leaves at once, so
                        // tasks never run on two threads at the same time.
                        if (executor.v == p7b.RUNNING) {
                            return;
                        }
                        // w is bumped once for each drain that actually starts.
                        executor.w += 1L;
                        executor.v = p7b.RUNNING;
                        started = true;
                    }
                    runnable = (Runnable) ((r7b) this.target).c.poll();
                    // An empty queue ends the drain, and the state goes back to IDLE while the
                    // lock is still held, so the empty check and the state change happen together.
                    if (runnable == null) {
                        ((r7b) this.target).v = p7b.IDLE;
                        return;
                    }
                }
                // Thread.interrupted clears the interrupt flag before each task, so one task's
                // interrupt does not carry into the next; the flag is remembered so the finally
                // block can set it again on the thread.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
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
        switch (this.kind) {
            case 0:
                io.grpc.internal.e1 call = (io.grpc.internal.e1) this.target;
                // Tells the call's listener P that it is ready, unless flag U is set.
                if (!call.U) {
                    call.P.onReady();
                    return;
                }
                return;
            case 1:
                xra executorTask = (xra) this.target;
                Metadata.Key key = io.grpc.internal.e1.V;
                executorTask.n.b_2.q(executorTask.d);
                return;
            case 2:
                ((SearchView$SearchAutoComplete) this.target).showSoftInputIfNecessary();
                return;
            case 3:
                throw null;
            case 4:
                // If an Error escapes the drain, the state is set back to IDLE under the queue
                // lock before rethrowing; otherwise a later drain would hit the RUNNING check and
                // return without running anything.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((r7b) this.target).c) {
                        ((r7b) this.target).v = p7b.IDLE;
                    }
                    throw e;
                }
            case 5:
                ((StaggeredGridLayoutManager) this.target).E0();
                return;
            case 6:
                ((he2) this.target).a(io.grpc.internal.i1.g, new Metadata());
                return;
            case 7:
                ((SystemAlarmDispatcher) this.target).dequeueAndCheckForCompletion();
                return;
            case 8:
                // Does nothing when the toolbar has no menu view or the menu view has no
                // presenter; otherwise calls l on the presenter.
                ActionMenuView actionMenuView = ((Toolbar) this.target).c;
                if (actionMenuView != null) {
                    androidx.appcompat.widget.f presenter = actionMenuView.w;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Rebuilds the action bar's panel menu. Menu callbacks are installed only once,
                // guarded by e. Item-change dispatch is paused while the menu is cleared and
                // refilled, and the finally block resumes it even if a window callback throws.
                final soc actionBar = (soc) this.target;
                Window.Callback callback = actionBar.b;
                final DecorToolbar decorToolbar = actionBar.a;
                if (!actionBar.e) {
                    decorToolbar.setMenuCallbacks(new MultiCallbackHolder(actionBar, 7), new roc(actionBar));
                    actionBar.e = true;
                }
                Menu menu = decorToolbar.getMenu();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The menu ends up empty unless the window callback both creates and prepares
                    // panel 0; || stops at the first refusal, so onPreparePanel is skipped when
                    // creation fails.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 10:
                ((rbd) this.target).q(0);
                return;
            case 11:
                ((Function0) this.target).invoke();
                return;
            case 12:
                ((com.google.android.gms.common.api.internal.c) this.target).f();
                return;
            case 13:
                final Api$Client client = ((yod) this.target).a.b;
                // Disconnects the API client with a message built from its own class name.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 14:
                ((NonGmsServiceBrokerClient) this.target).zab();
                return;
            case 15:
                ((qpd) this.target).g.zae(new ConnectionResult(4));
                return;
            case 16:
                WakeLock.zza((WakeLock) this.target);
                return;
            case 17:
                // Fails the scc with an IOException whose message is TIMEOUT.
                final IOException exception = new IOException("TIMEOUT");
                ((scc) this.target).c(exception);
                return;
            case 18:
                // Calls a on the v object while holding the lvd's n lock.
                synchronized (((lvd) this.target).n) {
                    ((h39) ((lvd) this.target).v).a();
                    return;
                }
            case 19:
                ((uvd) this.target).a.G();
                return;
            case 20:
                final xyd connection = ((wyd) this.target).c;
                // Builds a ComponentName for AppMeasurementService from the measurement's context
                // and passes it, with the connection, to xyd.G.
                final ComponentName componentName = new ComponentName(((com.google.android.gms.measurement.internal.e) connection.c).c, "com.google.android.gms.measurement.AppMeasurementService");
                xyd.G(connection, componentName);
                return;
            case 21:
                // Schedules a kyd task for this connection on the measurement's worker E.
                final xyd pendingConnection = ((wyd) ((awd) this.target).n).c;
                jwd worker = ((com.google.android.gms.measurement.internal.e) pendingConnection.c).E;
                com.google.android.gms.measurement.internal.e.l(worker);
                worker.x(new kyd(pendingConnection, 2));
                return;
            case 22:
                // Handles the app moving to the background. It logs the event, stores a true flag,
                // sets the session tracker's v, and records engagement unless config.B() is true.
                // It then may notify the measurement service and schedule a batch upload.
                final gzd backgroundTask = (gzd) this.target;
                izd sessionTracker = (izd) backgroundTask.n.n;
                final long timestampMillis = backgroundTask.c;
                final long elapsedMillis = backgroundTask.d;
                sessionTracker.n();
                com.google.android.gms.measurement.internal.e measurement = (com.google.android.gms.measurement.internal.e) sessionTracker.c;
                rvd log = measurement.D;
                Context context = measurement.c;
                com.google.android.gms.measurement.internal.e.l(log);
                log.H.a("Application going to the background");
                wvd storage = measurement.z;
                com.google.android.gms.measurement.internal.e.j(storage);
                storage.O.b(true);
                sessionTracker.n();
                sessionTracker.v = true;
                qsd config = measurement.y;
                if (!config.B()) {
                    n5b engagementRecorder = sessionTracker.x;
                    // Engagement is recorded with the elapsed time captured in the task, not a
                    // fresh reading.
                    engagementRecorder.d(elapsedMillis, false, false);
                    ((hzd) engagementRecorder.n).a();
                }
                com.google.android.gms.measurement.internal.e.l(log);
                log.G.b(timestampMillis, "Application backgrounded at: timestamp_millis");
                com.google.android.gms.measurement.internal.j service = measurement.K;
                com.google.android.gms.measurement.internal.e.k(service);
                service.n();
                com.google.android.gms.measurement.internal.e serviceMeasurement = (com.google.android.gms.measurement.internal.e) service.c;
                service.o();
                xyd serviceClient = serviceMeasurement.s();
                serviceClient.n();
                serviceClient.o();
                // skipped when the client is available and reports a version below 242600
                notifyService: {
                    // When A() is false, the version check is skipped and the service is notified
                    // anyway.
                    if (serviceClient.A()) {
                        c0e versionUtils = ((com.google.android.gms.measurement.internal.e) serviceClient.c).G;
                        com.google.android.gms.measurement.internal.e.j(versionUtils);
                        if (versionUtils.t0() < 242600) {
                            break notifyService;
                        }
                    }
                    xyd backgroundClient = serviceMeasurement.s();
                    backgroundClient.n();
                    backgroundClient.o();
                    // Sends the service client an oyd task that carries the app info from B(true).
                    final zzr appInfo = backgroundClient.B(true);
                    backgroundClient.E(new oyd(backgroundClient, appInfo, 2));
                }
                if (config.A(null, xud.S0)) {
                    final c0e uploadUtils = measurement.G;
                    com.google.android.gms.measurement.internal.e.j(uploadUtils);
                    // Latency is 1000 ms when c0 matches the package against config.n; otherwise
                    // it is the value config reads for the package under xud.E.
                    long latencyMillis = uploadUtils.c0(context.getPackageName(), config.n) ? 1000L : config.v(context.getPackageName(), xud.E);
                    com.google.android.gms.measurement.internal.e.l(log);
                    log.I.b(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    com.google.android.gms.measurement.internal.e.i(measurement.S);
                    measurement.S.s(latencyMillis);
                    return;
                }
                return;
            case 23:
                // Start-up for the upload controller. Each component is created, has p() called,
                // and only then is stored on the controller. M and N are compared afterwards; a
                // mismatch is logged, but start-up carries on.
                final com.google.android.gms.measurement.internal.m uploadController = (com.google.android.gms.measurement.internal.m) this.target;
                uploadController.e().n();
                uploadController.F = new xvd(uploadController);
                com.google.android.gms.measurement.internal.b store = new com.google.android.gms.measurement.internal.b(uploadController);
                store.p();
                uploadController.n = store;
                fwd provider = uploadController.c;
                uploadController.i0().v = Preconditions.checkNotNull(provider);
                bzd stateComponent = new bzd(uploadController);
                stateComponent.p();
                uploadController.D = stateComponent;
                bsd configComponent = new bsd(uploadController);
                configComponent.p();
                uploadController.x = configComponent;
                cyd syncComponent = new cyd(uploadController, 0);
                syncComponent.p();
                uploadController.z = syncComponent;
                kzd scheduleComponent = new kzd(uploadController);
                scheduleComponent.p();
                uploadController.w = scheduleComponent;
                uvd uploadScheduler = new uvd(uploadController);
                uploadController.v = uploadScheduler;
                if (uploadController.M != uploadController.N) {
                    uploadController.b().x.c("Not all upload components initialized", uploadController.M, uploadController.N);
                }
                // H is set to true only after every component is assigned, and before the store is
                // first used below.
                uploadController.H.set(true);
                uploadController.b().I.a("UploadController is now fully initialized");
                uploadController.e().n();
                com.google.android.gms.measurement.internal.b initializedStore = uploadController.n;
                com.google.android.gms.measurement.internal.m.M(initializedStore);
                initializedStore.F();
                com.google.android.gms.measurement.internal.b triggerStore = uploadController.n;
                com.google.android.gms.measurement.internal.m.M(triggerStore);
                triggerStore.n();
                triggerStore.o();
                if (triggerStore.Y()) {
                    wud retentionFlag = xud.u0;
                    // A retention value of 0 skips the cleanup. Otherwise rows whose timestamp
                    // differs from now by more than the retention value are deleted, in either
                    // direction because of abs. For example, with now at 10,000 and retention at
                    // 3,000, rows stamped before 7,000 or after 13,000 go.
                    if (((Long) retentionFlag.a(null)).longValue() != 0) {
                        SQLiteDatabase database = triggerStore.j0();
                        com.google.android.gms.measurement.internal.e storeMeasurement = (com.google.android.gms.measurement.internal.e) triggerStore.c;
                        String[] selectionArgs = new String[2];
                        selectionArgs[0] = String.valueOf(storeMeasurement.I.currentTimeMillis());
                        // The retention value is bound as a string and cast to integer in SQL,
                        // because selection arguments are always strings.
                        selectionArgs[1] = String.valueOf(retentionFlag.a(null));
                        final int deletedRows = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", selectionArgs);
                        if (deletedRows > 0) {
                            rvd cleanupLog = storeMeasurement.D;
                            com.google.android.gms.measurement.internal.e.l(cleanupLog);
                            cleanupLog.I.b(deletedRows, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Writes the current time only when the stored value is 0, so an existing value is
                // kept.
                if (uploadController.D.z.a() == 0) {
                    uploadController.D.z.b(uploadController.d().currentTimeMillis());
                }
                uploadController.G();
                return;
            case 24:
                final com.google.android.gms.measurement.internal.e triggerMeasurement = (com.google.android.gms.measurement.internal.e) this.target;
                final c0e eligibilityUtils = triggerMeasurement.G;
                final com.google.android.gms.measurement.internal.j triggerService = triggerMeasurement.K;
                com.google.android.gms.measurement.internal.e.j(eligibilityUtils);
                eligibilityUtils.n();
                // Starts a new oxd thread only when u0() returns 1; otherwise it logs that the app
                // is not eligible.
                if (eligibilityUtils.u0() != 1) {
                    rvd eligibilityLog = triggerMeasurement.D;
                    com.google.android.gms.measurement.internal.e.l(eligibilityLog);
                    eligibilityLog.D.a("registerTrigger called but app not eligible");
                } else {
                    com.google.android.gms.measurement.internal.e.k(triggerService);
                    triggerService.n();
                    usd pendingTask = triggerService.G;
                    // Calls a on any pending task G before the new thread starts.
                    if (pendingTask != null) {
                        pendingTask.a();
                    }
                    com.google.android.gms.measurement.internal.e.k(triggerService);
                    final Thread thread = new Thread(new oxd(triggerService, 3));
                    thread.start();
                }
                return;
            default:
                // Schedules an upload on S with the delay read from xud.D; the target must be a
                // ye1 whose b field holds the measurement.
                final com.google.android.gms.measurement.internal.e defaultMeasurement = (com.google.android.gms.measurement.internal.e) ((ye1) this.target).b;
                final com.google.android.gms.measurement.internal.j uploadService = defaultMeasurement.S;
                com.google.android.gms.measurement.internal.e.i(uploadService);
                uploadService.s((Long) xud.D.a(null));
                return;
        }
    }
}
