/*
 * Connects an AnchoredDraggableState to nested scrolling along one axis, so a draggable container
 * and its scrolling child share gestures. Only drag deltas are forwarded to the state: negative
 * ones before the child scrolls, and any leftover after it. Flings end by settling the state at an
 * anchor. Each helper reads or builds values on the chosen axis only.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterialApi::class)
internal class AnchoredDraggableNestedScroll(
    private val anchoredDraggableState: AnchoredDraggableState<*>,
    private val orientation: Orientation = Orientation.Vertical
) : NestedScrollHandler {

    /**
     * Only negative drag deltas go to the state first; the child then gets whatever the state did
     * not consume. Vertically, available (3, -12) becomes -12, and if all of it is consumed this
     * returns (0, -12).
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.toFloat() < 0 && source == NestedScrollSource.Drag) {
            anchoredDraggableState.dispatchRawDelta(available.toFloat()).toOffset()
        } else {
            Offset.Zero
        }

    /**
     * Leftover drag deltas in either direction move the state after the child has scrolled.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset =
        if (source == NestedScrollSource.Drag) {
            anchoredDraggableState.dispatchRawDelta(available.toFloat()).toOffset()
        } else {
            Offset.Zero
        }

    /**
     * A negative fling settles the state while it sits above its lowest anchor, and the full
     * velocity is claimed, so the child gets no fling.
     */
    override suspend fun onPreFling(available: Velocity): Velocity =
        if (available.toFloat() < 0 &&
            anchoredDraggableState.requireOffset() > anchoredDraggableState.anchors.minAnchor()
        ) {
            anchoredDraggableState.settle(available.toFloat())
            available
        } else {
            Velocity.Zero
        }

    /**
     * Always settles with the leftover velocity and claims all of it.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        anchoredDraggableState.settle(available.toFloat())
        return available
    }

    private fun Velocity.toFloat() = if (orientation == Orientation.Horizontal) x else y

    private fun Offset.toFloat() = if (orientation == Orientation.Horizontal) x else y

    // The consumed delta lies on the orientation's axis only; the other axis stays zero.
    private fun Float.toOffset(): Offset = Offset(
        x = if (orientation == Orientation.Horizontal) this else 0f,
        y = if (orientation == Orientation.Vertical) this else 0f
    )

}
