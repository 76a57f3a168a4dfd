/*
 * Modifier element that passes a LambdaDispatcher3 to a ChildSemanticsNode. create sets it on a
 * new node, and update swaps it in and invalidates semantics. Equality by identity of that object
 * decides whether the node gets updated.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.InspectorInfo

class ChildSemanticsElement(
    val properties: LambdaDispatcher3
) : ModifierNodeElement<ChildSemanticsNode>() {

    override fun InspectorInfo.inspectableProperties() {
        name = "childSemantics"
        properties["properties"] = this@ChildSemanticsElement.properties
    }

    override fun create() = ChildSemanticsNode().also {
        it.properties = properties
    }

    override fun update(node: ChildSemanticsNode) {
        node.properties = properties
        // Without invalidation the node would keep exposing semantics built from the previous
        // properties.
        node.invalidateSemantics()
    }

    /**
     * Reference equality means two distinct dispatchers always count as different and trigger
     * update.
     */
    override fun equals(other: Any?) = this === other ||
            (other is ChildSemanticsElement) &&
            this.properties === other.properties

    override fun hashCode() = properties.hashCode()
}
