/*
 * Handles income and expense records by sending every write to the remote API and reading lists,
 * summaries and details from the local DAO. Create, update and delete each send a request with
 * idempotencyKey set to true and pass the response's changes to ApiChangesApplier. A result is
 * mapped into an ExpenseRecord only after those changes are applied. Every method turns a thrown
 * exception into a failure Result or empty paging data instead of letting it escape.
 */
package net.galrevo.booking.feature.income_expense.records.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.galrevo.booking.compose.components.datepicker.jalaliToIsoUtc
import net.galrevo.booking.feature.income_expense.records.data.remote.IncomeExpenseRecordApi
import net.galrevo.booking.server.ApiChangesApplier
import net.galrevo.booking.utilModule.cleanPhotos
import net.galrevo.booking.utilModule.general.searchVariants
import unnamed.ChequeBillDao
import unnamed.CreateIncomeExpenseRecordRequest
import unnamed.CreateOrUpdateIncomeExpenseRecordParams
import unnamed.ExpenseRecord
import unnamed.IncomeExpenseRecordDetails
import unnamed.ExpenseRecordMapper
import unnamed.IdRefDto
import unnamed.RecordFilter
import unnamed.RecordSummary
import unnamed.TransactionListSortOrder
import unnamed.connectionFilter
import org.bson.types.ObjectId

