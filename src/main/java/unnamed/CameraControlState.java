/*
 * Holds state shared around a Camera2 camera control: the control and executor given at
 * construction, a completer, active and pending flags, a lock object, and a fresh pending options
 * holder.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import java.util.concurrent.Executor;

public final class CameraControlState {
    public final Camera2CameraControlImpl cameraControl;
    public FutureCompleter completer;
    public final Executor executor;
    public boolean isActive = false;
    public boolean isPending = false;
    public final Object lock = new Object();
    public CaptureOptionsHolder pendingFuture = new CaptureOptionsHolder();

    public CameraControlState(Camera2CameraControlImpl camera2CameraControlImpl, Executor executor) {
        this.cameraControl = camera2CameraControlImpl;
        this.executor = executor;
    }
}
