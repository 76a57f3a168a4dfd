/*
 * Placement callback that lays out an AndroidViewHolder to match its LayoutNode. When invoked with
 * a PlacementScope, it ignores the scope, calls layoutAccordingTo with the captured holder and
 * node, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.AndroidViewHolder_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHolderPlacement extends Lambda implements Function1 {
    public final AndroidViewHolder holder;
    public final LayoutNode node;

    public ViewHolderPlacement(AndroidViewHolder androidViewHolder, LayoutNode layoutNode) {
        // Arity 1, passed to Lambda, matches the single receiver of Function1.
        super(1);
        this.holder = androidViewHolder;
        this.node = layoutNode;
    }

    @Override
    public final Object invoke(Object receiver) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) receiver;
        AndroidViewHolder_androidKt.layoutAccordingTo(this.holder, this.node);
        return Unit.INSTANCE;
    }
}
