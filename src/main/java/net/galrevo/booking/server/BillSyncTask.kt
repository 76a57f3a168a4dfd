/*
 * Fetches bills newer than a stored version, stores them in the bill table, and keeps the
 * manager's counters and per-entity sync state current. run reads the version, fetches, and marks
 * Bill at IntParamNode(50) once the call returns. It then throws on a non-successful code, adds to
 * the received count, and inserts through insertBills, which adds to the inserted count. Finally
 * it marks Bill as SyncStatusSuccess. The stored version only moves to SyncManager.latestOf the
 * batch's v values after a non-empty batch.
 */
package net.galrevo.booking.server

import kotlinx.coroutines.flow.update
import net.galrevo.booking.server.SyncManager.SyncEntity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BillDto
import unnamed.Count
import unnamed.IntParamNode
import unnamed.SyncStatusSuccess
import unnamed.toBillEntity

class BillSyncTask(private val manager: SyncManager) {
    suspend fun run(){
        val startTime = java.lang.System.currentTimeMillis()
        manager.loggerX.copyStrings("bills started")
        // With no stored version, "0" is sent as the starting version.
        val lastV = SharedPreferencesSettingFile.latestVersionForBills ?: "0"
        val response = manager.appRepository.fetchAllBills(lastV)
        manager.updateSyncState(SyncEntity.Bill, IntParamNode(50))
        val endTime = java.lang.System.currentTimeMillis()
        manager.loggerX.copyStrings("bills receive in ${endTime - startTime} miliseconds")
        // The exception leaves run with Bill still at IntParamNode(50) and neither counter
        // changed.
        if (!response.isSuccessful) {
            throw Exception("failed to fetch bills ${response.code()}")
        }
        manager.countStateFlow.update {
            Count(it.totalItems, it.receivedItems + (response.body()?.size ?: 0), it.insertedItems)
        }
        response.body()?.let { insertBills(manager, it) }
        manager.updateSyncState(SyncEntity.Bill, SyncStatusSuccess())

        // An empty batch returns here, so the stored version is kept and the next run starts from
        // the same point.
        response.body()!!.ifEmpty {
            return
        }
        SharedPreferencesSettingFile.latestVersionForBills = SyncManager.latestOf(response.body()!!.map { it.v.toString() })
        val endTime2 = java.lang.System.currentTimeMillis()
        manager.loggerX.copyStrings("bills inserted in ${endTime2 - endTime} miliseconds")



    }
    /**
     * The inserted count grows by the list size, for example by 3 for three DTOs, as counted
     * before the DAO call.
     */
    private fun insertBills(manager: SyncManager, billApi: List<BillDto>) : Unit {
        val bills = billApi.map {
            it.toBillEntity()
        }
        manager.appRepository.appDatabase.billDao().insertAll(bills)
        manager.countStateFlow.update {
            Count(it.totalItems, it.receivedItems, it.insertedItems + billApi.size)
        }
    }
}
