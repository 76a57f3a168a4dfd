package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that creates an [OnPlacedNode] holding the [onPlaced] callback. Two elements
 * are equal only when they hold the same callback instance.
 *
 * @param onPlaced The callback handed to the node.
 */
private class OnPlacedElement(val onPlaced: (LayoutCoordinates) -> Unit) :
    ModifierNodeElement<OnPlacedNode>() {
    override fun create(): OnPlacedNode = OnPlacedNode().also { node -> node.onPlaced = onPlaced }

    /**
     * Swaps the callback on the existing node instead of creating a new node.
     */
    override fun update(node: OnPlacedNode) {
        node.onPlaced = onPlaced
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onPlaced"
        properties["onPlaced"] = onPlaced
    }

    /**
     * Callbacks are compared by identity, so a new lambda instance makes the elements unequal and
     * triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPlacedElement) return false
        return onPlaced === other.onPlaced
    }

    override fun hashCode(): Int {
        return onPlaced.hashCode()
    }
}
