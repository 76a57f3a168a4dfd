/*
 * All four overrides have empty bodies and never touch the CameraDevice, so open, disconnect,
 * error and close events are dropped silently.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Camera state callback that does nothing
 */
public final class NoOpCameraStateCallback extends CameraDevice.StateCallback {
	@Override public final void onOpened(CameraDevice camera) {}
	
	@Override public final void onDisconnected(CameraDevice camera) {}
	
	@Override public final void onError(CameraDevice camera, int error) {}
	
	@Override public final void onClosed(CameraDevice camera) {}
}
