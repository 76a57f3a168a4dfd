/*
 * A one-argument function bound to one SeekableTransitionState that passes a Long play time to one
 * of two static helpers on that class and returns the helper's result. Kind 0 calls
 * SeekableTransitionState.c; any other kind calls SeekableTransitionState.b.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableTransitionStateHandler implements Function1 {
    public final int kind;
    public final SeekableTransitionState state;

    public SeekableTransitionStateHandler(SeekableTransitionState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object playTimeNanos) {
        int kind = this.kind;
        SeekableTransitionState state = this.state;
        // The argument must be a Long or null; any other type throws ClassCastException.
        Long time = (Long) playTimeNanos;
        switch (kind) {
            case 0:
                return SeekableTransitionState.c(state, time);
            default:
                return SeekableTransitionState.b(state, time);
        }
    }
}
