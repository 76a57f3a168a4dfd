/*
 * Builds and refreshes an AlignByNode for a Compose modifier chain. create makes a node that
 * carries the AlignByLine. update writes a new element's alignment into the existing node, and
 * Compose calls it only when equals reports that the two elements differ.
 */
package unnamed

import java.util.Objects
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class AlignByElement2(
    val alignment: AlignByLine,
) : ModifierNodeElement<AlignByNode>() {
    override fun create(): AlignByNode {
        val node = AlignByNode()
        node.alignment = alignment
        return node
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "alignBy"
        value = alignment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element =
            other as? AlignByElement2 ?: return false
        return Objects.equals(alignment, element.alignment)
    }

    override fun hashCode(): Int = this.alignment.hashCode()

    override fun update(node: AlignByNode) {
        node.alignment = alignment
    }
}
