/*
 * Compose modifier element that creates a KeyEventModifierNode, copies the two optional key
 * handlers into it, and replaces them on update. Equality compares the handlers by reference, so a
 * newly allocated lambda makes the element unequal and leads Compose to call update.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class KeyEventModifierElement(
    private val onKeyEvent: ((KeyEvent) -> Boolean)?,
    private val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?
) : ModifierNodeElement<KeyEventModifierNode>() {
    override fun create() = KeyEventModifierNode().also {
        it.onKeyEvent = onKeyEvent
        it.onPreviewKeyEvent = onPreviewKeyEvent
    }

    override fun update(node: KeyEventModifierNode) {
        node.onKeyEvent = onKeyEvent
        node.onPreviewKeyEvent = onPreviewKeyEvent
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? KeyEventModifierElement ?: return false
        return onKeyEvent === otherModifier.onKeyEvent &&
            onPreviewKeyEvent === otherModifier.onPreviewKeyEvent
    }

    override fun hashCode(): Int {
        // A null handler hashes to 0 through Kotlin's nullable hashCode.
        var result = onKeyEvent.hashCode()
        result = 31 * result + onPreviewKeyEvent.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        onKeyEvent?.let {
            name = "onKeyEvent"
            properties["onKeyEvent"] = it
        }
        onPreviewKeyEvent?.let {
            // When both handlers are set, this overwrites the name, so the inspector shows
            // onPreviewKeyEvent while both properties are still listed.
            name = "onPreviewKeyEvent"
            properties["onPreviewKeyEvent"] = it
        }
    }
}
