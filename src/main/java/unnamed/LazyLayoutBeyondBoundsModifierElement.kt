/*
 * Modifier element that hands the beyond-bounds state, its info, the reverse flag and the drag
 * controller to its node. It sets them on a fresh node in create and reassigns them in update.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.c
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private data class LazyLayoutBeyondBoundsModifierElement(
    private val state: LazyBeyondBoundsState,
    private val beyondBoundsInfo: LazyLayoutBeyondBoundsInfo,
    private val reverse: Boolean,
    private val scrollState: DragController,
) : ModifierNodeElement<c>() {
    override fun create(): c =
        c().apply {
            c = state
            d = beyondBoundsInfo
            n = reverse
            v = scrollState
        }

    /**
     * Compose reuses the existing node and calls this when the new element is unequal to the old
     * one. As a data class, equality spans all four properties, so any change rewrites every
     * field.
     */
    override fun update(node: c) {
        node.c = state
        node.d = beyondBoundsInfo
        node.n = reverse
        node.v = scrollState
    }

    override fun InspectorInfo.inspectableProperties() {}
}
