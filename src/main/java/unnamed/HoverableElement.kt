/*
 * Compose modifier element that creates a HoverableNode bound to one hover interaction source and
 * keeps it in step when the element is replaced. Equality and hash depend on that source alone,
 * and update only touches the node when the source has changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class HoverableElement(
    private val interactionSource: HoverInteractionSource
) : ModifierNodeElement<HoverableNode>() {
    override fun create() = HoverableNode().also { node ->
        node.interactionSource = interactionSource
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoverableElement) return false
        return other.interactionSource == interactionSource
    }

    /**
     * Matches equals, which compares only the interaction source, so equal elements have equal
     * hashes.
     */
    override fun hashCode(): Int = interactionSource.hashCode() * 31

    override fun update(node: HoverableNode) {
        // When the source is unchanged the node is left as is, so its hover state carries over.
        if (node.interactionSource != interactionSource) {
            // Reset runs before the new source is assigned, while the node still holds the old
            // one.
            node.resetHoverState()
            node.interactionSource = interactionSource
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "hoverable"
        properties["interactionSource"] = interactionSource
        // The element has no enabled flag, so the inspector always reports it as enabled.
        properties["enabled"] = true
    }
}
