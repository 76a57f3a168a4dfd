/*
 * Turns each sync-state map into one result. It gives true when every entity reports
 * SyncStatusSuccess, false when any reports SemaphoreMarker or SyncStatusOffline, and nothing for
 * other mixes. The deferred is completed at most once, so later maps cannot change an answer
 * already given.
 */
package net.galrevo.booking.server

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.server.SyncManager.SyncEntity
import unnamed.ParamNode
import unnamed.SemaphoreMarker
import unnamed.SyncStatusOffline
import unnamed.SyncStatusSuccess

internal class SyncStatusCollector(
    private val resultDeferred: CompletableDeferred<Boolean>
) : FlowCollector<Map<SyncEntity, ParamNode>> {
    override suspend fun emit(syncState: Map<SyncEntity, ParamNode>) {
        // An empty map passes all, so it completes with true.
        if (syncState.all { it.value is SyncStatusSuccess }) {
            if (resultDeferred.isCompleted.not()) {
                resultDeferred.complete(true)
            }
            return
        }

        if (syncState.any { it.value is SemaphoreMarker || it.value is SyncStatusOffline }) {
            if (resultDeferred.isCompleted.not()) {
                resultDeferred.complete(false)
            }
            return
        }

    }


}
