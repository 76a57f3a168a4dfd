/*
 * Describes the core node of a text field for Compose. create builds the node from the eleven
 * properties, and update pushes the same values into an existing node. Compose compares elements
 * with equals to decide whether to call update, so equals and hashCode must cover exactly the
 * properties that create and update pass. The inspector receives no properties.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Each constructor value is passed unchanged to the node. platformSelectionBehaviors is the only
 * nullable one.
 */
class TextFieldCoreModifier(
    val isFocused: Boolean,
    val isDragHovered: Boolean,
    val textLayoutState: TextLayoutState,
    val textFieldState: TransformedTextFieldState,
    val textFieldSelectionState: TextFieldSelectionState,
    val cursorBrush: Brush,
    val writeable: Boolean,
    val scrollState: ScrollState,
    val orientation: Orientation,
    val toolbarRequester: ToolbarRequester,
    val platformSelectionBehaviors: iq9?,
) : ModifierNodeElement<TextFieldCoreModifierNode>() {
    /**
     * Called when the modifier is first applied. It passes every property, so the node starts with
     * the element's full state.
     */
    override fun create(): TextFieldCoreModifierNode {
        return TextFieldCoreModifierNode(
            isFocused = isFocused,
            isDragHovered = isDragHovered,
            textLayoutState = textLayoutState,
            textFieldState = textFieldState,
            textFieldSelectionState = textFieldSelectionState,
            cursorBrush = cursorBrush,
            writeable = writeable,
            scrollState = scrollState,
            orientation = orientation,
            toolbarRequester = toolbarRequester,
            platformSelectionBehaviors = platformSelectionBehaviors,
        )
    }

    /**
     * Reuses the existing node rather than building a new one, handing it all eleven current
     * values. It runs when the new element is not equal to the previous one.
     */
    override fun update(node: TextFieldCoreModifierNode) {
        node.updateNode(
            isFocused = isFocused,
            isDragHovered = isDragHovered,
            textLayoutState = textLayoutState,
            textFieldState = textFieldState,
            textFieldSelectionState = textFieldSelectionState,
            cursorBrush = cursorBrush,
            writeable = writeable,
            scrollState = scrollState,
            orientation = orientation,
            toolbarRequester = toolbarRequester,
            platformSelectionBehaviors = platformSelectionBehaviors,
        )
    }

    /**
     * Left empty, so tools that inspect layouts show no properties for this modifier.
     */
    override fun InspectorInfo.inspectableProperties() {}

    /**
     * Checks the same eleven properties that create and update pass. A property left out here
     * would not trigger update when only it changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextFieldCoreModifier) return false

        if (isFocused != other.isFocused) return false
        if (isDragHovered != other.isDragHovered) return false
        if (textLayoutState != other.textLayoutState) return false
        if (textFieldState != other.textFieldState) return false
        if (textFieldSelectionState != other.textFieldSelectionState) return false
        if (cursorBrush != other.cursorBrush) return false
        if (writeable != other.writeable) return false
        if (scrollState != other.scrollState) return false
        if (orientation != other.orientation) return false
        if (toolbarRequester != other.toolbarRequester) return false
        if (platformSelectionBehaviors != other.platformSelectionBehaviors) return false

        return true
    }

    /**
     * Folds all eleven properties in the same order as equals, so equal elements get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isFocused.hashCode()
        result = 31 * result + isDragHovered.hashCode()
        result = 31 * result + textLayoutState.hashCode()
        result = 31 * result + textFieldState.hashCode()
        result = 31 * result + textFieldSelectionState.hashCode()
        result = 31 * result + cursorBrush.hashCode()
        result = 31 * result + writeable.hashCode()
        result = 31 * result + scrollState.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + toolbarRequester.hashCode()
        // When platformSelectionBehaviors is null, it adds 0.
        result = 31 * result + (platformSelectionBehaviors?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name, in constructor order.
     */
    override fun toString(): String {
        return "TextFieldCoreModifier(" +
            "isFocused=$isFocused, " +
            "isDragHovered=$isDragHovered, " +
            "textLayoutState=$textLayoutState, " +
            "textFieldState=$textFieldState, " +
            "textFieldSelectionState=$textFieldSelectionState, " +
            "cursorBrush=$cursorBrush, " +
            "writeable=$writeable, " +
            "scrollState=$scrollState, " +
            "orientation=$orientation, " +
            "toolbarRequester=$toolbarRequester, " +
            "platformSelectionBehaviors=$platformSelectionBehaviors" +
            ")"
    }
}
