/*
 * Defers a call to one of the flow-layout overflow companion functions, passing the stored
 * overflow state and content function along with the Composer and changed flags that invoke
 * receives. The mode set at construction picks the target. Modes 0–2 go to
 * ContextualFlowColumnOverflow$Companion, 3–5 to ContextualFlowRowOverflow$Companion, 6–8 to
 * FlowColumnOverflow$Companion, and 9, 10 and any other value to FlowRowOverflow$Companion.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow$Companion;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow$Companion;
import androidx.compose.foundation.layout.FlowColumnOverflow$Companion;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow$Companion;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverflowLambda implements Function2 {
    public final FlowLayoutOverflowState state;
    public final Function3 layoutFunction;
    /**
     * Fixed for the life of the instance; it alone decides which companion function invoke calls.
     */
    public final int mode;

    public OverflowLambda(FlowLayoutOverflowState state, Function3 content, int mode) {
        this.mode = mode;
        this.state = state;
        this.layoutFunction = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke expects a Composer and a boxed Integer: other types fail these casts with
        // ClassCastException, and a null changed fails the unboxing with NullPointerException.
        Composer composerArg = (Composer) composer;
        int changedFlags = (Integer) changed;
        // Example: mode 4 calls ContextualFlowRowOverflow$Companion.c with state, layoutFunction,
        // the composer and the unboxed flags.
        switch (this.mode) {
            case 0:
                return ContextualFlowColumnOverflow$Companion.e(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 1:
                return ContextualFlowColumnOverflow$Companion.c(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 2:
                return ContextualFlowColumnOverflow$Companion.b(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 3:
                return ContextualFlowRowOverflow$Companion.f(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 4:
                return ContextualFlowRowOverflow$Companion.c(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 5:
                return ContextualFlowRowOverflow$Companion.d(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 6:
                return FlowColumnOverflow$Companion.b(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 7:
                return FlowColumnOverflow$Companion.a(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 8:
                return FlowColumnOverflow$Companion.c(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 9:
                return FlowRowOverflow$Companion.e(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            case 10:
                return FlowRowOverflow$Companion.c(
                        this.state, this.layoutFunction, composerArg, changedFlags);
            // Mode 11 lands here, and so does any value outside 0–10, so an unexpected mode calls
            // FlowRowOverflow$Companion.b instead of failing.
            default:
                return FlowRowOverflow$Companion.b(
                        this.state, this.layoutFunction, composerArg, changedFlags);
        }
    }
}
