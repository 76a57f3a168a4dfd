/*
 * Modifier element that binds a text field's platform input service adapter, field state and
 * selection manager to a LegacyAdaptingPlatformTextInputModifierNode. Compose builds the node once
 * from the three values. On later recompositions it compares the new element with the old one
 * through equals, and when any value differs, update pushes all three into the existing node
 * instead of building a new one. hashCode mixes the same three values, so elements that are equal
 * always hash alike.
 */
package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class LegacyAdaptingPlatformTextInputElement(
    val serviceAdapter: LegacyPlatformTextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputModifierNode>() {
    override fun create(): LegacyAdaptingPlatformTextInputModifierNode =
        LegacyAdaptingPlatformTextInputModifierNode(
            serviceAdapter, legacyTextFieldState, textFieldSelectionManager
        )

    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // All three setters run even when only one value changed, so the node always holds the
        // full current set.
        node.setServiceAdapter(serviceAdapter)
        node.setLegacyTextFieldState(legacyTextFieldState)
        node.setTextFieldSelectionManager(textFieldSelectionManager)
    }

    override fun InspectorInfo.inspectableProperties() { /* Nothing to inspect. */
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputElement) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        // Example: hashes 1, 2 and 3 give (31*1+2)*31+3 = 1026.
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager" +
                ")"
}
