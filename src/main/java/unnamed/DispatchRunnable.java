/*
 * Lets one Runnable class stand in for many small deferred tasks by pairing a target object with
 * an integer kind. When run, the kind picks a branch that casts the target to the type that branch
 * expects and performs one action on it. These actions include navigation and dialog callbacks,
 * camera open, close and reopen steps, closing futures, sessions and resources, and a
 * share-screenshot flow. The kind and target are fixed at construction, so a mismatch between them
 * shows up only as a ClassCastException when run is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.webkit.WebView;

import androidx.activity.ComponentDialog;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.ApiCompat$Api29Impl;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.util.Preconditions;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ClosingFuture;

import java.io.Closeable;
import java.util.LinkedHashSet;

import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerRoute;
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity$onCreate$webViewInstance$1$2$onCreateWindow$1;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction;
import net.galrevo.booking.ui.view.fragments.book.ActivitySync;
import net.galrevo.booking.utilModule.general.CommonExtensionsKt;
import net.galrevo.booking.utilModule.general.ShareHelper;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own case, and any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own expected type; for kind 12 it must be a Runnable, and for
     * kind 18 a LinkedHashSet of SessionEntry.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActivitySync.onDelayedNavigation((ActivitySync) this.target);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                return;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                return;
            case 3:
                // Cancels the pending request only if its guard has neither run nor been
                // cancelled, so a finished or already cancelled request is not cancelled again.
                // The backoff field is cleared in every case, even when there is no pending
                // request.
                DnsBackoffScheduler dnsBackoffScheduler = (DnsBackoffScheduler) this.target;
                RequestHandle requestHandle = dnsBackoffScheduler.pendingResolution;
                if (requestHandle != null) {
                    GuardedRunnable guardedRunnable = requestHandle.guard;
                    if (!guardedRunnable.ran && !guardedRunnable.cancelled) {
                        requestHandle.cancel();
                    }
                }
                dnsBackoffScheduler.backoff = null;
                return;
            case 4:
                BottomSheetViewBill.runPostedTask((BottomSheetViewBill) this.target);
                return;
            case 5:
                BottomSheetViewProductRecordDetail.runPostedTask((BottomSheetViewProductRecordDetail) this.target);
                return;
            case 6:
                // Captures the scroll view as a bitmap and saves it under a file name built from
                // the current time, the remain_ss prefix and the .png suffix. It then shares the
                // resulting Uri from the host activity with no extra text; requireContext and
                // requireActivity throw if the fragment is not attached.
                BottomSheetViewTransaction transaction = (BottomSheetViewTransaction) this.target;
                ShareHelper shareHelper = ShareHelper.INSTANCE;
                Bitmap bitmap = CommonExtensionsKt.captureView((NestedScrollView) transaction.getBinding().scrollView);
                String fileName = ColumnSpacerHelper.createFileName(System.currentTimeMillis(),"remain_ss",".png");
                Uri uri = shareHelper.saveBitmap(bitmap, fileName, transaction.requireContext());
                FragmentActivity requireActivity = transaction.requireActivity();
                shareHelper.shareImage(uri, requireActivity, (String) null);
                return;
            case 7:
                // Completes the stored completer with null at most once, because the field is
                // cleared right after set, so a second run finds null and does nothing.
                CameraControlState cameraControlState = (CameraControlState) this.target;
                FutureCompleter futureCompleter = cameraControlState.completer;
                if (futureCompleter != null) {
                    futureCompleter.set(null);
                    cameraControlState.completer = null;
                    return;
                }
                return;
            case 8:
                ((Camera2CameraControlImpl) this.target).updateSessionConfigSynchronous();
                return;
            case 9:
                ((CameraDevice) this.target).close();
                return;
            case 10:
                // Does nothing once the reopen state is closed. Otherwise the state machine must
                // already be in REOPENING or REOPENING_QUIRK, or checkState throws
                // IllegalStateException. A pending reopen leads to closeCamera(true), and without
                // one the camera is opened again with openCamera(true).
                ReopenState reopenState = (ReopenState) this.target;
                if (!reopenState.closed) {
                    Preconditions.checkState(((CameraStateOwner) reopenState.owner).stateMachine.state == CameraState.REOPENING || ((CameraStateOwner) reopenState.owner).stateMachine.state == CameraState.REOPENING_QUIRK);
                    if (((CameraStateOwner) reopenState.owner).hasPendingReopen()) {
                        ((CameraStateOwner) reopenState.owner).stateMachine.closeCamera(true);
                        return;
                    } else {
                        ((CameraStateOwner) reopenState.owner).stateMachine.openCamera(true);
                        return;
                    }
                }
                return;
            case 11:
                ((ClearableStore) this.target).clear();
                return;
            case 12:
                // A negative priority value raises the current thread's priority before the
                // wrapped task runs; nothing here resets it afterwards, so later work on the same
                // thread keeps it.
                Runnable runnable = (Runnable) this.target;
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 13:
                ApiCompat$Api29Impl.onCameraAccessPrioritiesChanged(((AccessPriority) this.target).priority);
                return;
            case 14:
                // Opens the camera with a false flag only while the controller is in PENDING_OPEN
                // or OPENING_WITH_ERROR; in any other state this is a no-op.
                CameraAvailabilityCallback cameraAvailabilityCallback = (CameraAvailabilityCallback) this.target;
                if (cameraAvailabilityCallback.cameraController.state == CameraState.PENDING_OPEN || cameraAvailabilityCallback.cameraController.state == CameraState.OPENING_WITH_ERROR) {
                    cameraAvailabilityCallback.cameraController.openCamera(false);
                    return;
                }
                return;
            case 15:
                // Calls handleOpened only if the controller is still OPENED when this runs; any
                // other state skips it.
                OpenedStateCallback openedStateCallback = (OpenedStateCallback) this.target;
                if (openedStateCallback.cameraController.state == CameraState.OPENED) {
                    openedStateCallback.cameraController.handleOpened();
                    return;
                }
                return;
            case 16:
                // Reaches the managed session through the result holder's runtime and closes its
                // closer; a null session skips the close.
                ManagedSession managedSession = (ManagedSession) ((CaptureRuntime) ((ResultHolder) this.target).runtime).declaredDeps;
                if (managedSession != null) {
                    managedSession.closer.close();
                    return;
                }
                return;
            case 17:
                // Holds the lock in a while checking b; if b is not empty it is passed to j and
                // then cleared in a finally block, so b ends up empty even when j throws.
                androidx.camera.camera2.internal.p pending = (androidx.camera.camera2.internal.p) this.target;
                Object lock = pending.a;
                synchronized (lock) {
                    if (!pending.b.isEmpty()) {
                        try {
                            pending.j(pending.b);
                        } finally {
                            pending.b.clear();
                        }
                    }
                }
                return;
            case 18:
                // Each entry in the set is passed to its own release method as the argument.
                for (SessionEntry sessionEntry : (LinkedHashSet<SessionEntry>) this.target) {
                    sessionEntry.release(sessionEntry);
                }
                return;
            case 19:
                ((CarouselLayoutManager) this.target).p0();
                return;
            case 20:
                ChatwootWebViewActivity$onCreate$webViewInstance$1$2$onCreateWindow$1.destroyView((WebView) this.target);
                return;
            case 21:
                ChequeQrScannerRoute.popBackIfAdded((ChequeQrScannerRoute) this.target);
                return;
            case 22:
                ((com.google.android.material.textfield.b) this.target).s(true);
                return;
            case 23:
                ClosingFuture.a((Closeable) this.target);
                return;
            case 24:
                // Runs the stored task once and then clears the field, so a second run does
                // nothing. If the task throws, the field is not cleared.
                PendingTask pendingTask = (PendingTask) this.target;
                Runnable task = pendingTask.task;
                if (task != null) {
                    task.run();
                    pendingTask.task = null;
                    return;
                }
                return;
            case 25:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 26:
                ((ClosedResource) ((CloseableHolder) this.target)).close();
                return;
            case 27:
                // Sets stopped before calling signal, so the flag is already true by the time
                // signal runs.
                ObservableJob observableJob = (ObservableJob) this.target;
                observableJob.stopped = true;
                observableJob.signal();
                return;
            case 28:
                ((WeakFutureWrapper) this.target).cancel(true);
                return;
            default:
                // Reads whether the popup of h is showing, passes that value to s and stores it in
                // m, so m records the popup state as it was when this ran.
                com.google.android.material.textfield.e dropdownDelegate = (com.google.android.material.textfield.e) this.target;
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.s(isPopupShowing);
                dropdownDelegate.m = isPopupShowing;
                return;
        }
    }
}
