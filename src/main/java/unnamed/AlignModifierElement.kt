/*
 * Compose modifier element that creates an mw5 node holding the given FlowRowItems alignment, and
 * on later passes writes the new alignment into the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class AlignModifierElement(
    val alignment: FlowRowItems
) : ModifierNodeElement<mw5>() {

    override fun create() =
        mw5().apply {
            wrapped = alignment
        }

    override fun update(node: mw5) {
        node.wrapped = alignment
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "align"
        value = alignment
    }

    /**
     * Elements with equal alignments are equal, so Compose keeps the node and calls update rather
     * than create.
     */
    override fun equals(other: Any?) =
        this === other || (other as? AlignModifierElement)?.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
