/*
 * Supplies a modifier element that creates a BlockGraphicsLayerModifier running block on the
 * graphics layer scope; update swaps the block into an existing node and calls
 * invalidateLayerBlock.
 */
package unnamed

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class GraphicsLayerElement(@JvmField val block: (GraphicsLayerScope.() -> Unit)) : ModifierNodeElement<BlockGraphicsLayerModifier>() {

    override fun create(): BlockGraphicsLayerModifier = BlockGraphicsLayerModifier(block)

    override fun update(node: BlockGraphicsLayerModifier) {
        node.layerBlock = block
        node.invalidateLayerBlock()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "graphicsLayer"
        properties["block"] = block
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is GraphicsLayerElement) return false
        // Equality is by reference of block, so passing a new lambda instance makes the element
        // unequal and leads Compose to call update.
        return block === other.block

    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
