/*
 * A two-argument Compose lambda that calls LateMotionLayout again with the eleven values it
 * captured, together with the composer it receives as its first argument. Its second argument is
 * unboxed but never used. The stored flags, with bit 0 set, pass through ComposeUtils.changedFlags
 * before the call, and the lambda returns the Kotlin Unit value.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.LateMotionLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LateMotionLayoutInvoker extends Lambda implements Function2 {
    public final ValueWithSetter layoutState;
    public final ValueWithSetter layoutOptions;
    public final AnimSpec scope;
    public final EventChannel density;
    public final StateHolder4 motionState;
    public final CompositionSourceRef layoutSpec;
    public final int frameCount;
    public final Function0 onFrame;
    public final Modifier content;
    public final Function2 onLayout;
    public final int flags;

    public LateMotionLayoutInvoker(ValueWithSetter layoutState, ValueWithSetter layoutOptions, AnimSpec scope, EventChannel density, StateHolder4 motionState, CompositionSourceRef layoutSpec, int frameCount, Function0 onFrame, Modifier content, Function2 onLayout, int flags) {
        // Arity 2 matches Function2: a composer and an int parameter.
        super(2);
        this.layoutState = layoutState;
        this.layoutOptions = layoutOptions;
        this.scope = scope;
        this.density = density;
        this.motionState = motionState;
        this.layoutSpec = layoutSpec;
        this.frameCount = frameCount;
        this.onFrame = onFrame;
        this.content = content;
        this.onLayout = onLayout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        int i = 1;
        ((Number) param).intValue();
        // Bit 0 is ORed in before mapping. For example, flags 4 becomes 5 before changedFlags is
        // applied.
        i = ComposeUtils.changedFlags(this.flags | i);
        LateMotionLayoutKt.LateMotionLayout(layoutState, layoutOptions, scope, density, motionState, layoutSpec, frameCount, onFrame, content, onLayout, (ComposerRef) composer, i);
        return Unit.a;
    }
}
