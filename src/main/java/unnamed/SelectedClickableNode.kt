/*
 * Extends ClickableNode, passing every constructor argument straight through, and adds a selected
 * flag to the node's semantics.
 */
package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

/**
 * ClickableNode that also reports its selected state in semantics.
 */
class SelectedClickableNode(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    showRipple: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(interactionSource, indication, enabled, showRipple, onClickLabel, role, onClick) {

    /**
     * Read whenever semantics are applied; it defaults to false, so the node reports not selected
     * until this is set.
     */
    var selected: Boolean = false

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        // The labeled this is needed because, inside the receiver, a plain selected refers to the
        // semantics property.
        this.selected = this@SelectedClickableNode.selected
    }
}
