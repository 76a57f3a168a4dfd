/*
 * Fans camera device state events out in one of two ways, chosen by the constructor used. In mode
 * 0 it keeps its own list of state callbacks, with NoOpCameraStateCallback entries dropped, and
 * passes each event to each callback in list order. In mode 1 it wraps a CaptureRuntime and
 * ignores open events. On close, disconnect and error it takes a snapshot of the runtime's pending
 * dependency sets under the runtime lock and submits work to the runtime's serial executor. It
 * then empties those sets and releases every session. The one callbacks field is cast to whatever
 * type the mode expects, so the constructor decides which branch of each method can work.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Mode 0 forwards every event to a list of callbacks; mode 1 drives a CaptureRuntime.
public final class CameraStateDispatcher extends CameraDevice.StateCallback {


    /**
     * An ArrayList of StateCallback in mode 0 and a CaptureRuntime in mode 1; every method casts
     * it according to mode.
     */
    public final Object callbacks;
    /**
     * The switch statements treat 0 as the list path and any other value, in practice 1, as the
     * runtime path.
     */
    public final int mode;

    /**
     * Copies the argument into a new list, so later changes to the caller's list do not change who
     * is notified; an element that is not a StateCallback throws ClassCastException in the loop.
     */
    public CameraStateDispatcher(ArrayList arrayList) {
        final byte modeCode = 0;
        this.mode = modeCode;
        this.callbacks = new ArrayList();
        for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) arrayList) {
            // No-op callbacks are filtered out here, so forwarding never calls them.
            if (!(stateCallback instanceof NoOpCameraStateCallback)) {
                ((ArrayList) this.callbacks).add(stateCallback);
            }
        }
    }

    /**
     * Mode 1 stores the runtime itself; the events drive its sessions instead of forwarding
     * callbacks.
     */
    public CameraStateDispatcher(CaptureRuntime captureSessionRepository) {
        this.mode = 1;
        this.callbacks = captureSessionRepository;
    }

    private void ignoreDevice(CameraDevice cameraDevice) {
    }

    /**
     * Under the runtime lock it copies all nodes and empties the three dependency sets, so any
     * later snapshot sees nothing pending; only after that lock is released is each session's
     * deferred work cancelled under the session's own lock, and the session released.
     */
    public void clearSessions() {
        final List captureSessionAll;
        synchronized (((CaptureRuntime) this.callbacks).lock) {
            captureSessionAll = ((CaptureRuntime) this.callbacks).copyAllNodes();
            ((LinkedHashSet) ((CaptureRuntime) this.callbacks).setProviderDeps).clear();
            ((LinkedHashSet) ((CaptureRuntime) this.callbacks).deferredDeps).clear();
            ((LinkedHashSet) ((CaptureRuntime) this.callbacks).providerDeps).clear();
        }
        // Sessions are processed outside the runtime lock, so one session's lock is never held
        // together with the runtime lock.
        for (final CaptureSession captureSession : (List<CaptureSession>) captureSessionAll) {
            synchronized (captureSession.lock) {
                List deferredConfigs = captureSession.deferredConfigs;
                // Setting deferredConfigs to null after cancelling makes a second teardown of the
                // same session skip the cancel.
                if (deferredConfigs != null) {
                    ComparisonUtil.cancelAll(captureSession.deferredConfigs);
                    captureSession.deferredConfigs = null;
                }
            }
            // release is called after the session lock is left.
            captureSession.releaser.release();
        }
    }

    /**
     * Merges setProviderDeps and then deferredDeps into one insertion-ordered set while holding
     * the lock, so an entry in both appears once. The DispatchRunnable (tag 18) that carries this
     * snapshot is submitted to the serial executor only after the lock is released.
     */
    public void finishPendingSessions() {
        final LinkedHashSet result = new LinkedHashSet();
        synchronized (((CaptureRuntime) this.callbacks).lock) {
            ((LinkedHashSet) result).addAll(((LinkedHashSet) ((CaptureRuntime) this.callbacks).setProviderDeps));
            ((LinkedHashSet) result).addAll(((LinkedHashSet) ((CaptureRuntime) this.callbacks).deferredDeps));
        }
        ((SerialExecutor2) (((CaptureRuntime) this.callbacks).declaredDeps)).execute(new DispatchRunnable((LinkedHashSet) result, 18));
    }

    @Override
    public final void onClosed(CameraDevice device) {
        switch (this.mode) {
            default: {
                // The order matters: finishPendingSessions reads the sets that clearSessions
                // empties, so swapping these two calls would leave nothing to dispatch.
                this.finishPendingSessions();
                this.clearSessions();
                return;
            }
            case 0: {
                for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    stateCallback.onClosed(device);
                }
                return;
            }
        }
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        switch (this.mode) {
            default: {
                // Same teardown as onClosed, in the same required order.
                this.finishPendingSessions();
                this.clearSessions();
                return;
            }
            case 0: {
                for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    stateCallback.onDisconnected(device);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(CameraDevice device, int error) {
        switch (this.mode) {
            default: {
                // Entries first get the same dispatch as on close. A second snapshot of the same
                // two sets is then sent with the error code in a DeferredCallback (tag 4), so an
                // entry pending at that moment receives both dispatches before clearSessions runs.
                this.finishPendingSessions();
                LinkedHashSet pendingSessions = new LinkedHashSet();
                synchronized (((CaptureRuntime) this.callbacks).lock) {
                    ((LinkedHashSet) pendingSessions).addAll((LinkedHashSet) ((CaptureRuntime) (this.callbacks)).setProviderDeps);
                    ((LinkedHashSet) pendingSessions).addAll((LinkedHashSet) ((CaptureRuntime) (this.callbacks)).deferredDeps);
                }
                ((SerialExecutor2) ((CaptureRuntime) (this.callbacks)).declaredDeps).execute(new DeferredCallback((LinkedHashSet) pendingSessions, error, 4));
                this.clearSessions();
                return;
            }
            case 0: {
                for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    stateCallback.onError(device, error);
                }
                return;
            }
        }
    }

    @Override
    public final void onOpened(CameraDevice device) {
        // Mode 1 has nothing to do when the device opens; only mode 0 forwards this event.
        switch (this.mode) {
            default: {
                return;
            }
            case 0: {
                for (CameraDevice.StateCallback stateCallback : (ArrayList<CameraDevice.StateCallback>) this.callbacks) {
                    stateCallback.onOpened(device);
                }
                return;
            }
        }
    }
}
