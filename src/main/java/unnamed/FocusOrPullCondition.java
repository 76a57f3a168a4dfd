/*
 * Zero-argument lambda with two behaviors keyed by caseId, sharing a boolean flag and a target
 * object. Case 0 requests focus on a FocusRequester when the flag is true and returns Unit. Any
 * other case returns true if the flag is set or if the PullRefreshState position is above 0.5.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusOrPullCondition extends Lambda implements Function0 {
    public final int caseId;
    public final boolean isRefreshing;
    public final Object condition;

    public FocusOrPullCondition(boolean z, Object obj, int i) {
        super(0);
        this.caseId = i;
        this.isRefreshing = z;
        this.condition = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                if (this.isRefreshing) {
                    ((FocusRequester) this.condition).requestFocus();
                }
                return Unit.INSTANCE;
            default:
                // Example: with the flag false, position 0.6 gives true and position 0.5 gives
                // false, because the comparison is strict.
                return Boolean.valueOf(this.isRefreshing || ((PullRefreshState) this.condition).getPosition$material_release() > 0.5f);
        }
    }
}
