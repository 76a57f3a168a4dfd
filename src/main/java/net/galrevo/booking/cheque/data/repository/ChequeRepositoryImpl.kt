/*
 * Reads cheque data from a Room database and turns it into domain results: single lookups return
 * Result values, the two list queries return paged flows, and the summary returns an observed flow
 * of Results. Each query path first converts a ChequeQuery into ChequeDaoParams through the
 * mapper, and each returned row goes back through the same mapper. The list paths build raw SQL
 * over ChequeView by hand, bind values through ChequeQueryBinder and page with ChequePagingSource.
 * The two list paths differ only in how their status and type flags combine and in their trailing
 * variant arguments. The lookups and list sources cast the injected dao to ChequeDao_Impl to reach
 * its database directly.
 */
package net.galrevo.booking.cheque.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.galrevo.booking.cheque.data.mapper.ChequeListMapper
import androidx.room.RoomRawQuery
import unnamed.ChequeBillRowMapper
import unnamed.ChequeDao
import unnamed.ChequeDaoParams
import unnamed.ChequeDao_Impl
import unnamed.ChequeDataSource
import unnamed.ChequeDetail
import unnamed.ChequeDetailRow
import unnamed.ChequeGetFailure
import unnamed.ChequeLinkedBillEntity
import unnamed.ChequeListItem
import unnamed.ChequeListSummary
import unnamed.ChequeNotFoundException
import unnamed.ChequePagingSource
import unnamed.ChequeQuery
import unnamed.ChequeQueryBinder
import unnamed.ChequeSummary
import unnamed.LinkedBillResult
import unnamed.SummaryLoadException

/**
 * Implements ChequeDataSource and holds no state beyond the injected dao and mapper, so every call
 * builds its parameters and queries from scratch.
 */
