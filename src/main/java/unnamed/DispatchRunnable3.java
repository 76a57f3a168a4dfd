/*
 * Packs one of the actions that run() switches over, together with up to four arguments, into a
 * single Runnable so the action can be handed off and performed later. Each constructor stores a
 * kind and fills the slots first to fourth; run() reads all four, casts them to the types its case
 * expects and performs that action. Slot types differ per kind, so pairing a kind with the wrong
 * objects only fails, with ClassCastException, when run() executes. The kinds forward to fragment
 * helpers, camera capture callbacks, initializer jobs, work scheduling, surface teardown, and
 * window or screenshot handling.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.camera.core.Logger;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;

public final class DispatchRunnable3
    implements Runnable {
    // kind selects which deferred action run() performs
    public final int kind;
    /**
     * The meaning and type of each slot depend on kind; kinds 4 and 5 put an empty map in third,
     * and kind 6 keeps its ValueWithSetter in third even though its constructor takes it last.
     */
    public final Object first, second, third, fourth;

    /**
     * Fixes kind 4, which calls the job's initializer with config and an empty map and then
     * completes the completer.
     */
    public DispatchRunnable3(ObservableJob first, InitConfig second, FutureCompleter fourth) {
        this.kind = 4;
        Map init = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = init;
        this.fourth = fourth;
    }

    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        switch (kind) {
            case 0:
                BankAccountsFragment.showOnboardingTooltip((InvoiceCreationState) first, (InvoiceCreationState) second, (BankAccountsFragment) third, (View) fourth);
                return;
            // Cases 1 to 3 forward one capture event to the CaptureCallback held by the wrapper,
            // passing session, request and result or failure through unchanged.
            case 1:
                CallbackWrapper completedWrapper = (CallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                CaptureRequest request = (CaptureRequest) third;
                TotalCaptureResult result = (TotalCaptureResult) fourth;
                ((CameraCaptureSession.CaptureCallback) completedWrapper.callback).onCaptureCompleted(session, request, result);
                return;
            case 2:
                CallbackWrapper progressedWrapper = (CallbackWrapper) first;
                CameraCaptureSession progressedSession = (CameraCaptureSession) second;
                CaptureRequest progressedRequest = (CaptureRequest) third;
                CaptureResult progressedResult = (CaptureResult) fourth;
                ((CameraCaptureSession.CaptureCallback) progressedWrapper.callback).onCaptureProgressed(progressedSession, progressedRequest, progressedResult);
                return;
            case 3:
                CallbackWrapper failedWrapper = (CallbackWrapper) first;
                CameraCaptureSession failedSession = (CameraCaptureSession) second;
                CaptureRequest failedRequest = (CaptureRequest) third;
                CaptureFailure failure = (CaptureFailure) fourth;
                ((CameraCaptureSession.CaptureCallback) failedWrapper.callback).onCaptureFailed(failedSession, failedRequest, failure);
                return;
            case 4:
                ObservableJob job = (ObservableJob) first;
                InitConfig config = (InitConfig) second;
                Map map = Collections.EMPTY_MAP;
                FutureCompleter completer = (FutureCompleter) fourth;
                // The initializer receives a fresh Collections.EMPTY_MAP, not the stored third
                // slot. Success completes with null and a RuntimeException completes
                // exceptionally, while an Error or other throwable escapes run() and leaves the
                // completer unset.
                try {
                    job.initializer.init(config, map);
                    completer.set((Object) null);
                }
                catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            case 5:
                OpenGlRendererHolder holder = (OpenGlRendererHolder) first;
                InitConfig holderConfig = (InitConfig) second;
                Map holderMap = Collections.EMPTY_MAP;
                FutureCompleter holderCompleter = (FutureCompleter) fourth;
                try {
                    holder.initializer.init(holderConfig, holderMap);
                    holderCompleter.set((Object) null);
                }
                catch (RuntimeException e2) {
                    holderCompleter.setException(e2);
                }
                return;
            case 6:
                ProductsFragment.bindProductView((InvoiceCreationState) first, (ProductsFragment) second, (View) fourth, (ValueWithSetter) third);
                return;
            case 7:
                Schedulers.b((List) first, (WorkRunner) second, (ExecutionConfig) third, (WorkDatabase) fourth);
                return;
            case 8:
                androidx.camera.view.h textureView = (androidx.camera.view.h) first;
                Surface surface = (Surface) second;
                WeakFutureWrapper surfaceFuture = (WeakFutureWrapper) third;
                SurfaceRequest surfaceRequest = (SurfaceRequest) fourth;
                Logger.d("TextureViewImpl", "Safe to release surface.");
                // Teardown order is to cancel and clear the callback in l, then release the
                // surface, then clear g and h.
                MultiTypeCallback callback = textureView.l;
                if (callback != null) {
                    callback.cancelStateObserver();
                    textureView.l = null;
                }
                surface.release();
                // g and h are cleared only while they still hold this runnable's surfaceFuture and
                // surfaceRequest, so a newer future or request stored after this runnable was
                // created is left in place.
                if (textureView.g == surfaceFuture) {
                    textureView.g = null;
                }
                if (textureView.h == surfaceRequest) {
                    textureView.h = null;
                }
                return;
            case 9:
                ScreenshotEventProcessor.b((ScreenshotEventProcessor) first, (AtomicReference) second, (Activity) third, (CountDownLatch) fourth);
                return;
            case 10:
                Window window = (Window) first;
                Window.Callback windowCallback = (Window.Callback) second;
                Runnable runnable = (Runnable) third;
                BuildInfoProvider info = (BuildInfoProvider) fourth;
                // peekDecorView returns null until the decor view exists; in that case the
                // callback is not installed and nothing else runs.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    window.setCallback(windowCallback);
                    io.sentry.android.core.internal.util.e.b(decorView, runnable, info);
                }
                return;
            // Kind 11 lands here, as does any kind outside 0 to 10.
            default:
                ScreenshotUtils.a((View) fourth, (Canvas) first, (io.sentry.p0) second, (CountDownLatch) third);
                return;
        }
    }

    /**
     * Fixes kind 5, which uses the same init-and-complete flow as kind 4 but reads the initializer
     * from an OpenGlRendererHolder.
     */
    public DispatchRunnable3(OpenGlRendererHolder first, InitConfig second, FutureCompleter fourth) {
        this.kind = 5;
        Map init = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
        this.third = init;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 6. The parameter order differs from the slot order, and run() passes third, the
     * ValueWithSetter, as the last argument to bindProductView.
     */
    public DispatchRunnable3(InvoiceCreationState first, ProductsFragment second, View fourth, ValueWithSetter third) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Fixes kind 11, the default branch, which passes fourth as the first argument to
     * ScreenshotUtils.a.
     */
    public DispatchRunnable3(View fourth, Canvas first, io.sentry.p0 second, CountDownLatch third) {
        this.kind = 11;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * General constructor for kinds without a dedicated constructor; the caller must order the
     * four objects to match the casts in the chosen case.
     */
    public DispatchRunnable3(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
