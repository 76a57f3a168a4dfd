/*
 * Zero-argument action on an AndroidComposeView selected by kind: 0 computes the window size, 1
 * may re-send the previous motion event after stamping a relayout time, and any other kind returns
 * the view tree owners.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidWindowInfo_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeViewAction extends Lambda implements Function0 {
    public final int kind;
    public final AndroidComposeView view;

    public ComposeViewAction(AndroidComposeView androidComposeView, int i) {
        super(0);
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidWindowInfo_androidKt.calculateWindowSize(view);
            case 1:
                MotionEvent previousMotionEvent = this.view.previousMotionEvent;
                if (previousMotionEvent != null) {
                    int action = previousMotionEvent.getActionMasked();
                    // Only masked actions 7 and 9, MotionEvent's hover-move and hover-enter codes,
                    // trigger a resend; with no previous event, or any other action, nothing
                    // happens and Unit is still returned.
                    if (action == 7 || action == 9) {
                        this.view.relayoutTime = SystemClock.uptimeMillis();
                        // Posting puts the resend runnable on the view's message queue instead of
                        // running it inside this call.
                        this.view.post(this.view.resendMotionEventRunnable);
                    }
                }
                return Unit.INSTANCE;
            default:
                return this.view.get_viewTreeOwners();
        }
    }


}
