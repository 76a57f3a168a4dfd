/*
 * Supplies one of two float values derived from a pull-refresh state, picked by variant.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshIndicatorLambda2 extends Lambda implements Function0 {
    public final int variant;
    public final PullRefreshState state;

    public PullRefreshIndicatorLambda2(PullRefreshState pullRefreshState, int i) {
        super(0);
        this.variant = i;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Gives 1.0 once progress reaches 1 and 0.3 otherwise; progress 0.8 gives 0.3.
                return Float.valueOf(!(this.state.getProgress() >= 1.0f) ? 0.3f : 1.0f);
            default:
                // Half the pulled distance: 120 pulled gives 60.
                return Float.valueOf(this.state.getDistancePulled() * 0.5f);
        }
    }
}
