/*
 * Supplies a Compose modifier element that draws an inner shadow of the given shape. create builds
 * a SimpleInnerShadowNode, and on later recompositions Compose reuses that node. Compose calls
 * update with a new element only when it is not equal to the previous one.
 */
package unnamed

import androidx.compose.ui.draw.SimpleInnerShadowNode
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * [ModifierNodeElement] for [SimpleInnerShadowNode].
 */
class InnerShadowElement(
    private val shape: Shape,
    private val shadow: Shadow
) : ModifierNodeElement<SimpleInnerShadowNode>() {

    override fun create(): SimpleInnerShadowNode {
        return SimpleInnerShadowNode(shape, shadow)
    }

    override fun update(node: SimpleInnerShadowNode) {
        node.update(shape, shadow)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "innerShadow"
        properties["shape"] = shape
        properties["innerShadow"] = shadow
    }

    /**
     * Compose uses equality to decide whether to call update, so shape and shadow must both take
     * part here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerShadowElement) return false
        if (shape != other.shape) return false
        if (shadow != other.shadow) return false
        return true
    }

    /**
     * Must stay consistent with equals by hashing the same two properties.
     */
    override fun hashCode(): Int {
        return shadow.hashCode() + shape.hashCode() * 31
    }

    override fun toString(): String {
        return "SimpleInnerShadowElement(shape=$shape, shadow=$shadow)"
    }
}
