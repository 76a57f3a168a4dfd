/*
 * Choreographer frame callback that passes each frame's timestamp, together with a stored target,
 * to one of two handlers chosen by kind.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    /**
     * 0 sends the target as a FrameContinuation to HandlerDispatcherKt.a. Any other value sends it
     * as a Runnable to TextInputServiceAndroid_androidKt.b.
     */
    public final int kind;
    public final Object target;

    public FrameCallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                HandlerDispatcherKt.a(frameTimeNanos, (FrameContinuation) this.target);
                return;
            default:
                // The target must match the kind chosen at construction, or this cast throws
                // ClassCastException on the next frame.
                Runnable task = (Runnable) this.target;
                TextInputServiceAndroid_androidKt.b(frameTimeNanos, task);
                return;
        }
    }
}
