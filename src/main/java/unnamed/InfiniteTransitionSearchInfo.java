/*
 * Pairs an infinite transition with its tooling state, comparing both by reference.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.ui.tooling.animation.ToolingState;

public final class InfiniteTransitionSearchInfo {
    public final InfiniteTransition infiniteTransition;
    public final ToolingState toolingState;

    /**
     * The parameters come state first, then transition, which is the reverse of the field order
     * that equals and toString use.
     */
    public InfiniteTransitionSearchInfo(ToolingState toolingState, InfiniteTransition infiniteTransition) {
        this.infiniteTransition = infiniteTransition;
        this.toolingState = toolingState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfiniteTransitionSearchInfo)) {
            return false;
        }
        InfiniteTransitionSearchInfo infiniteTransitionSearchInfo = (InfiniteTransitionSearchInfo) obj;
        // Identity comparison means two infos are equal only when they hold the very same
        // transition and state objects.
        return this.infiniteTransition == infiniteTransitionSearchInfo.infiniteTransition && this.toolingState == infiniteTransitionSearchInfo.toolingState;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null or this throws; the hash is the state's hash plus 31 times
        // the transition's hash.
        return this.toolingState.hashCode() + ((this.infiniteTransition.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "InfiniteTransitionSearchInfo(infiniteTransition=" + this.infiniteTransition + ", toolingState=" + this.toolingState + ")";
    }
}
