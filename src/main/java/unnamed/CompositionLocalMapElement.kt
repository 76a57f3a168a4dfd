/*
 * Modifier element that injects a CompositionLocalMap into a node. create builds a
 * CompositionLocalMapNode holding the map, and update copies the map onto both the node and the
 * node's layout node. Equality and hash depend only on the map, so two elements with equal maps
 * count as the same element.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.InspectorInfo

class CompositionLocalMapElement(
    val compositionLocalMap: CompositionLocalMap
) : ModifierNodeElement<CompositionLocalMapNode>() {

    override fun create(): CompositionLocalMapNode {
        val localMapNode = CompositionLocalMapNode()
        localMapNode.compositionLocalMap = compositionLocalMap
        return localMapNode
    }

    override fun equals(obj: Any?): Boolean {
        return obj is CompositionLocalMapElement &&
            obj.compositionLocalMap == compositionLocalMap
    }

    override fun hashCode(): Int {
        return compositionLocalMap.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = "<Injected CompositionLocalMap>"
    }

    override fun update(node: CompositionLocalMapNode) {
        val localMapNode = node
        localMapNode.compositionLocalMap = compositionLocalMap
        localMapNode.requireLayoutNode().compositionLocalMap = compositionLocalMap
    }
}
