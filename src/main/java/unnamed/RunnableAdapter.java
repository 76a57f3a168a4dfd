/*
 * Runnable that applies a stored boolean to a stored payload, with kind choosing the payload type
 * and action. The InputStream constructor always selects kind 2. Kind 0 toggles a camera control's
 * active state, kind 1 stores an enabled flag on a camera state machine, kind 2 forwards to
 * LottieCompositionFactory.k, and other kinds forward to ViewUtils.a on a View.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.material.internal.ViewUtils;

import java.io.InputStream;

public final class RunnableAdapter implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public RunnableAdapter(boolean flag, InputStream inputStream) {
        super();
        this.kind = 2;
        this.flag = flag;
        this.payload = inputStream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraControlState sessionConfigProviderBlocker = (CameraControlState) this.payload;
                boolean flag = this.flag;
                // Nothing happens when the flag already matches. Example: with isActive false and
                // isPending set, flag true starts one session-config update and clears isPending,
                // so a second run with true does nothing.
                if (sessionConfigProviderBlocker.isActive != flag) {
                    sessionConfigProviderBlocker.isActive = flag;
                    if (flag) {
                        if (sessionConfigProviderBlocker.isPending) {
                            // The listener runs on the control's own executor once the
                            // asynchronous update finishes.
                            sessionConfigProviderBlocker.cameraControl.updateSessionConfigAsync().addListener(new DispatchRunnable(sessionConfigProviderBlocker, 7), sessionConfigProviderBlocker.executor);
                            sessionConfigProviderBlocker.isPending = false;
                        }
                    } else {
                        // Going inactive fails any waiting completer with ControlInactiveException
                        // and then drops it, so that completer is failed only once.
                        ControlInactiveException exception = new ControlInactiveException("The camera control has became inactive.");
                        FutureCompleter completer = sessionConfigProviderBlocker.completer;
                        if (completer != null) {
                            completer.setException(exception);
                            sessionConfigProviderBlocker.completer = null;
                        }
                    }
                }
                break;

            case 1:
                CameraStateMachine cameraStateMachine = (CameraStateMachine) this.payload;
                // The assignment always stores the flag. updateState(false) is called only when
                // the flag is true and the state is PENDING_OPEN or OPENING_WITH_ERROR.
                if ((cameraStateMachine.isEnabled = this.flag) && (cameraStateMachine.currentState == CameraState.PENDING_OPEN || cameraStateMachine.currentState == CameraState.OPENING_WITH_ERROR)) {
                    cameraStateMachine.updateState(false);
                }

                break;

            case 2:
                LottieCompositionFactory.k(this.flag, (InputStream) this.payload);
                break;

            default:
                // Kinds other than 0, 1 and 2 expect a View payload.
                ViewUtils.a((View) this.payload, this.flag);
        }
    }

    public RunnableAdapter(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }
}
