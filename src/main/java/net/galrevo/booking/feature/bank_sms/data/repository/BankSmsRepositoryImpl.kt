/*
 * Keeps bank SMS records and their links to other records in a local database, and keeps those
 * links in step with a server. Reads for the UI come from DAO flows and a Pager, turned into
 * Result values or an empty page when building or collecting fails. Writes go to the DAO first and
 * are then sent to the server in chunks, keyed by a device id. A reconciliation guarded by a flag
 * in SharedPreferencesSettingFile pulls server links into the database, fills unknown SMS types,
 * pushes local links the server lacks, and only then sets the flag. Failures come back as typed
 * errors in Result instead of being thrown.
 */
package net.galrevo.booking.feature.bank_sms.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import net.galrevo.booking.feature.bank_sms.data.local.DeviceIdProvider
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao
import net.galrevo.booking.feature.bank_sms.data.mapper.BankSmsMapper
import net.galrevo.booking.feature.bank_sms.data.remote.BankSmsApi
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.PictureDownloadError
import unnamed.BankSmsConnection
import unnamed.BankSmsEntity
import unnamed.BankSmsQuery
import unnamed.ChequeRecord
import unnamed.DatabaseError
import unnamed.InvoiceDataSource
import unnamed.MissingDeviceIdException
import unnamed.NetworkError
import unnamed.ServerCallFailureException
import unnamed.SmsSizeError

