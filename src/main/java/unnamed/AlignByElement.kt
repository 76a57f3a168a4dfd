/*
 * Builds and refreshes an AlignByNode holding the alignment block: create sets the block on a new
 * node and update swaps it into the existing one. Equality compares the block by identity, so a
 * new lambda instance counts as a change.
 */
package unnamed

import androidx.compose.ui.layout.Measured
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that aligns using a provided alignment block.
 */
class AlignByElement(
    val alignBlock: (Measured) -> Int
) : ModifierNodeElement<AlignByNode>() {

    override fun create(): AlignByNode = AlignByNode().apply { block = alignBlock }

    override fun update(node: AlignByNode) {
        node.block = alignBlock
    }

    override fun hashCode(): Int = alignBlock.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignByElement) return false
        // Two elements holding equal but distinct lambda instances are unequal, so the node gets
        // updated.
        return alignBlock === other.alignBlock
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "alignBy"
        value = alignBlock
    }
}
