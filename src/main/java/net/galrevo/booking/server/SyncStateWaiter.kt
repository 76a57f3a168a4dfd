/*
 * Collects every syncState emission into a SyncStatusCollector that settles resultDeferred, and
 * suspends for as long as collection lasts.
 */
package net.galrevo.booking.server

import kotlinx.coroutines.CompletableDeferred

internal class SyncStateWaiter(
    private val syncManager: SyncManager,
    private val resultDeferred: CompletableDeferred<Boolean>
) {
    suspend fun run() {
        syncManager.syncState.collect(SyncStatusCollector(resultDeferred))
    }
}
