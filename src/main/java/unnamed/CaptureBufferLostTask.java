/*
 * Records the arguments of a lost-buffer capture event so that the report can be delivered later
 * as a Runnable. When it runs, it passes the saved session, request, surface and frame number to
 * the callback of the owning CaptureCallbackHolder, through the API 24 compatibility helper.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.ApiCompat$Api24Impl;

public final class CaptureBufferLostTask implements Runnable {
	
	public final CaptureCallbackHolder owner;
	public final CameraCaptureSession session;
	public final CaptureRequest request;
	public final Surface surface;
	public final long frameNumber;
	
	public CaptureBufferLostTask(CaptureCallbackHolder callbackHolder, CameraCaptureSession session, CaptureRequest captureRequest, Surface surface, long j) {
		this.owner = callbackHolder;
		this.session = session;
		this.request = captureRequest;
		this.surface = surface;
		this.frameNumber = j;
	}
	
	public final void run() {
		CaptureCallbackHolder owner = this.owner;
		// The holder keeps its callback untyped, so it is cast here; a holder carrying any other
		// type makes run throw ClassCastException.
		CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) owner.callback;
		ApiCompat$Api24Impl.onCaptureBufferLost(captureCallback, this.session, this.request, this.surface, this.frameNumber);
	}
}
