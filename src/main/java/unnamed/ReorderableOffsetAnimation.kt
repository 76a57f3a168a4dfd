/*
 * Moves one item's offset in a reorderable list, either at once by a relative amount or animated
 * to an absolute value.
 */
package unnamed

import sh.calvin.reorderable.ReorderableListState
import sh.calvin.reorderable.animationSpec

suspend fun snapItemOffset(
    state: ReorderableListState,
    index: Int,
    offset: Float,
) {
    state.itemOffsets[index].let {
        // Adds the offset to the current target, so 10 on a target of 30 snaps to 40.
        it.snapTo(it.targetValue + offset)
    }
}

suspend fun animateItemOffset(
    state: ReorderableListState,
    index: Int,
    offset: Float,
) {
    // Unlike snapItemOffset, the offset here is the final position rather than a delta.
    state.itemOffsets[index].animateTo(offset, animationSpec = animationSpec)
}
