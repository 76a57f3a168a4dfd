package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Collects the interactions of [interactionSource] into [list]; [kind] selects
 * how the collector handles each interaction.
 */
private suspend fun collectToSnapshotList(
    interactionSource: InteractionSource,
    list: SnapshotStateList<*>,
    kind: Int
) {
    // collect suspends until the interaction flow ends or the calling coroutine is cancelled.
    interactionSource.interactions.collect(SnapshotListCollector(list, kind))
}
