/*
 * Tracks whether a camera supports the low light boost auto-exposure mode and, when it does,
 * registers for the camera control's capture results. A result completes a pending request once
 * the AE mode of its request agrees with the requested on or off state. While boost is active on
 * Android 15 or later, the result's boost state is pushed into boostState. Repeated states are
 * filtered out, so only changes are published.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Controls auto low light boost function. */
public final class LowLightBoostController {

    public final Camera2CameraControlImpl cameraControl;
    /**
     * Starts at -1, so the first reported state other than -1 passes the change check in
     * updateBoostState.
     */
    public final AtomicInteger lastBoostState = new AtomicInteger(-1);
    public final Object lock = new Object();
    public final boolean isSupported;
    public final Executor executor;
    public final ee8 boostState;
    /**
     * When non-null, onCaptureResult completes it with null once a matching result arrives, then
     * clears it.
     */
    public FutureCompleter pendingCompleter;

    public boolean lowLightBoostActive;

    public boolean hasPendingRequest;

    public boolean isCancelled = false;

    public LowLightBoostController(
        Camera2CameraControlImpl cameraControl,
                            androidx.camera.camera2.internal.compat.c cameraCharacteristics,
        Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
        // Support is checked once here and stays fixed for the controller's lifetime.
        this.isSupported = LowLightBoostController.isLowLightBoostSupported(cameraCharacteristics);
        // Starts at -1, the same value as lastBoostState.
        this.boostState = new ee8(Integer.valueOf(-1));

        CaptureCallback captureCallback =
                new CaptureCallback(this, 0);

        // Without support no listener is added, so this constructor routes no capture results to
        // the controller.
        if (isSupported) {
            cameraControl.addCaptureResultListener(captureCallback);
        }
    }

    public static void onCaptureResult(
            LowLightBoostController lowLightBoostController,
            TotalCaptureResult targetResult) {
        if (lowLightBoostController.pendingCompleter != null) {
            // The AE mode is read from the request that produced the result, not from the result's
            // own metadata.
            Integer value = targetResult.getRequest().get(CaptureRequest.CONTROL_AE_MODE);
            // Wait until a result carries the requested AE mode.
            if (value == null || value == 6 != lowLightBoostController.lowLightBoostActive) {
                return;
            }

            // For example, with boost active, a result whose request used AE mode 6 reaches this
            // point, while one using mode 1 returned above; with boost inactive the reverse holds.
            lowLightBoostController.pendingCompleter.set(null);
            // Once this is cleared, later results skip the completion check until a new completer
            // is set.
            lowLightBoostController.pendingCompleter = null;
        }

        // The low light boost state is only reported from Android 15 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM
                || !lowLightBoostController.lowLightBoostActive) {
            return;
        }

        Integer lowLightBoostState =
                targetResult.get(CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE);
        // Results without the key are ignored, which leaves the last published state in place.
        if (lowLightBoostState != null) {
            lowLightBoostController.updateBoostState(lowLightBoostController.boostState, lowLightBoostState);
        }
    }

    /**
     * Below Android 15 the answer is false without reading the characteristics.
     */
    public static boolean isLowLightBoostSupported(androidx.camera.camera2.internal.compat.c cameraCharacteristics) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return false;
        }
        int[] availableModes = (int[]) cameraCharacteristics.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (availableModes != null) {
            for (int mode : availableModes) {
                // AE mode 6 is the low light boost mode.
                if (mode == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateBoostState(ee8 op, int i) {
        // getAndSet stores the new state and returns the old one atomically, so two results in a
        // row that both report 1 publish only once.
        if (this.lastBoostState.getAndSet(i) != i) {
            // The result of ApiLevelChecker.check() picks which of the two update calls on op is
            // used.
            if (ApiLevelChecker.check()) {
                op.k(i);
            } else {
                op.i(i);
            }
        }
    }
}
