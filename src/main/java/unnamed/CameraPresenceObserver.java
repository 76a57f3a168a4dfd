/*
 * Forwards each observed change to the camera presence provider for one fixed camera ID. The
 * provider and ID are set once at construction, and every onChanged call hands both, along with
 * the new state, to the provider's static a method.
 */
package unnamed;

import androidx.camera.core.impl.CameraPresenceProvider;

public final class CameraPresenceObserver implements LiveDataObserver {

    public final CameraPresenceProvider cameraPresenceProvider;
    public final String cameraId;

    public CameraPresenceObserver(CameraPresenceProvider cameraPresenceProvider, String cameraId) {
        this.cameraPresenceProvider = cameraPresenceProvider;
        this.cameraId = cameraId;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException if the emitted value is not a CameraPresenceState, so
        // the source this observes must emit only that type.
        CameraPresenceState state = (CameraPresenceState) value;
        CameraPresenceProvider.a(cameraPresenceProvider, cameraId, state);
    }
}
