/*
 * Describes a border of a given width, brush and shape as a modifier element backed by
 * BorderModifierNode. create builds a node from the three values, and update writes them into an
 * existing node. equals and hashCode compare all three. Inspector output always lists width and
 * shape. For a solid brush it also adds the colour as both a property and the main value.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class BorderElement(
    val width: Dp,
    val brush: BrushPainter,
    val shape: Shape
) : ModifierNodeElement<BorderModifierNode>() {
    override fun create(): BorderModifierNode {
        return BorderModifierNode(width, brush, shape)
    }

    override fun update(node: BorderModifierNode) {
        node.width = width
        node.brush = brush
        node.shape = shape
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Folds each field in with the multiplier 31. For example, field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "border"
        properties["width"] = width
        when (brush) {
            is SolidColor -> {
                properties["color"] = brush.value
                value = brush.value
            }
            else -> {
                properties["brush"] = brush
            }
        }
        properties["shape"] = shape
    }

    override fun toString(): String = "BorderModifierNodeElement(width=$width, brush=$brush, " +
        "shape=$shape)"
}
