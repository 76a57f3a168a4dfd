/*
 * Opens a camera capture session as one step of a future chain. When the session's quirk flag is
 * set, it first force-closes every session the shared runtime lists. Under the session lock it
 * then either registers the session with the runtime and starts the open, or returns a failed
 * future if the opener is disabled. The open result is stored on the session, and a completion
 * callback is attached before the caller gets a wrapped view of it.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CaptureSessionOpener implements AsyncFunction2 {
    public final CaptureSession session;
    public final CameraDevice cameraDevice;
    public final androidx.camera.camera2.internal.compat.params.e compatParams;
    public final List outputConfigs;

    public CaptureSessionOpener(CaptureSession captureSession, CameraDevice cameraDevice, androidx.camera.camera2.internal.compat.params.e params, List list) {
        this.session = captureSession;
        this.cameraDevice = cameraDevice;
        this.compatParams = params;
        this.outputConfigs = list;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CaptureSession captureSession = this.session;
        CameraDevice cameraDevice = this.cameraDevice;
        androidx.camera.camera2.internal.compat.params.e params = this.compatParams;
        List list = this.outputConfigs;
        List resolved = (List) obj;
        // This runs before any lock is taken, so the force-close happens even when the opener
        // later turns out to be disabled.
        if (captureSession.quirk.enabled) {
            for (CaptureSession captureSession2 : (ArrayList<CaptureSession>) captureSession.runtime.getCaptureSessions()) {
                captureSession2.forceClose();
            }
        }
        captureSession.log("start openCaptureSession");
        FailedFuture failedFuture;
        // Holding the session lock keeps the disabled check and the open setup together. The
        // runtime lock is taken inside it, so these two locks are always taken in the order
        // session, then runtime.
        synchronized (captureSession.lock) {
            if (!captureSession.disabled) {
                CaptureRuntime captureRuntime = captureSession.runtime;
                synchronized (captureRuntime.lock) {
                    ((LinkedHashSet) captureRuntime.setProviderDeps).add(captureSession);
                }
                Handler handler = captureSession.handler;
                androidx.camera.camera2.internal.compat.d compatDevice = new androidx.camera.camera2.internal.compat.d(cameraDevice, handler);
                // The future is stored in openFuture before the DelegatingHandler callback is
                // attached. With the direct executor, the callback runs on whichever thread
                // completes that future.
                BackpressureHelper.addCallback(captureSession.openFuture = CommonUtils2.getFuture(new CaptureSessionResolver(captureSession, list, compatDevice, params)), new DelegatingHandler(captureSession, 28), ComposeUtils.directExecutor());
                return BackpressureHelper.wrapFuture(captureSession.openFuture);
            }
            // A disabled opener never builds a compat device or touches the camera, and the caller
            // gets an already failed future carrying a CancellationException.
            failedFuture = new FailedFuture(new CancellationException("Opener is disabled"), 1);
        }
        return failedFuture;
    }
}
