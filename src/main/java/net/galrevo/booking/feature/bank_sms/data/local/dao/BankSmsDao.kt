package net.galrevo.booking.feature.bank_sms.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import unnamed.BankSmsEntity
import unnamed.ChequeRecord
import unnamed.SmsConnection

/**
 * The bank SMS messages read from the phone (table SmsItem) and their links to bills and
 * income/expense records. The SQL is in BankSmsDao_Impl.
 */
@Dao
interface BankSmsDao {
    suspend fun insertSmsIgnore(smsList: List<BankSmsEntity>): List<Long>

    suspend fun resolveUnknownSmsTypes(
        unknownType: String,
        creditType: String,
        debitType: String,
        connectingId: String? = null,
    )

    suspend fun updateSmsConnection(smsId: String, connectingId: String, connectingType: String)

    @Transaction
    suspend fun updateSmsConnectionAndResolveUnknownSmsType(
        smsId: String,
        connectionId: String,
        connectionType: String,
        unknownType: String,
        creditType: String,
        debitType: String,
    ) {
        updateSmsConnection(smsId, connectionId, connectionType)
        resolveUnknownSmsTypes(unknownType, creditType, debitType, connectionId)
    }

    @Transaction
    suspend fun updateSmsConnections(connections: List<SmsConnection>) {
        connections.forEach { updateSmsConnection(it.smsId, it.smsConnectingId, it.smsConnectingType) }
    }

    suspend fun getConnectedSms(): List<SmsConnection>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSmsItem(smsList: List<BankSmsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSmsItem(sms: BankSmsEntity)

    suspend fun getInsertedSmsIds(): List<String>

    suspend fun getSmsConnectingIdBySmsId(smsIds: List<String>): List<SmsConnection>

    suspend fun updateSmsItem(
        smsId: String,
        smsBody: String,
        smsCredit: Long,
        smsType: String,
        smsBank: String,
        smsAddress: String,
        smsCreatedAt: String,
        smsCreatedAtMillis: Long,
    )

    /**
     * New messages are inserted; known ones get their text and amount updated while their
     * smsConnectingId and smsConnectingType stay as they are.
     */
    @Transaction
    suspend fun upsertSmsItemsPreservingConnections(smsList: List<BankSmsEntity>) {
        insertSmsIgnore(smsList)
        smsList.forEach {
            updateSmsItem(it.smsId, it.smsBody, it.smsCredit, it.smsType.name, it.smsBank, it.smsAddress, it.smsCreatedAt, it.smsCreatedAtMillis)
        }
    }

    fun getSmsSizeFlow(
        search: String,
        searchArabic: String,
        credit: Long?,
        hasBankFilter: Int,
        bankNames: List<String>,
    ): Flow<Int>

    fun getSmsPagingSource(
        search: String,
        searchArabic: String,
        credit: Long?,
        hasBankFilter: Int,
        bankNames: List<String>,
    ): PagingSource<Int, ChequeRecord>

    suspend fun getSmsCount(): Int

    fun getSmsBanksNameFlow(): Flow<List<String>>

    suspend fun getSmsWithConnectionById(smsId: String): ChequeRecord?
}
