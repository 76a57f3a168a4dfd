/*
 * One Runnable class that carries many different deferred tasks, chosen by an int kind, with two
 * untyped captured objects. The run method casts target and argument to the types the chosen kind
 * needs and performs that task. The tasks include wiring camera input and output surfaces to
 * renderers, checking deferred-surface termination, completing futures and token tasks, and
 * forwarding values to listeners. Other tasks deliver image-capture results on the main thread and
 * bind preview and capture use cases to a lifecycle. Kinds 0 to 28 are named cases, and any other
 * value delivers a cache removal notification.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.CancellationSignal;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.Logger;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Preconditions;
import androidx.lifecycle.DispatchQueue;
import androidx.room.guava.GuavaRoom;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Unit;

import kotlinx.coroutines.android.HandlerContext;

import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills;

public final class DispatchingRunnable implements Runnable {
    /**
     * Task selector, fixed at construction; it must match the runtime types of target and
     * argument, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // Registers the frame listener on the job; no duplicate check is made, so posting the
            // same pair twice adds it twice.
            case 0:
                ObservableJob job = (ObservableJob) target;
                FrameListener listener = (FrameListener) argument;
                job.frameListeners.add(listener);
                return;
            case 1:
                ObservableJob processorJob = (ObservableJob) target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                // Counts this input before the surface exists, so the count already includes
                // requests that are still being set up.
                processorJob.inputSurfaceCount++;
                // Backs the new surface with the job's texture and sizes its buffers to the
                // requested resolution, so frames arrive at that size.
                SurfaceTexture st = new SurfaceTexture(processorJob.ref.getTextureName());
                st.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
                Surface surface2 = new Surface(st);
                LifecycleOwner lifecycleOwner = processorJob.lifecycleOwner;
                // The info listener is added before the surface is provided, so the job is
                // listening by the time the request starts using the surface.
                surfaceRequest.addInfoListener(lifecycleOwner, new MultiDispatch(6, processorJob, surfaceRequest));
                surfaceRequest.provideSurface(surface2, lifecycleOwner, new SurfaceCleanupConsumer(processorJob, surfaceRequest, st, surface2));
                // Frame callbacks go to the job on the job's handler thread, not on the thread
                // that ran this task.
                st.setOnFrameAvailableListener(processorJob, processorJob.handler);
                return;
            // Blocks the running thread until the termination future completes.
            case 2:
                DeferrableSurfaceHolder holder = (DeferrableSurfaceHolder) target;
                String stackTrace = (String) argument;
                try {
                    holder.terminationFuture.get();
                    // On normal termination the shared used count drops by one and is logged with
                    // the total count.
                    holder.logCounts(DeferrableSurfaceHolder.USED_COUNT.decrementAndGet(), DeferrableSurfaceHolder.TOTAL_COUNT.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    // The stack trace text was captured when the task was created, so the log
                    // shows where the surface came from rather than this thread's stack.
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + holder + "\nStack Trace:\n" + stackTrace);
                    // Reads closed and useCount under the holder's lock, so the two values in the
                    // message come from the same moment.
                    synchronized (holder.lock) {
                        Object[] array = {holder, Boolean.valueOf(holder.closed), Integer.valueOf(holder.useCount)};
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", array), e);
                    }
                }
            case 3:
                // Runs the captured runnable through the queue's own enqueued-run helper.
                DispatchQueue.runEnqueued((DispatchQueue) target, (Runnable) argument);
                return;
            // Like kind 1, but the texture name depends on whether the request is the reversed
            // input of the dual renderer.
            case 4:
                OpenGlRendererHolder rendererHolder = (OpenGlRendererHolder) target;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) argument;
                rendererHolder.inputSurfaceCount++;
                DualOpenGlRenderer dualOpenGlRenderer = rendererHolder.renderer;
                boolean isReversedOrder = surfaceRequest2.reversedOrder;
                SurfaceTexture st2 = new SurfaceTexture(dualOpenGlRenderer.getTextureName(isReversedOrder));
                st2.setDefaultBufferSize(surfaceRequest2.resolution.getWidth(), surfaceRequest2.resolution.getHeight());
                Surface surface3 = new Surface(st2);
                surfaceRequest2.provideSurface(surface3, rendererHolder.lifecycleOwner, new OutputSurfaceCallback(rendererHolder, st2, surface3));
                // Only the main, non-reversed texture gets a frame listener, so frames on the
                // reversed texture do not start rendering by themselves.
                if (isReversedOrder) {
                    rendererHolder.reversedTexture = st2;
                    return;
                } else {
                    rendererHolder.mainTexture = st2;
                    st2.setOnFrameAvailableListener(rendererHolder, rendererHolder.handler);
                    return;
                }
            // Registers a consumer's surface as a renderer output and records it against its
            // holder. The release consumer built with this holder and session lets the pair be
            // found again when the surface is released.
            case 5:
                OpenGlRendererHolder outputHolder = (OpenGlRendererHolder) target;
                CloseableHolder sess = (CloseableHolder) argument;
                CloseableHolderImpl sessImpl = (CloseableHolderImpl) sess;
                Surface sur = sessImpl.getSurface(outputHolder.lifecycleOwner, new SurfaceReleaseConsumer(2, outputHolder, sess));
                DualOpenGlRenderer dualOpenGlRenderer2 = outputHolder.renderer;
                dualOpenGlRenderer2.registerOutputSurface(sur);
                outputHolder.outputSurfaces.put(sessImpl, sur);
                return;
            case 6:
                ExtensionEmbeddingBackend.SplitListenerWrapper.deliverSplitInfo((ExtensionEmbeddingBackend.SplitListenerWrapper) target, (ArrayList) argument);
                return;
            case 7:
                // Token fetching may throw; any exception goes to the completion handler, so the
                // failure reaches the task rather than escaping run.
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionHandler taskCompletionHandler = (TaskCompletionHandler) argument;
                try {
                    taskCompletionHandler.setResult(messaging.fetchToken());
                    return;
                } catch (Exception e2) {
                    taskCompletionHandler.setException(e2);
                    return;
                }
            case 8:
                FragmentLiveBills.shareScreenshot((View) target, (FragmentLiveBills) argument);
                return;
            case 9:
                // Completes the chain with null first, then cancels the wrapped future with
                // interruption allowed, so listeners on the chain see success and not a
                // cancellation.
                FutureChain futureChain = (FutureChain) target;
                WeakFutureWrapper weakFutureWrapper = (WeakFutureWrapper) argument;
                futureChain.set(null);
                weakFutureWrapper.cancel(true);
                return;
            case 10:
                GuavaRoom.propagateCancellation((ListenableFuture) target, (CancellationSignal) argument);
                return;
            case 11:
                GuavaRoom.completeFromCallable((Callable) target, (ResolvableFuture) argument);
                return;
            case 12:
                HandlerContext.resumeWithContext((ResumableContinuation) target, (HandlerContext) argument);
                return;
            case 13:
                // The first reader must be non-null; the second is optional and is skipped when
                // null.
                SafeCloseImageReaderProxy reader = (SafeCloseImageReaderProxy) target;
                SafeCloseImageReaderProxy otherReader = (SafeCloseImageReaderProxy) argument;
                reader.safeClose();
                if (otherReader != null) {
                    otherReader.safeClose();
                }
                return;
            case 14:
                // Same pattern as kind 7, taking the token from the holder's getter instead of a
                // fetch.
                FirebaseTokenHolder tokenHolder = (FirebaseTokenHolder) target;
                TaskCompletionHandler task = (TaskCompletionHandler) argument;
                try {
                    task.setResult(tokenHolder.getToken());
                    return;
                } catch (Exception e3) {
                    task.setException(e3);
                    return;
                }
            case 15:
                JobInfoSchedulerService.finishJob((JobInfoSchedulerService) target, (JobParameters) argument);
                return;
            case 16:
                LifecycleCamera.applySessionConfig((SessionConfigTarget) target, (SessionConfig) argument);
                return;
            case 17:
                // Reads the current value from the source; when nothing has been set yet, the
                // observer is not called at all.
                CanvasWrapper canvasWrapper = (CanvasWrapper) target;
                androidx.camera.view.DataObserver dataObserver = (androidx.camera.view.DataObserver) argument;
                ChangeInfo changeInfo2 = (ChangeInfo) ((Mutex) canvasWrapper.source).getCurrent();
                if (changeInfo2 != null) {
                    dataObserver.onNewData(changeInfo2.value);
                    return;
                }
                return;
            // Unlike kind 17, a missing current value fails the future with an
            // IllegalStateException instead of leaving it pending.
            case 18:
                CanvasWrapper canvasWrapper2 = (CanvasWrapper) target;
                FutureChain futureChain2 = (FutureChain) argument;
                ChangeInfo changeInfo3 = (ChangeInfo) ((Mutex) canvasWrapper2.source).getCurrent();
                if (changeInfo3 == null) {
                    futureChain2.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    futureChain2.set(changeInfo3.value);
                    return;
                }
            case 19:
                // The listener is the entry's key; the delivered value comes from the argument,
                // not from the entry's value.
                Map.Entry listener2 = (Map.Entry) target;
                ChangeInfo snapchat = (ChangeInfo) argument;
                ((DataListener) listener2.getKey()).onNewData(snapchat.value);
                return;
            case 20:
                StateDispatcher.dispatchState((StateDispatcher) target, (androidx.lifecycle.StateSnapshot) argument);
                return;
            case 21:
                MetadataImageReader.notifyImageAvailable((MetadataImageReader) target, (ImageReaderProxy.OnImageAvailableListener) argument);
                return;
            case 22:
                ((SelectTarget) target).trySelect((SelectClauseKey) argument, Unit.INSTANCE);
                return;
            case 23:
                ((SurfaceRequestHandler) target).onSurfaceRequested((SurfaceRequest) argument);
                return;
            case 24:
                ((androidx.camera.view.SurfaceRequestRelay) target).host.surfaceProvider.onSurfaceRequested((SurfaceRequest) argument);
                return;
            case 25:
                // Image delivery for a capture request. All three result kinds, 25 to 27, must run
                // on the main thread, which the check enforces.
                ImageCaptureSession captureSession = (ImageCaptureSession) target;
                AutoCloseable image = (ImageProxy) argument;
                CaptureRequestTracker tracker = captureSession.tracker;
                ThreadChecks.checkMainThread();
                // An aborted request still owns the image, so it is closed here; a close failure
                // is rethrown unchecked.
                if (tracker.aborted) {
                    try {
                        image.close();
                    } catch (Exception e6) {
                        throw sneakyThrow(e6);
                    }
                } else {
                    // Requires the capture step to have completed first; otherwise this throws
                    // IllegalStateException before the final result is marked.
                    Preconditions.checkState(tracker.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    tracker.markFinalResultReceived();
                    // The callback runs on the request's own executor, not on the main thread.
                    PictureRequest request = tracker.request;
                    ((PictureRequestImpl) request).executor.execute(new CallbackDispatch(10, request, image));
                }
                return;
            // A bitmap for an aborted request is dropped without closing. No ordering check is
            // made and no final result is marked for bitmaps.
            case 26:
                ImageCaptureSession bitmapSession = (ImageCaptureSession) target;
                Bitmap bitmap = (Bitmap) argument;
                CaptureRequestTracker bitmapTracker = bitmapSession.tracker;
                ThreadChecks.checkMainThread();
                if (!bitmapTracker.aborted) {
                    PictureRequest bitmapRequest = bitmapTracker.request;
                    ((PictureRequestImpl) bitmapRequest).executor.execute(new CallbackDispatch(11, bitmapRequest, bitmap));
                }
                return;
            case 27:
                // Failure delivery follows kind 25 except that an aborted request needs no
                // cleanup, because there is no image to close.
                ImageCaptureSession failureSession = (ImageCaptureSession) target;
                ChainedException failure = (ChainedException) argument;
                CaptureRequestTracker failureTracker = failureSession.tracker;
                ThreadChecks.checkMainThread();
                if (!failureTracker.aborted) {
                    Preconditions.checkState(failureTracker.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    failureTracker.markFinalResultReceived();
                    ThreadChecks.checkMainThread();
                    PictureRequest failureRequest = failureTracker.request;
                    ((PictureRequestImpl) failureRequest).executor.execute(new CallbackDispatch(9, failureRequest, failure));
                }
                return;
            case 28:
                // Blocks until the provider future completes; any failure from get is rethrown
                // unchecked.
                Future future2 = (ListenableFuture) target;
                CameraBinding cameraBinding = (CameraBinding) argument;
                ProcessCameraProvider processCameraProvider;
                try {
                    processCameraProvider = (ProcessCameraProvider) future2.get();
                } catch (Exception e5) {
                    throw sneakyThrow(e5);
                }
                // Builds a preview use case from a validated config copy, pointed at the preview
                // view's surface provider.
                TelemetryConfigurator configurator = new TelemetryConfigurator();
                CameraSelectorHolder camera = new CameraSelectorHolder(ConfigBundle.copyOf(configurator.mutableConfig));
                ConfigValidator.validate(camera);
                PreviewUseCase previewUseCase = new PreviewUseCase(camera);
                previewUseCase.surfaceProviderExecutor = PreviewUseCase.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
                previewUseCase.setSurfaceProvider(cameraBinding.previewView.getSurfaceProvider());
                // Builds a capture config with the mode option set to 0, copies and validates it,
                // and then creates the use case from it.
                ConfigBuilder2 imageCaptureBuilder = new ConfigBuilder2();
                imageCaptureBuilder.mutableConfig.insertOption(ImageCaptureConfig.OPTION_MODE, 0);
                ConfigBundle bundle = ConfigBundle.copyOf(imageCaptureBuilder.mutableConfig);
                ImageCaptureConfig build = new ImageCaptureConfig(bundle);
                ConfigValidator.validate(build);
                ImageCaptureUseCase useCase = new ImageCaptureUseCase(build);
                ExecutorService executor = cameraBinding.executor;
                KindDispatch analyzer = new KindDispatch(cameraBinding, 8);
                // The analyzer and its executor are set under the use case's lock. The dispatcher,
                // when present, is updated under its own nested lock.
                synchronized (useCase.lock) {
                    AnalyzerDispatcher dispatcher = useCase.dispatcher;
                    if (dispatcher != null) {
                        AnalyzerDispatch dispatch = new AnalyzerDispatch(analyzer, 22);
                        synchronized (dispatcher.lock) {
                            dispatcher.analyzer = dispatch;
                            dispatcher.executor = executor;
                        }
                    }
                    // The attach hook runs only when no analyzer was set before, so replacing an
                    // analyzer does not trigger it again.
                    if (useCase.analyzer == null) {
                        useCase.onAnalyzerAttached();
                    }
                    useCase.analyzerExecutor = executor;
                    useCase.analyzer = analyzer;
                }
                CameraSelector cameraSelector = CameraSelector.DEFAULT;
                try {
                    // Unbinding everything first leaves exactly these two use cases bound to the
                    // lifecycle. A binding failure is printed and not rethrown.
                    processCameraProvider.unbindAll();
                    processCameraProvider.bindToLifecycle(cameraBinding.lifecycleOwner, cameraSelector, previewUseCase, useCase);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                // Reached for any kind outside 0 to 28.
                RemovalListeners.deliverNotification((RemovalListener) target, (RemovalNotification) argument);
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Performs no validation; type mismatches surface only when run executes.
     */
    public DispatchingRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