class IncomeExpenseRecordRepositoryImpl @Inject constructor(
    private val dao: ChequeBillDao,
    private val api: IncomeExpenseRecordApi,
    val expenseRecordMapper: ExpenseRecordMapper,
    private val apiChangesHandler: ApiChangesApplier
) {

    suspend fun createIncomeExpenseRecord(
        params: CreateOrUpdateIncomeExpenseRecordParams
    ): Result<ExpenseRecord> {
        return try {
            // The amount is multiplied by 10 and sent as a string, so an amount of 1500 becomes
            // "15000". A description that is blank after trimming is sent as null. An accountId
            // that ObjectId.isValid rejects drops the account field rather than failing the
            // request.
            val request = CreateIncomeExpenseRecordRequest(
                amount = (params.amount * 10L).toString(),
                categoryId = IdRefDto(params.categoryId),
                inputDate = jalaliToIsoUtc(params.inputDate),
                description = params.description?.trim()?.takeIf { it.isNotBlank() },
                photos = params.attachmentIds.cleanPhotos(),
                account = params.accountId?.takeIf { ObjectId.isValid(it) }?.let { IdRefDto(it) },
                localId = params.localId,
                connectingId = params.connectingId
            )
            val response = api.createRecord(
                record = request,
                idempotencyKey = true
            )
            // A successful response is still a failure if the body is null ("Null Response") or if
            // the local change set could not be applied ("Sync Failed"). Callers can therefore get
            // an error even though the server accepted the record.
            if (response.isSuccessful) {
                response.body()?.let {
                    val applied = apiChangesHandler.applyChanges(it.changes)
                    // The mapper returns a Result itself, so a mapping failure passes through
                    // unchanged as the method's result.
                    if (applied) expenseRecordMapper.toExpenseRecord(it)
                    else Result.failure(Exception("Sync Failed"))
                } ?: Result.failure(Exception("Null Response"))
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            // The original exception is kept here, whereas delete and update wrap only its
            // message.
            Result.failure(e)
        }
    }


    fun getRecordList(
        filter: RecordFilter?,
        sort: TransactionListSortOrder,
        showDeleted: Boolean,
        includeArchived: Boolean
    ): Flow<PagingData<ExpenseRecord>> {
        return try {
            // Paging invokes pagingSourceFactory again for each new PagingSource, so the query and
            // its variants are recomputed every time the source is invalidated.
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = {
                    val normalizedQuery = filter?.query
                        ?.takeIf { it.isNotBlank() }
                        ?: ""

                    val variants = if (normalizedQuery.isNotBlank()) {
                        // A null or blank query becomes the empty string with no variants, which
                        // binds searchQuery and both variant slots as null.
                        normalizedQuery.searchVariants()
                    } else {
                        emptyList()
                    }
                    // Only the variants after the first are bound besides the query itself.
                    dao.getRecordList(
                        categoryId = filter?.categoryId,
                        searchQuery = normalizedQuery.takeIf { it.isNotBlank() },
                        searchVariant1 = variants.getOrNull(1),
                        searchVariant2 = variants.getOrNull(2),
                        fromDate = filter?.fromDate.orEmpty().takeIf { it.isNotBlank() },
                        toDate = filter?.toDate.orEmpty().takeIf { it.isNotBlank() },
                        connectionStatus = filter.connectionFilter(),
                        showDeleted = showDeleted,
                        includeArchived = includeArchived,
                        order = sort.name
                    )
                }
            ).flow.map {
                // The inner map is PagingData.map, which converts each loaded row lazily as pages
                // arrive.
                it.map { res ->
                    expenseRecordMapper.toExpenseRecord(res)
                }
            }.catch {
                // A failure while collecting replaces the stream with one empty page, and the flow
                // then completes.
                emit(PagingData.empty())
            }
        } catch (e: Exception) {
            // This only covers errors thrown while building the Pager, not errors raised during
            // collection.
            flowOf(PagingData.empty())
        }
    }

    fun getRecordSummary(
        categoryId: String,
        filter: RecordFilter?,
        includeArchived: Boolean
    ): Flow<Result<RecordSummary?>> {
        return try {
            // The arguments are positional, so their order must match the DAO's signature. Blank
            // or null dates are passed as null, the same as in the list query.
            dao.getRecordSummary(
                categoryId,
                includeArchived,
                filter?.fromDate.orEmpty().takeIf { it.isNotBlank() },
                filter?.toDate.orEmpty().takeIf { it.isNotBlank() },
                filter.connectionFilter()
            ).map { data ->
                Result.success(data?.let { expenseRecordMapper.toRecordSummary(it, categoryId) })
            }.catch {
                // Only the message survives, so the original exception type and cause are lost.
                emit(Result.failure(Exception(it.message)))
            }
        } catch (e: Exception) {
            flowOf(Result.failure(Exception(e.message)))
        }
    }


    suspend fun deleteIncomeExpenseRecord(recordId: String): Result<ExpenseRecord> {
        return try {
            val response = api.deleteRecord(
                id = recordId,
                idempotencyKey = true
            )

            if (!response.isSuccessful) {
                // The HTTP status message is appended after a fixed prefix so callers can show
                // which operation failed.
                return Result.failure(Exception("Failed to delete record: ${response.message()}"))
            }

            val body = response.body()
                ?: return Result.failure(Exception("Null Response"))

            val applied = apiChangesHandler.applyChanges(body.changes)

            if (!applied) {
                return Result.failure(Exception("Sync Failed"))
            }

            // The record is mapped from the delete response body, not read back from the DAO.
            expenseRecordMapper.toExpenseRecord(body)

        } catch (e: Exception) {
            Result.failure(Exception(e.message))
        }
    }

    suspend fun updateIncomeExpenseRecord(
        params: CreateOrUpdateIncomeExpenseRecordParams
    ): Result<ExpenseRecord> {
        return try {
            // Updates need a server id, and a missing id fails before any network call is made.
            val recordId = params.id ?: return Result.failure(Exception("Null RecordId"))
            // Unlike create, the description is not trimmed, so only a blank string becomes null.
            // localId and connectingId are always sent as null on update.
            val request = CreateIncomeExpenseRecordRequest(
                amount = (params.amount * 10L).toString(),
                categoryId = IdRefDto(params.categoryId),
                inputDate = jalaliToIsoUtc(params.inputDate),
                description = params.description?.takeIf { it.isNotBlank() },
                photos = params.attachmentIds.cleanPhotos(),
                account = params.accountId?.takeIf { ObjectId.isValid(it) }?.let { IdRefDto(it) },
                localId = null,
                connectingId = null
            )

            val response = api.updateRecord(
                id = recordId,
                record = request,
                idempotencyKey = true
            )

            if (!response.isSuccessful) {
                return Result.failure(Exception("Failed to update record: ${response.message()}"))
            }

            val body = response.body() ?: return Result.failure(Exception("Null Response"))

            val applied = apiChangesHandler.applyChanges(body.changes)
            if (!applied) return Result.failure(Exception("Sync Failed"))

            expenseRecordMapper.toExpenseRecord(body)

        } catch (e: Exception) {
            Result.failure(Exception(e.message))
        }
    }

    /**
     * This reads only the local store, so it reflects changes already applied by the create,
     * update and delete methods.
     */
    suspend fun getRecordDetail(
        recordId: String
    ): Result<IncomeExpenseRecordDetails?> {
        return try {
            dao.getRecordDetail(recordId)?.let {
                expenseRecordMapper.toRecordDetail(it)
            } ?: Result.success(null)
        } catch (e: Exception) {
            Result.failure(Exception(e.message))
        }
    }
}
