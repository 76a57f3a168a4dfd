/*
 * Composable restart lambda that redraws the pull-refresh circular arrow indicator with a captured
 * state, color and modifier. When Compose calls it with a composer and an int, the int is unboxed
 * but ignored. The changed flags come from the stored identityHash instead, so every re-invocation
 * passes the indicator the same flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullRefreshIndicatorLambda extends Lambda implements Function2 {
    public final PullRefreshState state;
    public final long color;
    public final Modifier modifier;
    public final int identityHash;

    public PullRefreshIndicatorLambda(
            PullRefreshState pullRefreshState, long color, Modifier modifier, int identityHash) {
        super(2);
        this.state = pullRefreshState;
        this.color = color;
        this.modifier = modifier;
        this.identityHash = identityHash;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // The lowest bit is set before updateChangedFlags rebuilds the flags that are passed to
        // the indicator.
        int changedFlags = ComposeUtils.updateChangedFlags(this.identityHash | 1);
        PullRefreshIndicatorKt._access$CircularArrowIndicator_iJQMabo(this.state, this.color, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
