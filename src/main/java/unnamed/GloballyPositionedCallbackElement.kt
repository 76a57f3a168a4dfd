/*
 * Modifier element carrying a callback that takes LayoutCoordinates: create makes an s39 node with
 * the callback stored in c, and update writes the current callback into an existing node. Equality
 * is by callback identity, and the inspector lists the element as onGloballyPositioned.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class GloballyPositionedCallbackElement(
    val callback: (LayoutCoordinates) -> Unit
) : ModifierNodeElement<s39>() {

    override fun create() = s39().also {
        it.c = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GloballyPositionedCallbackElement) return false
        // Reference equality: two lambdas with the same body but created separately are unequal,
        // so a new lambda each time leads to update being called.
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun update(node: s39) {
        node.c = callback
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onGloballyPositioned"
        properties["onGloballyPositioned"] = callback
    }
}
