/*
 * Holds a camera capture callback and rejects null at construction.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        // A null callback throws NullPointerException at once rather than failing later when it is
        // used.
        if (captureCallback != null) {
            this.callback = captureCallback;
        } else {
            throw new NullPointerException("captureCallback is null");
        }
    }
}
