/*
 * Stores the arguments of one camera2 capture-started notification so the callback can be invoked
 * later, on whichever thread runs it. All values are fixed at construction. run casts the holder's
 * callback to CameraCaptureSession.CaptureCallback and forwards the stored values to it unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartedRunnable implements Runnable {
    public final long frameNumber;
    public final CaptureRequest request;
    public final CameraCaptureSession session;
    public final long timestamp;
    public final CallbackHolder callbackHolder;

    public CaptureStartedRunnable(CallbackHolder callbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        this.callbackHolder = callbackHolder;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    /**
     * Throws ClassCastException if the holder's callback is not a CaptureCallback.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) this.callbackHolder.callback).onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
    }
}
