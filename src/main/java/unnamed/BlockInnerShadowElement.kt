/*
 * Modifier element that creates a BlockInnerShadowNode from a shape and a block, and when the
 * element changes it passes the new pair to the existing node through update.
 */
package unnamed

import androidx.compose.ui.draw.BlockInnerShadowNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class BlockInnerShadowElement(
    val shape: Shape,
    val block: Function1<Any?, Unit>,
) : ModifierNodeElement<BlockInnerShadowNode>() {

    override fun create(): BlockInnerShadowNode = BlockInnerShadowNode(shape, block)

    /**
     * The shape is compared with equals but the block only by identity, so a new lambda instance
     * counts as a change even if it does the same thing.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) ||
            (other is BlockInnerShadowElement) &&
            shape == other.shape &&
            block === other.block

    override fun hashCode(): Int {
        val result = shape.hashCode()
        return result * 31 + block.hashCode()
    }

    /**
     * Exposes the element as innerShadow with both arguments for inspection tooling.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "innerShadow"
        properties["shape"] = shape
        properties["block"] = block
    }

    override fun update(node: BlockInnerShadowNode) {
        node.update(shape, block)
    }
}
