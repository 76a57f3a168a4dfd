/*
 * Modifier element that creates a FocusableNode for an interaction source and, on update, hands
 * the new source to the existing node. Equality and hashCode depend only on the interaction
 * source, and a null source hashes to 0. The inspector output always reports enabled as true.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element to create and update [FocusableNode]
 */
private class FocusableElement(
    private val interactionSource: MutableInteractionSource?
) : ModifierNodeElement<FocusableNode>() {
    override fun create() =
        FocusableNode(interactionSource)

    override fun update(node: FocusableNode) {
        node.updateInteractionSource(interactionSource)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusable"
        properties["enabled"] = true
        properties["interactionSource"] = interactionSource
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusableElement) return false
        return interactionSource == other.interactionSource
    }

    override fun hashCode() = interactionSource.hashCode()
}