class ChequeRepositoryImpl @Inject constructor(
    private val chequeDao   : ChequeDao,
    private val mapper      : ChequeListMapper,
) : ChequeDataSource {

    /**
     * Looks up one cheque by hex id and wraps the outcome: a mapped detail when a row is found,
     * ChequeNotFoundException when no row comes back, and ChequeGetFailure around any exception
     * thrown along the way.
     */
    override suspend fun getChequeDetail(chequeIdHex: String): Result<ChequeDetail?> = try {
        // If some other ChequeDao implementation is injected, this cast throws ClassCastException,
        // and the catch below turns it into ChequeGetFailure.
        val dao = chequeDao as ChequeDao_Impl
        // The trailing argument of ChequeBillRowMapper selects which row shape comes back. It must
        // stay consistent with the cast to ChequeDetailRow.
        val row = performSuspending(dao.db, true, false, ChequeBillRowMapper(chequeIdHex, dao, 1)) as ChequeDetailRow?
        if (row != null) {
            Result.success(mapper.toDetailDomain(row))
        } else {
            Result.failure(ChequeNotFoundException(chequeIdHex))
        }
    } catch (throwable: Exception) {
        // Catching Exception means database, cast and mapping errors all reach the caller as a
        // failed Result instead of propagating.
        Result.failure(ChequeGetFailure(throwable))
    }

    /**
     * Follows the same pattern as getChequeDetail, but is keyed by bill id and reads a
     * ChequeLinkedBillEntity, so the row shape selected here and the cast must agree.
     */
    override suspend fun getChequeLinkedBillDataByBillId(billIdHex: String): Result<LinkedBillResult?> = try {
        val dao = chequeDao as ChequeDao_Impl
        // performSuspending runs the mapper's block on the Room database as a read-only call
        // outside a transaction.
        val row = performSuspending(dao.db, true, false, ChequeBillRowMapper(billIdHex, dao, 0)) as ChequeLinkedBillEntity?
        if (row != null) {
            Result.success(mapper.toLinkedBillDomain(row))
        } else {
            Result.failure(ChequeNotFoundException(billIdHex))
        }
    } catch (throwable: Exception) {
        Result.failure(ChequeGetFailure(throwable))
    }

    /**
     * The try covers only parameter mapping and Pager construction. The pagingSourceFactory runs
     * later, when the flow is collected, so errors raised while building a source are not turned
     * into the empty page here.
     */
    override fun getChequeList(query: ChequeQuery, pageSize: Int): Flow<PagingData<ChequeListItem>> {
        return try {
            // Params are mapped once per call, so every paging source this Pager creates reuses
            // the same filter values.
            val daoParams = mapper.toChequeDaoParams(query)
            // With placeholders disabled, PagingData holds only loaded rows, so the per-item map
            // never sees null slots.
            val config = PagingConfig(
                pageSize               = pageSize,
                enablePlaceholders     = false,
            )
            // Paging calls the factory for each new generation, for example after invalidation,
            // and needs a fresh source each time, which the lambda supplies.
            Pager(
                config = config,
                pagingSourceFactory = { createChequeListPagingSource(daoParams) }
            ).flow.map { v -> v.map { entity -> mapper.toChequeDomain(entity) } }
        } catch (throwable: Exception) {
            // On a synchronous failure the caller gets a flow with one empty page instead of an
            // exception.
            flowOf(PagingData.empty())
        }
    }

    /**
     * Matches getChequeList except for the paging source, which combines the status and type
     * filters with AND instead of OR.
     */
    override fun getSpendChequeList(query: ChequeQuery, pageSize: Int): Flow<PagingData<ChequeListItem>> {
        return try {
            val daoParams = mapper.toChequeDaoParams(query)
            val config = PagingConfig(
                pageSize               = pageSize,
                enablePlaceholders     = false,
            )
            Pager(
                config = config,
                pagingSourceFactory = { createSpendChequeListPagingSource(daoParams) }
            ).flow.map { v -> v.map { entity -> mapper.toChequeDomain(entity) } }
        } catch (throwable: Exception) {
            flowOf(PagingData.empty())
        }
    }

    /**
     * Observes aggregate figures for the same filters the lists use. Errors raised while the
     * upstream flow runs are emitted as one SummaryLoadException failure, after which the flow
     * completes. Errors thrown before the flow exists, such as while mapping params, come back as
     * a one-item failure flow.
     */
    override fun getChequeSummary(
        query: ChequeQuery
    ): Flow<Result<ChequeSummary>> = try {
        val params = mapper.toChequeDaoParams(query)

        // Arguments are positional, so their order must match the parameters of
        // observeChequeSummary.
        chequeDao.observeChequeSummary(
            params.applyFilter,
            params.filterByStatus,
            params.statuses,
            params.includePaid,
            params.includeReceived,
            params.issueFrom,
            params.issueTo,
            params.dueFrom,
            params.dueTo,
            params.searchText,
        ).map { entity : ChequeListSummary? ->
            Result.success(mapper.toSummaryDomain(entity!!))
        }.catch { throwable ->
            emit(
                Result.failure(
                    SummaryLoadException(throwable)
                )
            )
        }
    } catch (throwable: Exception) {
        flowOf(Result.failure(SummaryLoadException(throwable)))
    }

    /**
     * Rows are ordered as follows. With a null sortKey they fall into buckets: due today first,
     * then due later, then past or null due dates. Upcoming dates then sort ascending and past
     * dates descending. With a sortKey set, those three terms are null for every row and the
     * matching key decides the order. cheque_chequeId DESC breaks ties. Dates are compared as text
     * against strftime output, so this relies on stored dates using the same layout.
     */
    private fun createChequeListPagingSource(params: ChequeDaoParams) : ChequePagingSource {
        val dao = chequeDao as ChequeDao_Impl
        // The SQL is appended in pieces because the length of the IN list depends on the number of
        // statuses.
        val builder = StringBuilder()
        // Flags combine with OR. With applyFilter 0 every row passes. Otherwise a row passes if
        // filterByStatus is 1 and its status is listed, or includePaid is 1 and it is PAID with
        // status other than 3, or the same for RECEIVED. For example, filterByStatus 0,
        // includePaid 1 and includeReceived 0 keep only PAID cheques whose status is not 3.
        builder.append("""
        SELECT
            cheque_chequeId             AS chequeId,
            cheque_status               AS chequeStatus,
            cheque_bankId               AS chequeBankId,
            credit,
            cheque_dueDate              AS dueDate,
            cheque_sayadiId             AS sayadiId,
            cheque_issuerNationalCode   AS issuerNationalCode,
            cheque_receiverNationalCode AS receiverNationalCode,
            issuer_partner_name         AS issuerPartnerName,
            receiver_partner_name       AS receiverPartnerName,
            COALESCE(issuer_bill_type,  receiver_bill_type) AS billType,
            bankAccountName
        FROM ChequeView
        WHERE 1=1
        
      AND (
            ? = 0
        OR  (?  = 1 AND cheque_status IN (""")
        // size is also handed to the binder, so it knows how many values fill the IN list.
        val size = params.statuses.size
        // Writes one comma-separated ? per status, so three statuses give ?,?,?.
        appendPlaceholders(builder, size)
        // Each date clause has two placeholders, one for the IS NULL test and one for the
        // comparison, and the search clause has five. A null value therefore makes its clause
        // true. Search matches substrings, so 500 matches a credit of -1500, because ABS yields
        // 1500 before the cast to text.
        builder.append("""))
        OR  (?   = 1 AND chequeType = 'PAID' AND cheque_status != 3)
        OR  (? = 1 AND chequeType = 'RECEIVED' AND cheque_status != 3)
      )
      AND (? IS NULL OR cheque_issueDate >= ?)
      AND (?   IS NULL OR cheque_issueDate <= ?)
      AND (?   IS NULL OR cheque_dueDate   >= ?)
      AND (?     IS NULL OR cheque_dueDate   <= ?)
      AND (? IS NULL
           OR cheque_sayadiId        LIKE '%' || ? || '%'
           OR issuer_partner_name    LIKE '%' || ? || '%'
           OR receiver_partner_name  LIKE '%' || ? || '%'
           OR CAST(ABS(credit) AS TEXT) LIKE '%' || ? || '%')
    
        
    ORDER BY
        CASE WHEN ? IS NULL THEN
            CASE
                WHEN cheque_dueDate BETWEEN strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime')
                                        AND strftime('%Y-%m-%dT23:59:59.999Z', 'now', 'localtime') THEN 1
                WHEN cheque_dueDate >       strftime('%Y-%m-%dT23:59:59.999Z', 'now', 'localtime') THEN 2
                ELSE 3
            END
        END ASC,
        CASE WHEN ? IS NULL AND cheque_dueDate >= strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime') THEN cheque_dueDate END ASC,
        CASE WHEN ? IS NULL AND cheque_dueDate <  strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime') THEN cheque_dueDate END DESC,
        CASE WHEN ? = 'AMOUNT_DESC'       THEN  ABS(credit)    END DESC,
        CASE WHEN ? = 'AMOUNT_ASC'        THEN  ABS(credit)    END ASC,
        CASE WHEN ? = 'FARTHEST_DUE_DATE' THEN cheque_dueDate  END ASC,
        CASE WHEN ? = 'NEAREST_DUE_DATE'  THEN cheque_dueDate  END DESC,
        CASE WHEN ? = 'OLDEST'            THEN cheque_issueDate END ASC,
        cheque_chequeId DESC
    
    """)
        // The trailing arguments select the cheque list variant of the binder and paging source.
        val query = RoomRawQuery(
            builder.toString(),
            ChequeQueryBinder(
                params.applyFilter,
                params.filterByStatus,
                params.statuses,
                size,
                params.includePaid,
                params.includeReceived,
                params.issueFrom,
                params.issueTo,
                params.dueFrom,
                params.dueTo,
                params.searchText,
                params.sortKey,
                2,
            ),
        )
        // A new ChequePagingSource is returned on every call, which is what the Pager factory
        // needs.
        return ChequePagingSource(query, dao, dao.db, arrayOf("ChequeView"), 0)
    }

    /**
     * Builds the spend list query. Apart from the status block and the variant arguments it
     * matches createChequeListPagingSource, so changes to columns, search or ordering belong in
     * both.
     */
    private fun createSpendChequeListPagingSource(params: ChequeDaoParams) : ChequePagingSource {
        val dao = chequeDao as ChequeDao_Impl
        val builder = StringBuilder()
        builder.append("""
        SELECT
            cheque_chequeId             AS chequeId,
            cheque_status               AS chequeStatus,
            cheque_bankId               AS chequeBankId,
            credit,
            cheque_dueDate              AS dueDate,
            cheque_sayadiId             AS sayadiId,
            cheque_issuerNationalCode   AS issuerNationalCode,
            cheque_receiverNationalCode AS receiverNationalCode,
            issuer_partner_name         AS issuerPartnerName,
            receiver_partner_name       AS receiverPartnerName,
            COALESCE(issuer_bill_type,  receiver_bill_type) AS billType,
            bankAccountName
        FROM ChequeView
        WHERE 1=1
        
      AND (
            ? = 0
        OR  (
                (?  = 0 OR cheque_status IN (""")
        // The binder receives values in the same order as their placeholders appear, with size
        // marking how many belong to the IN list.
        val size = params.statuses.size
        appendPlaceholders(builder, size)
        // Here the flags combine with AND. Each flag set to 0 is skipped and each flag set to 1
        // must hold. For example, filterByStatus 1 with statuses [2] and includePaid 1 keeps only
        // PAID cheques with status 2. applyFilter 0 still bypasses the whole block.
        builder.append("""))
            AND (?   = 0 OR (chequeType = 'PAID'     AND cheque_status != 3))
            AND (? = 0 OR (chequeType = 'RECEIVED' AND cheque_status != 3))
            )
      )
      AND (? IS NULL OR cheque_issueDate >= ?)
      AND (?   IS NULL OR cheque_issueDate <= ?)
      AND (?   IS NULL OR cheque_dueDate   >= ?)
      AND (?     IS NULL OR cheque_dueDate   <= ?)
      AND (? IS NULL
           OR cheque_sayadiId        LIKE '%' || ? || '%'
           OR issuer_partner_name    LIKE '%' || ? || '%'
           OR receiver_partner_name  LIKE '%' || ? || '%'
           OR CAST(ABS(credit) AS TEXT) LIKE '%' || ? || '%')
    
        
    ORDER BY
        CASE WHEN ? IS NULL THEN
            CASE
                WHEN cheque_dueDate BETWEEN strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime')
                                        AND strftime('%Y-%m-%dT23:59:59.999Z', 'now', 'localtime') THEN 1
                WHEN cheque_dueDate >       strftime('%Y-%m-%dT23:59:59.999Z', 'now', 'localtime') THEN 2
                ELSE 3
            END
        END ASC,
        CASE WHEN ? IS NULL AND cheque_dueDate >= strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime') THEN cheque_dueDate END ASC,
        CASE WHEN ? IS NULL AND cheque_dueDate <  strftime('%Y-%m-%dT00:00:00.000Z', 'now', 'localtime') THEN cheque_dueDate END DESC,
        CASE WHEN ? = 'AMOUNT_DESC'       THEN  ABS(credit)    END DESC,
        CASE WHEN ? = 'AMOUNT_ASC'        THEN  ABS(credit)    END ASC,
        CASE WHEN ? = 'FARTHEST_DUE_DATE' THEN cheque_dueDate  END ASC,
        CASE WHEN ? = 'NEAREST_DUE_DATE'  THEN cheque_dueDate  END DESC,
        CASE WHEN ? = 'OLDEST'            THEN cheque_issueDate END ASC,
        cheque_chequeId DESC
    
    """)
        // The trailing arguments select the spend list variant of the binder and paging source.
        val query = RoomRawQuery(
            builder.toString(),
            ChequeQueryBinder(
                params.applyFilter,
                params.filterByStatus,
                params.statuses,
                size,
                params.includePaid,
                params.includeReceived,
                params.issueFrom,
                params.issueTo,
                params.dueFrom,
                params.dueTo,
                params.searchText,
                params.sortKey,
                1,
            ),
        )
        // Like the main list, this source names ChequeView as its table and is created fresh for
        // each factory call.
        return ChequePagingSource(query, dao, dao.db, arrayOf("ChequeView"), 1)
    }
}
