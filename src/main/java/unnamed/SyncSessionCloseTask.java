/*
 * Runnable that delivers lifecycle notifications for a CaptureSession, with kind choosing which
 * notification. Kind 0 removes the session from the repository's created and closing sets, runs
 * handleClosed, and then forwards onClosed to the state callback. Any other kind only forwards
 * onSessionFinished with the closed session.
 */
package unnamed;

import androidx.camera.core.Logger;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class SyncSessionCloseTask implements Runnable {
    public final int kind;
    public final CaptureSession session;
    public final CaptureSession closedSession;

    public SyncSessionCloseTask(CaptureSession session, CaptureSession closedSession, int kind) {
        this.kind = kind;
        this.session = session;
        this.closedSession = closedSession;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureSession captureSession = this.session;
                CaptureSession captureSession2 = this.closedSession;
                CaptureRuntime captureRuntime = captureSession.repository;
                // Both removals happen under the repository lock, so the two sets are updated
                // together. They complete before handleClosed and the callback run.
                synchronized (captureRuntime.lock) {
                    ((LinkedHashSet)captureRuntime.createdSessions).remove(captureSession);
                    ((LinkedHashSet)captureRuntime.closingSessions).remove(captureSession);
                }
                captureSession.handleClosed(captureSession2);
                // When sessionCompat is null, onClosed is not forwarded; only a warning naming the
                // session is logged.
                if (captureSession.sessionCompat != null) {
                    // requireNonNull throws NullPointerException if no state callback was set,
                    // before any callback is attempted.
                    Objects.requireNonNull(captureSession.stateCallback);
                    captureSession.stateCallback.onClosed(captureSession2);
                    return;
                }
                Logger.w("SyncCaptureSessionBase", "[" + (Object)captureSession + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                break;
            default:
                CaptureSession captureSession3 = this.session;
                CaptureSession captureSession4 = this.closedSession;
                Objects.requireNonNull(captureSession3.stateCallback);
                captureSession3.stateCallback.onSessionFinished(captureSession4);
        }
    }
}
