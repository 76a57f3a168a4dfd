/*
 * Builds and updates a ContextMenuDataNode that holds a callback taking two Int values. On
 * creation, the node gets the callback and delegates to a ContextMenuDataDelegate wrapping a
 * TextChangeListener bound to that node. Later updates only replace the callback.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

internal class ContextMenuDataElement(
    val block: (Int, Int) -> Unit
) : ModifierNodeElement<ContextMenuDataNode>() {

    override fun create(): ContextMenuDataNode {
        return ContextMenuDataNode().also {
            it.block = block
            // The delegate is attached only in create, so after update the listener still refers
            // to the same node, which now holds the new block.
            it.delegate(ContextMenuDataDelegate(TextChangeListener(it)))
        }
    }

    override fun update(node: ContextMenuDataNode) {
        node.block = block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuDataElement) return false

        // This compares by reference, so two distinct lambda instances never count as equal and
        // lead to update.
        if (block !== other.block) return false

        return true
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "addTextContextMenuDataComponentsWithResources"
        properties["builder"] = block
    }
}
