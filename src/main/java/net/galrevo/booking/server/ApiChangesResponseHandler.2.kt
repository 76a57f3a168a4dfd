package net.galrevo.booking.server

import androidx.room.withTransaction
import net.galrevo.booking.RoomDatabases.AppDatabase
import unnamed.ApiChangesResponse
import unnamed.SyncDataSource
import unnamed.SyncDependency

class ApiChangesResponseHandler(
    private val database: AppDatabase,
    private val syncManager: SyncManager,
    private val dataSource: SyncDataSource,
    dependency: SyncDependency?
) {
    // without changes a full sync is run instead
    suspend fun applyChanges(changes: ApiChangesResponse?) : Any {
        return changes?.let {
            // All changes go through one Room transaction, so a failure leaves none of them
            // applied.
            database.withTransaction {
                applyChangesTransaction(it)
            }
            // The result is true after applying changes. Otherwise it is whatever the full sync
            // reports.
            true
        } ?: syncManager.performSyncAndWaitForResult()
    }
}
