/*
 * Supplies Compose with a modifier element that creates an OnSizeChangedNode holding the callback
 * and, when the modifier is updated, hands the callback to the existing node. Equality and hash
 * depend only on the callback's identity, so a new lambda instance counts as a change.
 */
package unnamed

import androidx.compose.ui.layout.OnSizeChangedNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntSize

internal class OnSizeChangedElement(
    val callback: (IntSize) -> Unit
) : ModifierNodeElement<OnSizeChangedNode>() {
    override fun create(): OnSizeChangedNode {
        return OnSizeChangedNode(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OnSizeChangedElement) return false

        if (callback !== other.callback) return false

        return true
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onSizeChanged"
        properties["onSizeChanged"] = callback
    }

    override fun update(node: OnSizeChangedNode) {
        node.update(callback)
    }
}
