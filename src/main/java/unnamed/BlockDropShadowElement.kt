/*
 * Describes a drop-shadow modifier by a shape and a block. create builds a BlockDropShadowNode
 * from both, and update pushes them into an existing node. equals compares shape by value but
 * block by reference, so a new lambda instance counts as a change even when it has the same code.
 * hashCode combines both values with factor 31, and the inspector lists them under the name
 * dropShadow.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import java.util.Objects
import androidx.compose.ui.draw.BlockDropShadowNode
import androidx.compose.ui.node.ModifierNodeElement
import kotlin.jvm.functions.Function1

class BlockDropShadowElement(
    val shape: Shape,
    val block: Function1<*, *>
) : ModifierNodeElement<BlockDropShadowNode>() {
    override fun create(): BlockDropShadowNode {
        return BlockDropShadowNode(this.shape, this.block)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BlockDropShadowElement) {
            return false
        } else {
            val it = other
            return if (!Objects.equals(this.shape, it.shape)) {
                false
            } else {
                this.block === it.block
            }
        }
    }

    override fun hashCode(): Int {
        var result: Int = this.shape.hashCode()
        result = result * 31 + this.block.hashCode()
        return result
    }

    override fun inspectableProperties(ie: InspectorInfo) {
        ie.name = "dropShadow"
        val info: InspectorInfo = ie
        info.properties["shape"] = this.shape
        info.properties["block"] = this.block
    }

    override fun update(node: BlockDropShadowNode) {
        node.update(this.shape, this.block)
    }
}
