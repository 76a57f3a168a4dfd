package unnamed;

import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.Camera2PresenceSource;

public final class CameraPresenceCallback extends CameraManager.AvailabilityCallback {

    public final Camera2PresenceSource presenceSource;

    public CameraPresenceCallback(Camera2PresenceSource source) {
        presenceSource = source;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        cameraId.getClass();
        presenceSource.fetchDataAndForget(presenceSource.fetchData());
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        cameraId.getClass();
        presenceSource.fetchDataAndForget(presenceSource.fetchData());
    }

    @Override
    public final void onCameraAccessPrioritiesChanged() {
        presenceSource.fetchDataAndForget(presenceSource.fetchData());
    }
}
