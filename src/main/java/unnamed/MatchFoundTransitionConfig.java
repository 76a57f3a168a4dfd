package unnamed;

import androidx.compose.animation.ActiveMatchFoundConfigPending;

public final class MatchFoundTransitionConfig extends TransitionConfig {

    public static final MatchFoundTransitionConfig INSTANCE = new MatchFoundTransitionConfig();

    @Override
    public final TransitionConfig onMatchFound(MatchContext matchContext) {
        return new ActiveMatchFoundConfigPending(matchContext, null, null, 6, null);
    }

    @Override
    public final TransitionConfig onVisibleContentRemovedDuringTransition() {
        return this;
    }
}
