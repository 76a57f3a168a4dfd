/*
 * Packs a small action and its two arguments into one Runnable, so a single class can be posted to
 * handlers and executors for many unrelated callbacks. The kind set at construction picks the
 * branch in run, and that branch casts first and second to the types it expects, so a mismatched
 * pair throws ClassCastException when run, not when built. The fields are final, so a task can be
 * posted more than once, and kind 23 creates a kind 24 task to chain callbacks.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.room.TransactionExecutor;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.work.impl.background.greedy.TimeLimiter;

import io.sentry.ISentryExecutorService;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.AppState;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.util.IntegrationUtils;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import net.galrevo.booking.ui.view.customView.ReportDateFilter;

// Runs one of several posted actions, selected by kind, on the two stored arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 each have their own case, and every other value
     * falls to the default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // First holds the view, handler and task, and second is the click listener. While
                // the view is enabled, the state's task is reposted 150 ms later before the click
                // fires, so the next run is already queued even if onClick throws.
                ClickDelayState clickDelayState = (ClickDelayState) this.first;
                Object obj = this.second;
                View view = clickDelayState.view;
                TaskRunnable taskRunnable = clickDelayState.task;
                // Throws NullPointerException once an earlier disabled pass has cleared the view.
                view.getClass();
                boolean isEnabled = view.isEnabled();
                Handler handler = clickDelayState.handler;
                if (isEnabled) {
                    handler.postDelayed(taskRunnable, 150L);
                    ((View.OnClickListener) obj).onClick(clickDelayState.view);
                    return;
                }
                // A disabled view ends the sequence: the pending task is removed, the pressed look
                // is dropped and the view reference is cleared.
                handler.removeCallbacks(taskRunnable);
                View view2 = clickDelayState.view;
                view2.getClass();
                view2.setPressed(false);
                clickDelayState.view = null;
                return;
            case 1:
                // Hands the spinner and its listener to ReportDateFilter unchanged.
                ReportDateFilter.restoreSpinnerListener((Spinner) this.first, (AdapterView.OnItemSelectedListener) this.second);
                return;
            case 2:
                ((TypefaceConsumer) this.first).apply((Typeface) this.second);
                return;
            case 3:
                ConsumerHolder consumerHolder = (ConsumerHolder) this.first;
                ConsumerEvent event = (ConsumerEvent) this.second;
                // Delivers the event to whichever consumer the holder has at the moment the task
                // runs.
                consumerHolder.consumer.accept(event);
                return;
            case 4:
                com.google.common.eventbus.a_2.a((com.google.common.eventbus.a_2) this.first, this.second);
                return;
            case 5:
                // The reference is read at run time, not at posting, so the consumer stored then
                // receives a ClosedEvent wrapping the resource; an empty reference throws
                // NullPointerException.
                ClosedResource closedResource = (ClosedResource) this.first;
                ((ResultConsumer) ((AtomicReference) this.second).get()).accept(new ClosedEvent(closedResource));
                return;
            // Kinds 6 and 7 share the callback type, and the cast of second decides which onResult
            // overload runs.
            case 6:
                ((ResultCallback4) this.first).onResult((ResultEvent) this.second);
                return;
            case 7:
                ((ResultCallback4) this.first).onResult((ResultValue) this.second);
                return;
            case 8:
                CaptureSession captureSession = (CaptureSession) this.first;
                Object obj2 = this.second;
                // Drops the given request from the session's pendingRequests.
                captureSession.pendingRequests.remove((SessionRequest) obj2);
                return;
            case 9:
                CaptureFuture captureFuture = (CaptureFuture) this.first;
                CaptureError captureError = (CaptureError) this.second;
                captureFuture.getClass();
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) captureFuture;
                // Exactly one of the two callbacks must be set: only the progress listener gets
                // onError, only the image callback gets onFailure, and both or neither reach the
                // illegal-state message. Example: progress set and image null give z true and z2
                // false, so the first branch runs.
                boolean z = captureCallbackHolder.progressListener != null;
                boolean z2 = captureCallbackHolder.imageCallback != null;
                if (z && !z2) {
                    Objects.requireNonNull(captureCallbackHolder.progressListener);
                    captureCallbackHolder.progressListener.onError(captureError);
                    return;
                } else if (!z2 || z) {
                    CompatHelpers.throwIllegalStateMessage("One and only one callback is allowed.");
                    return;
                } else {
                    Objects.requireNonNull(captureCallbackHolder.imageCallback);
                    captureCallbackHolder.imageCallback.onFailure(captureError);
                    return;
                }
            case 10:
                CaptureFuture captureFuture2 = (CaptureFuture) this.first;
                ImageProxy imageProxy = (ImageProxy) this.second;
                CaptureCallbackHolder captureCallbackHolder2 = (CaptureCallbackHolder) captureFuture2;
                // These requireNonNull calls throw NullPointerException before delivery if the
                // progress listener or the image is missing.
                Objects.requireNonNull(captureCallbackHolder2.progressListener);
                Objects.requireNonNull(imageProxy);
                captureCallbackHolder2.progressListener.onCaptureSuccess(imageProxy);
                return;
            case 11:
                CaptureFuture captureFuture3 = (CaptureFuture) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                CaptureCallbackHolder captureCallbackHolder3 = (CaptureCallbackHolder) captureFuture3;
                // The image callback comes first; the progress listener is used only when it is
                // absent, and with neither the bitmap is dropped without notice.
                ImageResultCallback imageResultCallback = captureCallbackHolder3.imageCallback;
                if (imageResultCallback != null) {
                    imageResultCallback.onBitmap(bitmap);
                    return;
                }
                ImageCapturedCallback imageCapturedCallback = captureCallbackHolder3.progressListener;
                if (imageCapturedCallback != null) {
                    imageCapturedCallback.onPostviewBitmapAvailable(bitmap);
                    return;
                }
                return;
            case 12:
                androidx.camera.view.h hVar = (androidx.camera.view.h) this.first;
                Object obj3 = this.second;
                SurfaceRequest surfaceRequest = hVar.h;
                // Fields h and g are cleared only when h is the very request passed in (identity,
                // not equals); any other request stays.
                if (surfaceRequest != null && surfaceRequest == obj3) {
                    hVar.h = null;
                    hVar.g = null;
                }
                // This part runs whether or not the request matched.
                MultiTypeCallback multiTypeCallback = hVar.l;
                if (multiTypeCallback != null) {
                    multiTypeCallback.cancelStateObserver();
                    hVar.l = null;
                    return;
                }
                return;
            case 13:
                TaskRunnable4 taskRunnable4 = (TaskRunnable4) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    taskRunnable4.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            case 14:
                // Kinds 14 to 16 pass both arguments, cast, to a static helper on the named class.
                TimeLimiter.a((TimeLimiter) this.first, (NonNullWrapper) this.second);
                return;
            case 15:
                TransactionExecutor.a((Runnable) this.first, (TransactionExecutor) this.second);
                return;
            case 16:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.first, (CallbackHost) this.second);
                return;
            case 17:
                io.sentry.g3 holder = (io.sentry.g3) this.first;
                ISentryExecutorService iSentryExecutorService = (ISentryExecutorService) this.second;
                // Closes the executor service, waiting at most the shutdown timeout in
                // milliseconds read through the first argument.
                iSentryExecutorService.close(holder.b().getShutdownTimeoutMillis());
                return;
            case 18:
                ShutdownHookIntegration shutdownHookIntegration = (ShutdownHookIntegration) this.first;
                io.sentry.h5 options = (io.sentry.h5) this.second;
                // Registers the hook, logs at debug level, then adds ShutdownHook to the SDK
                // version's integration list, in that order.
                shutdownHookIntegration.c.addShutdownHook(shutdownHookIntegration.d);
                options.getLogger().log(io.sentry.i4.DEBUG, "ShutdownHookIntegration installed.");
                IntegrationUtils.addIntegrationToSdkVersion("ShutdownHook");
                return;
            case 19:
                // This is also the kind the three-argument constructor sets.
                ActivityLifecycleIntegration.e((io.sentry.y0) this.first, (io.sentry.y0) this.second);
                return;
            case 20:
                AnrIntegration anrIntegration = (AnrIntegration) this.first;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.second;
                // The handle from n.a() is held across setup and closed on both paths; if setup
                // fails and closing fails too, the close error is attached as suppressed so the
                // setup error is the one thrown.
                io.sentry.s lockHandle = anrIntegration.n.a();
                try {
                    // Setup runs only while flag d is false.
                    if (!anrIntegration.d) {
                        anrIntegration.a(sentryAndroidOptions);
                    }
                } catch (Throwable error) {
                    try {
                        lockHandle.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                lockHandle.close();
                return;
            case 21:
                AppState.a((AppState) this.first, (io.sentry.p0) this.second);
                return;
            case 22:
                AppState.e((AppState) this.first, (AppState.LifecycleObserver) this.second);
                return;
            case 23:
                FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) this.first;
                Activity activity = (Activity) this.second;
                // Shows nothing while w is set or the activity is finishing or destroyed; w is set
                // here and cleared by the kind 24 task or by the catch below, so repeated runs in
                // between do nothing.
                if (!feedbackShakeIntegration.w && !activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        try {
                            feedbackShakeIntegration.w = true;
                            // The current feedback callback is saved in x and replaced by a kind
                            // 24 task wrapping it, so that task restores the original before
                            // chaining to it.
                            Runnable previousCallback = feedbackShakeIntegration.x = feedbackShakeIntegration.n.getFeedbackOptions().h;
                            feedbackShakeIntegration.n.getFeedbackOptions().h = new TaskRunnable(24, feedbackShakeIntegration, previousCallback);
                            io.sentry.android.core.k1 dialog = new io.sentry.android.core.k1(activity, null);
                            dialog.show();
                        } catch (Throwable showError) {
                            // If showing fails, every step above (guard, callback, saved copy) is
                            // undone and the error is logged instead of rethrown.
                            feedbackShakeIntegration.w = false;
                            feedbackShakeIntegration.n.getFeedbackOptions().h = feedbackShakeIntegration.x;
                            feedbackShakeIntegration.x = null;
                            feedbackShakeIntegration.n.getLogger().log(io.sentry.i4.ERROR, "Failed to show feedback dialog on shake.", showError);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 24:
                FeedbackShakeIntegration feedbackShakeIntegration2 = (FeedbackShakeIntegration) this.first;
                Runnable runnable = (Runnable) this.second;
                feedbackShakeIntegration2.w = false;
                // The original callback is put back before it runs, so it sees the options as they
                // were before the shake; a null original is only restored, not run.
                feedbackShakeIntegration2.n.getFeedbackOptions().h = runnable;
                if (runnable != null) {
                    runnable.run();
                }
                feedbackShakeIntegration2.x = null;
                return;
            case 25:
                io.sentry.android.core.k1 dialog2 = (io.sentry.android.core.k1) this.first;
                Activity activity2 = (Activity) this.second;
                // Shows the dialog only while the activity is still alive; otherwise nothing
                // happens.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    dialog2.show();
                    return;
                }
                return;
            case 26:
                AnrProfilingIntegration anrProfilingIntegration = (AnrProfilingIntegration) this.first;
                Object obj4 = this.second;
                // A null manager is skipped; an IOException from close is logged as a warning and
                // not rethrown.
                if (obj4 != null) {
                    try {
                        ((AnrProfileManager) obj4).close();
                        return;
                    } catch (IOException e) {
                        anrProfilingIntegration.D.log(io.sentry.i4.WARNING, "Failed to close AnrProfileManager");
                        return;
                    }
                }
                return;
            case 27:
                SentryFrameMetricsCollector.a((SentryFrameMetricsCollector) this.first, (io.sentry.p0) this.second);
                return;
            case 28:
                NdkScopeObserver.f((NdkScopeObserver) this.first, (io.sentry.v5) this.second);
                return;
            // Handles any kind not matched above, including negative values and values over 28.
            default:
                NdkScopeObserver.e((NdkScopeObserver) this.first, (io.sentry.c) this.second);
                return;
        }
    }

    /**
     * The caller must pair kind with arguments of the types that branch casts to.
     */
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind 19 and stores the two scope arguments in order.
     */
    public TaskRunnable(ActivityLifecycleIntegration integration, io.sentry.y0 first, io.sentry.y0 second) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }
}
