/*
 * Compose modifier element that attaches a layoutId to a LayoutIdNode. The node gets the id when
 * it is created and again on each update. Equality and hash use only layoutId, so an equal id lets
 * Compose keep the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class LayoutIdElement(
    val layoutId: Any
) : ModifierNodeElement<LayoutIdNode>() {
    override fun create() = LayoutIdNode().also { it.layoutId = layoutId }

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "layoutId"
        value = layoutId
    }

    override fun equals(other: Any?) = other is LayoutIdElement &&
            layoutId == other.layoutId

    override fun hashCode() = layoutId.hashCode()

    override fun toString(): String {
        return "LayoutIdElement(layoutId=$layoutId)"
    }
}
