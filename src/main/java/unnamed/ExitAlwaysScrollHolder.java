/*
 * Bundles a sheet state, an animation spec, an offset state and a canScroll function, and builds a
 * nested scroll connection from this holder.
 */
package unnamed;

import androidx.compose.material3.ExitAlwaysScrollBehavior$nestedScrollConnection$1;

import kotlin.jvm.functions.Function0;

/**
 * Holds the state passed to the exit-always nested scroll connection.
 */
public final class ExitAlwaysScrollHolder implements  NestedScrollConnection {
    public final SheetState2 sheetState;
    public final AnimationSpec coroutineScope;
    public final OffsetState offsetState;
    public final Function0 canScroll;
    public final NestedScrollConnection nestedScrollConnection;

    public ExitAlwaysScrollHolder(SheetState2 sheetState, AnimationSpec coroutineScope,
                                  OffsetState offsetLimit,
                                  Function0 canScroll) {
        this.sheetState = sheetState;
        this.coroutineScope = coroutineScope;
        this.offsetState = offsetLimit;
        this.canScroll = canScroll;

        // Built last, once every other field is assigned, because the connection receives this
        // holder while the constructor is still running.
        this.nestedScrollConnection = new ExitAlwaysScrollBehavior$nestedScrollConnection$1(this);
    }
}
