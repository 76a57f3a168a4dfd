package unnamed;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.ApiCompat$Api23Impl;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.EnhancedIntentService;

import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.PersistableLinkedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import net.galrevo.booking.component.onboarding.OnBoardingToolTip$Builder;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

/**
 * Runs one of many small deferred actions, chosen by kind. arg1 to arg3 are cast to the types that
 * case expects. A mismatch throws ClassCastException when run() executes, not when the object is
 * built.
 */
public final class SwitchRunnable2 implements Runnable {
    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    /**
     * Always builds a kind-6 task. failureThrower is not stored, so only the scheduler, the event
     * and the payload reach run().
     */
    public SwitchRunnable2(EventScheduler scheduler, TransportEvent transportEvent, FailureThrower failureThrower, EventPayload payload) {
        this.kind = 6;
        this.arg1 = scheduler;
        this.arg2 = transportEvent;
        this.arg3 = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 20 have their own cases. Any other value, including a negative one, goes to
        // the default branch.
        switch (this.kind) {
            case 0: {
                Throwable e1 = (Throwable) this.arg1;
                ExecutorPair pair = (ExecutorPair) this.arg2;
                List list = (List) this.arg3;
                // A non-null error takes precedence, and the list is then not delivered even if it
                // is present.
                if (e1 != null) {
                    pair.observer.onError(e1);
                    return;
                } else {
                    pair.observer.onNewData(list);
                    return;
                }
            }
            case 1:
                Camera2CameraControlImpl.g((Camera2CameraControlImpl) this.arg1, (Executor) this.arg2, (CaptureEventCallback) this.arg3);
                return;
            case 2: {
                androidx.camera.camera2.internal.j task = (androidx.camera.camera2.internal.j) this.arg1;
                AtomicReference reference = (AtomicReference) this.arg2;
                FutureCompleter completer = (FutureCompleter) this.arg3;
                Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The first argument is the wall-clock time plus 3000 ms, e.g. now=1000 gives
                // 4000. The completer is set only after this call returns, so a throw here leaves
                // it unset.
                task.d.a(System.currentTimeMillis() + 3000L, (FlashUiListener) reference.get());
                completer.set(null);
                return;
            }
            case 3: {
                StateCallbackWrapper wrapper = (StateCallbackWrapper) this.arg1;
                CameraCaptureSession session = (CameraCaptureSession) this.arg2;
                Surface surface = (Surface) this.arg3;
                ApiCompat$Api23Impl.onSurfacePrepared(wrapper.callback, session, surface);
                return;
            }
            case 4:
                CameraPresenceProvider.c((ArrayList) this.arg1, (PresenceObserver) this.arg2, (String) this.arg3);
                return;
            case 5: {
                FragmentActivity activity = (FragmentActivity) this.arg1;
                android.view.View view = (android.view.View) this.arg2;
                CreateInvoiceViewModel vm = (CreateInvoiceViewModel) this.arg3;
                // Title and description are fixed escaped strings. A tap on the target goes to the
                // view model through ModelClickAction with code 3.
                new OnBoardingToolTip$Builder(activity, view)
                        .setTitle("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0641\u0627\u06a9\u062a\u0648\u0631")
                        .setDescription("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0645\u062b\u0644 \u0646\u0627\u0645 \u060c \u0622\u062f\u0631\u0633\u060c \u0644\u0648\u06af\u0648 \u0648 \u0627\u0645\u0636\u0627 \u0631\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u062f\u0631 \u062e\u0631\u0648\u062c\u06cc \u0641\u0627\u06a9\u062a\u0648\u0631 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u0648\u0646\u062f")
                        .setTargetRadius(20)
                        .onTargetClick(new ModelClickAction(vm, 3))
                        .build()
                        .show();
                return;
            }
            case 6: {
                EventScheduler scheduler = (EventScheduler) this.arg1;
                TransportEvent transportEvent = (TransportEvent) this.arg2;
                // The backend name is read before the try block, so a null event throws out of
                // run() and is not logged.
                String str = transportEvent.backendName;
                EventPayload payload = (EventPayload) this.arg3;
                scheduler.getClass();
                java.util.logging.Logger logger = EventScheduler.LOGGER;
                try {
                    EventBackend backend = scheduler.backendRegistry.a(str);
                    // An unregistered backend name only logs a warning and returns without
                    // scheduling anything.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{str});
                        logger.warning(format);
                        new IllegalArgumentException(format);
                        return;
                    }
                    // Every registered backend is cast to DecoratingBackend. Any other type throws
                    // ClassCastException, which the catch below logs.
                    payload = ((DecoratingBackend) backend).decorate(payload);
                    MultiTypeCallback multiTypeCallback = new MultiTypeCallback(scheduler, transportEvent, payload, 0);
                    // The decorated payload, not the original, is what gets scheduled, and
                    // scheduling runs inside the guard's critical section.
                    scheduler.guard.runCriticalSection(multiTypeCallback);
                    return;
                } catch (Exception exception1) {
                    logger.warning("Error scheduling event " + exception1.getMessage());
                    return;
                }
            }

                case 7: {
                    ViewGroup viewgroup = (ViewGroup) this.arg1;
                    View view = (View) this.arg2;
                    androidx.fragment.app.d effect = (androidx.fragment.app.d) this.arg3;
                    // The view transition is ended before the effect is reported complete.
                    viewgroup.endViewTransition(view);
                    effect.a.a.completeEffect(effect);
                    return;
                }
                case 8: {
                    ObservableJob observableJob = (ObservableJob) this.arg1;
                    Runnable onActive = (Runnable) this.arg2;
                    Runnable runnable = (Runnable) this.arg3;
                    // Exactly one of the two runnables runs, chosen by the active flag at the
                    // moment this task executes.
                    if (observableJob.active) {
                        onActive.run();
                        return;
                    } else {
                        runnable.run();
                        return;
                    }
                }

                case 9: {
                    OpenGlRendererHolder openGlRendererHolder = (OpenGlRendererHolder) this.arg1;
                    Runnable runnable = (Runnable) this.arg2;
                    Runnable discard = (Runnable) this.arg3;
                    // Exactly one runnable runs, chosen by the ready flag at the moment this task
                    // executes.
                    if (openGlRendererHolder.ready) {
                        runnable.run();
                        return;
                    } else {
                        discard.run();
                        return;
                    }
                }
                case 10:
                    EnhancedIntentService.a((EnhancedIntentService) this.arg1, (Intent) this.arg2, (TaskCompletionHandler) this.arg3);
                    return;
                case 11:
                    ((ImageCaptor) this.arg1).registerListener((Executor) this.arg2, (CaptureProgressListener) this.arg3);
                    return;
                case 12: {
                    ImageCaptor imageCaptor = (ImageCaptor) this.arg1;
                    Executor executor = (Executor) this.arg2;
                    ImageCallback imageCallback = (ImageCallback) this.arg3;
                    // Off the main thread this task re-posts itself as kind 12 to the main
                    // executor, so the request is only ever made on the main looper thread.
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        ComposeUtils.mainExecutor().execute(new SwitchRunnable2(imageCaptor, executor, imageCallback, 12));
                        return;
                    } else {
                        imageCaptor.requestImage(executor, null, imageCallback);
                        return;
                    }
                }
                case 13:
                    Processor.c((Processor) this.arg1, (ListenableFuture) this.arg2, (WorkerWrapper) this.arg3);
                    return;
                case 14: {
                    MultiCallbackHolder multiCallbackHolder = (MultiCallbackHolder) this.arg1;
                    PendingRequest value = (PendingRequest) this.arg2;
                    ListenableFuture future = (ListenableFuture) this.arg3;
                    // The string is discarded, so only the removal has an effect. Removing a
                    // future that is not in the list leaves the list unchanged.
                    Objects.toString(value);
                    ((List) multiCallbackHolder.futures).remove(future);
                    return;
                }

