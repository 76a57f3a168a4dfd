/*
 * Runs one use-case change on a CameraStateMachine: kind 0 attaches the given use cases, and any
 * other kind detaches them and then reconciles the camera. After a detach it refreshes session and
 * control settings. When nothing stays attached it releases the control's use count and closes the
 * camera along a path chosen by the current state; otherwise it rebuilds the session configs and
 * reopens the capture session if the camera is OPENED.
 */
package unnamed;

import android.text.TextUtils;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraTaskRunner implements Runnable {
    /**
     * 0 selects attach; any other value selects detach.
     */
    public final int kind;
    public final CameraStateMachine camera;
    public final ArrayList useCases;

    public CameraTaskRunner(CameraStateMachine cameraStateMachine, ArrayList arrayList, int i) {
        this.kind = i;
        this.camera = cameraStateMachine;
        this.useCases = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ArrayList arrayList = this.useCases;
        CameraStateMachine cameraStateMachine = this.camera;
        switch (i) {
            case 0:
                Camera2CameraControlImpl camera2CameraControlImpl = cameraStateMachine.cameraControl;
                try {
                    // The finally block decrements the control's use count whether or not
                    // attaching succeeds.
                    cameraStateMachine.attachUseCases(arrayList);
                    return;
                } finally {
                    camera2CameraControlImpl.decrementUseCount();
                }
            default:
                boolean z = false;
                // Only ids found in the registry are removed and logged, so use cases that are not
                // attached are skipped, and a list made only of them ends the run at the emptiness
                // check.
                ArrayList detached = new ArrayList();
                Iterator it = arrayList.iterator();
                boolean hasPreview = false;
                while (it.hasNext()) {
                    UseCaseInfo useCase = (UseCaseInfo) it.next();
                    if (cameraStateMachine.useCaseRegistry.contains(useCase.id)) {
                        UseCaseRegistry registry = cameraStateMachine.useCaseRegistry;
                        String str = useCase.id;
                        ((LinkedHashMap) registry.entries).remove(str);
                        detached.add(str);
                        if (useCase.useCaseType == PreviewUseCase.class) {
                            hasPreview = true;
                        }
                    }
                }
                if (detached.isEmpty()) {
                    return;
                }
                cameraStateMachine.debugLog("Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera", null);
                // Removing a preview use case clears the preview aspect ratio on the control.
                if (hasPreview) {
                    cameraStateMachine.cameraControl.setPreviewAspectRatio(null);
                }
                cameraStateMachine.onUseCasesChanged();
                // With no active use cases left, the ZSL and low-light boost use-case blocks are
                // lifted; otherwise both states are recomputed from the remaining use cases.
                if (cameraStateMachine.useCaseRegistry.activeUseCases().isEmpty()) {
                    cameraStateMachine.cameraControl.setZslDisabledByUserCaseConfig(false);
                    cameraStateMachine.cameraControl.setLowLightBoostDisabledByUseCaseSessionConfig(false);
                } else {
                    cameraStateMachine.updateZslState();
                    cameraStateMachine.updateLowLightBoostState();
                }
                // The close path runs only when the last attached use case was removed. The switch
                // below picks the close steps by the state's ordinal, and every case returns, so
                // the config update after it is skipped.
                if (cameraStateMachine.useCaseRegistry.attachedUseCases().isEmpty()) {
                    cameraStateMachine.cameraControl.decrementUseCount();
                    cameraStateMachine.updateCaptureSessionConfig();
                    cameraStateMachine.cameraControl.setActive(false);
                    cameraStateMachine.captureSession = cameraStateMachine.createCaptureSession();
                    cameraStateMachine.debugLog("Closing camera.", null);
                    switch (cameraStateMachine.state.ordinal()) {
                        case 3:
                        case 4:
                            // These states require that no camera device is held; checkState
                            // throws IllegalStateException otherwise, before the state moves to
                            // INITIALIZED.
                            if (cameraStateMachine.cameraDevice == null) {
                                z = true;
                            }
                            Preconditions.checkState(z);
                            cameraStateMachine.setState(CameraState.INITIALIZED);
                            return;
                        case 5:
                        case 11:
                        default:
                            cameraStateMachine.debugLog("close() ignored due to being in state: " + cameraStateMachine.state, null);
                            return;
                        case 6:
                        case 7:
                        case 8:
                            // The close can finish at once if the close tracker allows it, or if a
                            // scheduled reopen is pending and not cancelled; that reopen is then
                            // cancelled either way.
                            if (!cameraStateMachine.closeTracker.canFinishClose()) {
                                FragmentLockBinding pending = (FragmentLockBinding) cameraStateMachine.stateCallback.scheduledReopen;
                                if (pending != null && !((AtomicBoolean) pending.cancelled).get()) {
                                    z = true;
                                }
                            } else {
                                z = true;
                            }
                            cameraStateMachine.stateCallback.cancelScheduledReopen();
                            cameraStateMachine.setState(CameraState.CLOSING);
                            if (z) {
                                // Finishing immediately requires that no capture sessions are
                                // still being released.
                                Preconditions.checkState(cameraStateMachine.releasingSessions.isEmpty());
                                cameraStateMachine.finishClose();
                                return;
                            }
                            return;
                        case 9:
                        case 10:
                            // Here the open device is closed through closeCamera after the state
                            // moves to CLOSING.
                            cameraStateMachine.setState(CameraState.CLOSING);
                            cameraStateMachine.closeCamera();
                            return;
                    }
                }
                // Some use cases remain attached, so the default and capture session configs are
                // rebuilt, and the capture session is reopened only in the OPENED state.
                cameraStateMachine.updateDefaultSessionConfig();
                cameraStateMachine.updateCaptureSessionConfig();
                if (cameraStateMachine.state == CameraState.OPENED) {
                    cameraStateMachine.openCaptureSession();
                    return;
                }
                return;
        }
    }
}
