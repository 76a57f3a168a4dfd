/*
 * Captures every argument of a PullRefreshIndicator call. When invoked with a Composer and an int,
 * it calls the indicator again with those same captured values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullRefreshIndicatorLambda3 extends Lambda implements Function2 {
    public final boolean refreshing;
    public final PullRefreshState state;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean scale;
    public final int changedFlags;
    public final int defaultFlags;

    public PullRefreshIndicatorLambda3(boolean refreshing, PullRefreshState state, Modifier modifier, long backgroundColor, long contentColor, boolean scale, int changedFlags, int defaultFlags) {
        // Arity 2 matches invoke's two parameters, the Composer and the boxed int.
        super(2);
        this.refreshing = refreshing;
        this.state = state;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.scale = scale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The int passed as the second argument is unboxed and ignored. The flags come from the
        // captured changedFlags with bit 1 set, run through ComposeUtils.updateChangedFlags, while
        // defaultFlags is passed unchanged.
        PullRefreshIndicatorKt.PullRefreshIndicator_jB83MbM(this.refreshing, this.state, this.modifier, this.backgroundColor, this.contentColor, this.scale, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
