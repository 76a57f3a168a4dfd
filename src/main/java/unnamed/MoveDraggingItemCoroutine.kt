package unnamed

import sh.calvin.reorderable.ReorderableLazyCollectionState

/**
 * Moves the dragged item to the end of the list in the given direction.
 */
private suspend fun moveDraggingItemToEnd(
    state: ReorderableLazyCollectionState,
    direction: h1b
) {
    // The direction is passed through unchanged; the state performs the move.
    state.moveDraggingItemToEnd(direction)
}