class BankSmsRepositoryImpl @Inject constructor(
    private val bankSmsApi: BankSmsApi,
    private val deviceIdProvider: DeviceIdProvider,
    private val mapper: BankSmsMapper,
    private val bankSmsDao: BankSmsDao,
) : BaseApiResponse(),
    InvoiceDataSource {

    /**
     * Fetches this device's links from the server. A missing device id fails with
     * MissingDeviceIdException before any call, and a thrown exception becomes NetworkError.
     */
    private suspend fun getRemoteConnections(): Result<List<BankSmsConnection>> = try {
        val deviceId = deviceIdProvider.getDeviceId()
            ?: return Result.failure(MissingDeviceIdException())

        val response = safeApiCall { bankSmsApi.getBankSms(deviceId) }
        // Only a PictureDownloadError response counts as success here; any other response fails
        // with its message.
        if (response is PictureDownloadError) {
            // Null data becomes an empty list, and entries the mapper returns null for are dropped
            // rather than failing the whole result.
            val domains = (response.data ?: emptyList()).mapNotNull { mapper.toDomain(it) }
            Result.success(domains)
        } else {
            Result.failure(ServerCallFailureException(response.message))
        }
    } catch (throwable: Exception) {
        Result.failure(NetworkError(throwable))
    }

    /**
     * Success(true) when the table holds at least one row; a count of 0 gives false.
     */
    private suspend fun hasLocalSms(): Result<Boolean> = try {
        val smsCount = bankSmsDao.getSmsCount()
        Result.success(smsCount > 0)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    /**
     * Preference read and write failures are reported as DatabaseError, like DAO failures.
     */
    private fun isConnectionsSynced(): Result<Boolean> = try {
        Result.success(SharedPreferencesSettingFile.isBankSmsConnectionsSynced())
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    private fun markConnectionsSynced(): Result<Unit> = try {
        SharedPreferencesSettingFile.updateBankSmsConnectionsSynced(true)
        Result.success(Unit)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    /**
     * Fills types still marked UNKNOWN using the DEPOSIT and WITHDRAW values; what decides between
     * them lies in the DAO query.
     */
    private suspend fun resolveUnknownSmsTypes(): Result<Unit> = try {
        bankSmsDao.resolveUnknownSmsTypes(
            unknownType = "UNKNOWN",
            creditType = "DEPOSIT",
            debitType = "WITHDRAW",
        )
        Result.success(Unit)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    private suspend fun submitConnections(connections: List<BankSmsConnection>): Result<Unit> = try {
        val deviceId = deviceIdProvider.getDeviceId()
            ?: return Result.failure(MissingDeviceIdException())
        // Connections the mapper cannot turn into a DTO are skipped; if none remain, no request is
        // made and the result is success.
        val dtos = connections.mapNotNull { mapper.toDto(it) }
        if (dtos.isEmpty()) return Result.success(Unit)

        // Every chunk is sent; only the first failure message is reported.
        var firstError: String? = null
        // Requests go one after another, INSERT_CHUNK_SIZE at a time: 250 DTOs give three calls of
        // 100, 100 and 50. A failed chunk does not stop later chunks, so a failure result can
        // follow data that the server partly stored.
        dtos.chunked(INSERT_CHUNK_SIZE).forEach { chunk ->
            val response = safeApiCall { bankSmsApi.submitBankSms(deviceId, chunk) }
            if (response !is PictureDownloadError && firstError == null) {
                firstError = response.message
            }
        }
        val error = firstError
        if (error != null) {
            Result.failure(ServerCallFailureException(error))
        } else Result.success(Unit)
    } catch (throwable: Exception) {
        Result.failure(NetworkError(throwable))
    }

    /**
     * Writes server-side links into local rows without calling the server.
     */
    private suspend fun updateSmsConnections(connections: List<BankSmsConnection>): Result<Unit> = try {
        val queryModels = connections.map { mapper.toQueryModel(it) }
        bankSmsDao.updateSmsConnections(queryModels)
        Result.success(Unit)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    override suspend fun getLocalConnectedSmsList(): Result<List<BankSmsConnection>> = try {
        val entities = bankSmsDao.getConnectedSms()
        val domains = entities.mapNotNull { mapper.toDomain(it) }
        Result.success(domains)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    /**
     * The outer catch only covers errors while building the flow. Errors raised while collecting
     * are turned by the catch operator into one failure item, after which the flow completes.
     */
    override fun getSmsBanksNameFlow(): Flow<Result<List<String>>> = try {
        bankSmsDao.getSmsBanksNameFlow()
            .map { Result.success(it) as Result<List<String>> }
            .catch { emit(Result.failure(DatabaseError(it))) }
    } catch (throwable: Exception) {
        flowOf(
            Result.failure<List<String>>(DatabaseError(throwable)),
        )
    }

    override fun getSmsPagingData(query: BankSmsQuery, pageSize: Int): Flow<PagingData<ChequeRecord>> = try {
        val params = mapper.toBankSmsDaoParams(query)
        // The factory lambda runs each time paging is invalidated and builds a new PagingSource,
        // while params are computed once per call of this method.
        Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                bankSmsDao.getSmsPagingSource(
                    search = params.search,
                    searchArabic = params.searchArabic,
                    credit = params.credit,
                    hasBankFilter = params.hasBankFilter,
                    bankNames = params.banksName,
                )
            },
        ).flow
    } catch (throwable: Exception) {
        // Building failures surface as an empty list rather than as an error.
        flowOf(PagingData.empty())
    }

    /**
     * Counts with the same filters as getSmsPagingData, so the two agree for the same query;
     * failures use SmsSizeError instead of DatabaseError.
     */
    override fun getSmsSizeFlow(query: BankSmsQuery): Flow<Result<Int>> = try {
        val params = mapper.toBankSmsDaoParams(query)
        bankSmsDao.getSmsSizeFlow(
            search = params.search,
            searchArabic = params.searchArabic,
            credit = params.credit,
            hasBankFilter = params.hasBankFilter,
            bankNames = params.banksName,
        ).map { Result.success(it) as Result<Int> }
            .catch { emit(Result.failure(SmsSizeError(it))) }
    } catch (throwable: Exception) {
        flowOf(
            Result.failure<Int>(SmsSizeError(throwable)),
        )
    }

    override suspend fun getSmsWithConnection(smsId: String): Result<ChequeRecord?> = try {
        val entity = bankSmsDao.getSmsWithConnectionById(smsId)
        Result.success(entity)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    /**
     * Returns true only when a last SMS id is stored and the table is empty, in which case the id
     * is cleared; a blank stored id or any row gives false without changes.
     */
    override suspend fun resetLastBankSmsIdIfTableIsEmpty(): Result<Boolean> = try {
        val hasConnections = SharedPreferencesSettingFile.getLastBankSmsId().isNotBlank()
        if (!hasConnections) {
            Result.success(false)
        } else {
            val smsCount = bankSmsDao.getSmsCount()
            if (smsCount > 0) {
                Result.success(false)
            } else {
                SharedPreferencesSettingFile.updateLastBankSmsId("")
                Result.success(true)
            }
        }
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    /**
     * Saves one link locally, filling an unknown type in the same DAO call, and then sends that
     * link to the server.
     */
    override suspend fun saveSmsConnectionAndSync(
        smsId: String,
        connectingId: String,
        connectingType: BankSmsConnectingType,
    ): Result<Unit> {
        try {
            bankSmsDao.updateSmsConnectionAndResolveUnknownSmsType(
                smsId = smsId,
                connectionId = connectingId,
                connectionType = connectingType.name,
                unknownType = "UNKNOWN",
                creditType = "DEPOSIT",
                debitType = "WITHDRAW",
            )
        } catch (throwable: Exception) {
            // A failed local write returns at once, so nothing is sent. A server failure after
            // this point leaves the local change in place.
            return Result.failure(DatabaseError(throwable))
        }
        return submitConnections(
            listOf(
                BankSmsConnection(
                    smsId = smsId,
                    connectingId = connectingId,
                    connectingType = connectingType,
                ),
            ),
        )
    }

    /**
     * Each step returns its first failure without setting the synced flag, so a later call repeats
     * the whole pass.
     */
    override suspend fun syncLocalAndRemoteConnections(): Result<Unit> {
        val isSynced = isConnectionsSynced().getOrElse { return Result.failure(it) }
        // Once the flag is set, nothing is read or fetched.
        if (isSynced) return Result.success(Unit)

        val smsExist = hasLocalSms().getOrElse { return Result.failure(it) }
        // With no local SMS rows there is nothing to link, so the flag stays unset and a later
        // call checks again.
        if (!smsExist) return Result.success(Unit)

        val remoteConnections = getRemoteConnections().getOrElse { return Result.failure(it) }
        // Local links are read before the pull below, so links just pulled from the server are not
        // pushed back.
        val localConnected = getLocalConnectedSmsList().getOrElse { return Result.failure(it) }

        // Pull remote connections missing locally, then push local ones missing remotely.
        val localIds = localConnected.mapTo(LinkedHashSet()) { it.smsId }
        // Example: remote links for a and b, local links for b and c; a is written locally, then c
        // is sent to the server.
        val missingRemote = remoteConnections.filter { it.smsId !in localIds }
        if (missingRemote.isNotEmpty()) {
            updateSmsConnections(missingRemote).getOrElse { return Result.failure(it) }
        }

        // Runs even when nothing was pulled, so types for links already stored are filled as well.
        resolveUnknownSmsTypes().getOrElse { return Result.failure(it) }

        val remoteIds = remoteConnections.mapTo(LinkedHashSet()) { it.smsId }
        val localNotInRemote = localConnected.filter { it.smsId !in remoteIds }
        // The flag is set only after the pull, the type fill and any push have succeeded.
        if (localNotInRemote.isEmpty()) return markConnectionsSynced()

        submitConnections(localNotInRemote).getOrElse { return Result.failure(it) }
        return markConnectionsSynced()
    }

    /**
     * Passes the list straight to the DAO; keeping existing links is up to that query.
     */
    override suspend fun upsertSmsItemsPreservingConnections(
        smsList: List<BankSmsEntity>,
    ): Result<Unit> = try {
        bankSmsDao.upsertSmsItemsPreservingConnections(smsList)
        Result.success(Unit)
    } catch (throwable: Exception) {
        Result.failure(DatabaseError(throwable))
    }

    private companion object {
        /**
         * Upper bound on DTOs per submit request.
         */
        const val INSERT_CHUNK_SIZE = 100
    }
}
