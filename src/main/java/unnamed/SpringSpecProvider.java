/*
 * Chooses the spring for shared-bounds transitions from a kind fixed at construction.
 */
package unnamed;

import androidx.compose.animation.SharedBoundsNode;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.ui.geometry.Rect;

public final class SpringSpecProvider implements BoundsSpringProvider {

    public final int kind;

    public SpringSpecProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final ComposableLambda2 createSpring(Rect initialState, Rect targetState) {
        // Kind 0 passes both bounds to SharedBoundsNode.c. Any other kind returns the shared
        // DefaultSpring and ignores the bounds.
        switch (kind) {
            case 0: {
                return SharedBoundsNode.c(initialState, targetState);
            }
            default: {
                return SharedTransitionScopeKt.DefaultSpring;
            }
        }
    }
}
