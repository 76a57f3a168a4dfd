/*
 * Describes a drop shadow as a Compose modifier element. create builds a node from the shape and
 * shadow, and update pushes new values into an existing node when the element changes.
 */
package unnamed

import androidx.compose.ui.draw.SimpleDropShadowNode
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element that draws a drop shadow based on shape and shadow
 *
 * @see SimpleDropShadowNode
 */
internal class DropShadowElement(
    private val shape: Shape,
    private val shadow: Shadow
) : ModifierNodeElement<SimpleDropShadowNode>() {
    override fun create(): SimpleDropShadowNode {
        return SimpleDropShadowNode(
            shape = shape,
            shadow = shadow
        )
    }

    /**
     * Equality on shape and shadow lets Compose tell whether a new element differs from the old
     * one and so needs update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropShadowElement) return false

        if (shape != other.shape) return false
        if (shadow != other.shadow) return false

        return true
    }

    /**
     * Combines the same two fields that equals checks, keeping equal elements at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = (31 * result) + shadow.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "dropShadow"
        properties["shape"] = shape
        properties["dropShadow"] = shadow
    }

    override fun toString(): String {
        return "SimpleDropShadowElement(shape=$shape, shadow=$shadow)"
    }

    override fun update(node: SimpleDropShadowNode) {
        node.update(shape, shadow)
    }
}
