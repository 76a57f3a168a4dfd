/*
 * Describes a text field's decorator node for Compose. create builds a
 * TextFieldDecoratorModifierNode from the twelve values. When a new element replaces an unequal
 * one, update pushes the same values into the existing node instead of building another. equals
 * and hashCode cover all twelve values, so Compose calls update only when at least one of them
 * differs. Nothing is reported to the layout inspector.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * All twelve values are stored so that the same set can be handed to create, update, equals and
 * hashCode.
 */
internal class TextFieldDecoratorModifier(
    val textFieldState: TransformedTextFieldState,
    val textLayoutState: TextLayoutState,
    val textFieldSelectionState: TextFieldSelectionState,
    val filter: InputTransformation?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActionHandler: KeyboardActionHandler?,
    val singleLine: Boolean,
    val interactionSource: MutableInteractionSource,
    val isPassword: Boolean,
    val stylusHandwritingTrigger: MutableSharedFlow<Unit>?,
) : ModifierNodeElement<TextFieldDecoratorModifierNode>() {

    /**
     * The arguments are positional and several share a type, such as the four booleans, so an
     * order that differs from the node's parameter list can compile while mixing values up.
     */
    override fun create() = TextFieldDecoratorModifierNode(
        textFieldState, textLayoutState,
        textFieldSelectionState, filter,
        enabled, readOnly, keyboardOptions,
        keyboardActionHandler, singleLine,
        interactionSource, isPassword,
        stylusHandwritingTrigger
    )

    /**
     * Must pass the values in the same order as create, so a reused node ends up in the same state
     * as a new one.
     */
    override fun update(node: TextFieldDecoratorModifierNode) = node.updateNode(
        textFieldState, textLayoutState, textFieldSelectionState, filter, enabled, readOnly,
        keyboardOptions, keyboardActionHandler, singleLine, interactionSource, isPassword,
        stylusHandwritingTrigger
    )

    /**
     * Left empty, so inspector tools show no properties for this element.
     */
    override fun InspectorInfo.inspectableProperties() {}

    /**
     * Each state holder and handler is compared with its own equals, so two elements built from
     * the same objects compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldDecoratorModifier) return false

        if (textFieldState != other.textFieldState) return false
        if (textLayoutState != other.textLayoutState) return false
        if (textFieldSelectionState != other.textFieldSelectionState) return false
        if (filter != other.filter) return false
        if (enabled != other.enabled) return false
        if (readOnly != other.readOnly) return false
        if (keyboardOptions != other.keyboardOptions) return false
        if (keyboardActionHandler != other.keyboardActionHandler) return false
        if (singleLine != other.singleLine) return false
        if (interactionSource != other.interactionSource) return false
        if (isPassword != other.isPassword) return false
        if (stylusHandwritingTrigger != other.stylusHandwritingTrigger) return false

        return true
    }

    /**
     * Hashes every field compared in equals, keeping equal elements on equal hashes; the nullable
     * filter, keyboardActionHandler and stylusHandwritingTrigger count as 0 when null.
     */
    override fun hashCode(): Int {
        var result = textFieldState.hashCode()
        result = 31 * result + textLayoutState.hashCode()
        result = 31 * result + textFieldSelectionState.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + (keyboardActionHandler?.hashCode() ?: 0)
        result = 31 * result + singleLine.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + (stylusHandwritingTrigger?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all twelve values by property name.
     */
    override fun toString(): String {
        return "TextFieldDecoratorModifier(" +
                "textFieldState=$textFieldState, " +
                "textLayoutState=$textLayoutState, " +
                "textFieldSelectionState=$textFieldSelectionState, " +
                "filter=$filter, " +
                "enabled=$enabled, " +
                "readOnly=$readOnly, " +
                "keyboardOptions=$keyboardOptions, " +
                "keyboardActionHandler=$keyboardActionHandler, " +
                "singleLine=$singleLine, " +
                "interactionSource=$interactionSource, " +
                "isPassword=$isPassword, " +
                "stylusHandwritingTrigger=$stylusHandwritingTrigger)"
    }
}
