package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final CameraStateMachine cameraController;
    public boolean cameraAvailable = true;
    public final String cameraId;

    public CameraAvailabilityCallback(CameraStateMachine cameraController, String cameraId) {
        this.cameraController = cameraController;
        this.cameraId = cameraId;
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAvailable(String cameraId) {
        if (this.cameraId.equals(cameraId)) {
            this.cameraAvailable = true;
            if (this.cameraController.state == CameraOpenState.PENDING_OPEN || this.cameraController.state == CameraOpenState.OPENING_WITH_ERROR) {
                this.cameraController.tryOpenCamera(false);
            }
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraUnavailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        this.cameraAvailable = false;
    }

}
