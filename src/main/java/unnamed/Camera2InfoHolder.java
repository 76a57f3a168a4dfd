/*
 * Mutable pair holding a camera's extra state and its Camera2 info.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;

public final class Camera2InfoHolder {
    public unnamed.CameraExtraState extraState;
    public Camera2CameraInfoImpl cameraInfo;
}
