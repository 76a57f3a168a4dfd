/*
 * Modifier element that clears its descendants' semantics and sets replacement properties through
 * a caller-supplied block, without merging descendants. create builds a node with the same flags,
 * and update only swaps the block into an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.addSemanticsPropertiesFrom
import androidx.compose.ui.platform.InspectorInfo

class ClearAndSetSemanticsElement(
    val configBlock: (SemanticsPropertyReceiver) -> Unit
) : ModifierNodeElement<ClearAndSetSemanticsNode>(), SemanticsModifier {
    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = false
            isClearingSemantics = true
            // The block runs after the flags are set, so its properties land in an already
            // clearing configuration.
            configBlock(this)
        }

    override fun create() = ClearAndSetSemanticsNode(
        mergeDescendants = false,
        shouldClearDescendantSemantics = true,
        configBlock = configBlock,
    )

    override fun update(node: ClearAndSetSemanticsNode) {
        node.configBlock = configBlock
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "clearAndSetSemantics"
        addSemanticsPropertiesFrom(this@ClearAndSetSemanticsElement.semanticsConfiguration)
    }

    override fun hashCode(): Int = configBlock.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearAndSetSemanticsElement) return false

        // Equality is by identity of the block, so a new lambda instance counts as a different
        // element and leads to update being called.
        return configBlock === other.configBlock
    }
}
