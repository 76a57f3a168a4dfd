/*
 * Wraps an alignment as a modifier element: create builds an AlignNode and copies the alignment
 * in, update copies it into an existing node, and equals and hashCode depend only on the
 * alignment.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

class AlignElement(
    val alignment: Alignment
) : ModifierNodeElement<AlignNode>() {
    override fun create(): AlignNode {
        return AlignNode().also {
            it.alignment = alignment
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "align"
        value = alignment
    }

    override fun update(node: AlignNode) {
        node.alignment = alignment
    }

    override fun hashCode(): Int {
        return alignment.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val o = other as? AlignElement ?: return false
        return alignment == o.alignment
    }
}
