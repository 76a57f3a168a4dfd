/*
 * Camera capture session callback whose configured and configure-failed handlers do nothing except
 * throw NullPointerException for a null session.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Objects.requireNonNull(cameraCaptureSession);
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Objects.requireNonNull(cameraCaptureSession);
    }
}