                case 15: {
                    CanvasWrapper canvasWrapper = (CanvasWrapper) this.arg1;
                    Disposable3 disposable3 = (Disposable3) this.arg2;
                    Map.Entry entry = (Map.Entry) this.arg3;
                    canvasWrapper.handleEntry(disposable3, entry);
                    return;
                }

                case 16: {
                    androidx.camera.view.f implementation = (androidx.camera.view.f) this.arg1;
                    CameraSurfaceRequest surfaceRequest = (CameraSurfaceRequest) this.arg2;
                    MultiTypeCallback multiTypeCallback = (MultiTypeCallback) this.arg3;
                    SurfaceHolderCallback callback = implementation.f;
                    // The previous request is cleared first in both branches.
                    callback.clearPreviousRequest();
                    // If a surface was already provided, the flag is reset and this request is
                    // declined with a null result. Its listener and size are not stored.
                    if (callback.surfaceProvided) {
                        callback.surfaceProvided = false;
                        surfaceRequest.declineSurface();
                        surfaceRequest.resultCompleter.b(null);
                        return;
                    } else {
                        callback.surfaceRequest = surfaceRequest;
                        callback.listener = multiTypeCallback;
                        Size resolution = surfaceRequest.resolution;
                        callback.targetSize = resolution;
                        callback.surfaceCompleted = false;
                        // If completion can't happen yet, the holder is fixed to the requested
                        // size, e.g. 1920x1080, so the next surface matches that resolution.
                        if (!callback.tryToComplete()) {
                            Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                            callback.owner.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                        }
                        return;
                    }
                }
                case 17: {
                    StopWorkHandler stopWorkHandler = (StopWorkHandler) this.arg1;
                    NonNullWrapper wrapper = (NonNullWrapper) this.arg2;
                    androidx.work.WorkerParameters.RuntimeExtras runtimeExtras = (WorkerParameters.RuntimeExtras) this.arg3;
                    stopWorkHandler.processor.startWork(wrapper, runtimeExtras);
                    return;
                }
                case 18:
                    NdkScopeObserver.g((NdkScopeObserver) this.arg1, (byte[]) this.arg2, (String) this.arg3);
                    return;
                case 19: {
                    PixelCopyStrategy pixelCopyStrategy = (PixelCopyStrategy) this.arg1;
                    View view = (View) this.arg2;
                    List list = (List) this.arg3;
                    PixelCopyStrategy.e(pixelCopyStrategy, view, list);
                    return;
                }
                case 20: {
                    PersistableLinkedList persistableLinkedList = (PersistableLinkedList) this.arg1;
                    io.sentry.x2 item = (io.sentry.x2) this.arg2;
                    ReplayCache replayCache = (ReplayCache) this.arg3;
                    PersistableLinkedList.b(persistableLinkedList, item, replayCache);
                    return;
                }

            default: {
                io.sentry.cache.i cache = (io.sentry.cache.i) this.arg1;
                io.sentry.v5 spanContext = (io.sentry.v5) this.arg2;
                io.sentry.b3 scope = (io.sentry.b3) this.arg3;
                // A null arg2 falls back to the span context derived from arg3. Both paths write
                // under the same "trace.json" name.
                if (spanContext == null) {
                    cache.d(scope.t.toSpanContext(), "trace.json");
                    return;
                } else {
                    cache.d(spanContext, "trace.json");
                    return;
                }
            }
        }
    }

    /**
     * The argument order is arg1, arg2, arg3 and then kind. The kind-6 constructor sets kind
     * itself.
     */
    public SwitchRunnable2(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
