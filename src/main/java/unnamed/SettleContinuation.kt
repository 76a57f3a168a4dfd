/*
 * Suspends on the list state's settle call with 0 and 0f, returning its result.
 */
package unnamed

import sh.calvin.reorderable.ReorderableListState

internal suspend fun ReorderableListState.settleContinuation(): Any? =
    this@settleContinuation.settle(0, 0f)
