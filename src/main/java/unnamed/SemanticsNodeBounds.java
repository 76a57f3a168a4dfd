/*
 * Pairs a Compose semantics node with its integer bounds rectangle, both fixed at construction and
 * not checked for null.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

public final class SemanticsNodeBounds {
    public final IntRect bounds;
    public final SemanticsNode node;

    public SemanticsNodeBounds(SemanticsNode semanticsNode, IntRect intRect) {
        this.node = semanticsNode;
        this.bounds = intRect;
    }
}
