/*
 * Converts cheque database rows into domain models and turns a user's list query into the
 * parameters passed to the DAO. Each row mapper looks up the bank by id through BankDataSource to
 * fill in its name and logo. When that lookup returns null, it falls back to defaultBank.
 * toChequeDaoParams splits the query's filters into two kinds, cheque statuses and paid/received
 * direction flags. It encodes statuses with toStatusInt and passes flags as 0 or 1.
 */
package net.galrevo.booking.cheque.data.mapper

import javax.inject.Inject

import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus

import unnamed.BankDataSource
import unnamed.ChequeDaoParams
import unnamed.ChequeDetail
import unnamed.ChequeDetailRow
import unnamed.ChequeListItem
import unnamed.ChequeListQuery
import unnamed.ChequeListSummary
import unnamed.ChequeSummary
import unnamed.FilterItem
import unnamed.ChequeLinkedBillEntity
import unnamed.LinkedBillResult
import unnamed.ChequeQuery

class ChequeListMapper @Inject constructor(
    private val bankRepository: BankDataSource
) {
    /**
     * Tries a null id first, then id 29. The `!!` throws a NullPointerException if the data source
     * returns null for both, so the data source must resolve at least one of them.
     */
    private fun defaultBank() = bankRepository.getBankById(null) ?: bankRepository.getBankById(29)!!

    fun toChequeDomain(model: ChequeListQuery): ChequeListItem {
        // Only the bank's name and logo come from the lookup. chequeBankId is copied unchanged, so
        // it can stay null or unknown while the name and logo come from the fallback.
        val bank = bankRepository.getBankById(model.chequeBankId) ?: defaultBank()
        return ChequeListItem(
            chequeId = ChequeId.of(
                model.chequeId
            ),
            credit = model.credit,
            chequeBankId = model.chequeBankId,
            dueDate = model.dueDate,
            sayadiId = model.sayadiId,
            issuerPartnerName = model.issuerPartnerName,
            receiverPartnerName = model.receiverPartnerName,
            issuerNationalCode = model.issuerNationalCode,
            receiverNationalCode = model.receiverNationalCode,
            billType = model.billType,
            bankAccountName = model.bankAccountName,
            chequeStatus = ChequeStatus.fromValue(model.chequeStatus),
            bankLogo = bank.logoRes,
            chequeBankName = bank.name,
        )
    }

    fun toDetailDomain(detail: ChequeDetailRow): ChequeDetail {
        val bank = bankRepository.getBankById(detail.bankId) ?: defaultBank()
        // A missing status becomes PENDING and a missing bankId becomes 0, while the bank name and
        // logo still come from the fallback lookup.
        return ChequeDetail(
            chequeId = ChequeId.of(detail.chequeId),
            amount = detail.amount,
            status = detail.status ?: ChequeStatus.PENDING,
            serialNumber = detail.serialNumber,
            issuerNationalCode = detail.issuerNationalCode,
            issueDate = detail.issueDate,
            sayadiId = detail.sayadiId,
            dueDate = detail.dueDate,
            receiverNationalCode = detail.receiverNationalCode,
            issuerPartnerName = detail.issuerPartnerName,
            receiverPartnerName = detail.receiverPartnerName,
            photos = detail.photos,
            billType = detail.billType,
            bankAccountName = detail.bankAccountName,
            bankId = detail.bankId ?: 0,
            bankName = bank.name,
            bankLogo = bank.logoRes,
        )
    }

    fun toLinkedBillDomain(data: ChequeLinkedBillEntity): LinkedBillResult {
        // The id is the bill id rendered as a hex string. A missing invoice leaves billNumber
        // null. A missing cheque leaves both dates null.
        return LinkedBillResult(
            id = data.bill.billId.toHexString(),
            billNumber = data.invoice?.number,
            amount = data.bill.credit,
            issueDate = data.cheque?.issueDate,
            dueDate = data.cheque?.dueDate,
        )
    }

    fun toChequeDaoParams(query: ChequeQuery): ChequeDaoParams {
        // PAID and RECEIVED choose direction, not status, so they are removed here and never reach
        // the status list.
        val statusFilters = query.filters.filterNot {
            it == FilterItem.PAID || it == FilterItem.RECEIVED
        }
        val statuses = statusFilters.map { filter -> filter.toStatusInt() }

        // A missing range leaves both bounds null, which means no limit on that date.
        val (issueFrom, issueTo) = query.issueDateRange?.toDateRange() ?: (null to null)
        val (dueFrom, dueTo) = query.dueDateRange?.toDateRange() ?: (null to null)

        val hasFilters = query.filters.isNotEmpty()
        val hasStatuses = statuses.isNotEmpty()
        // Placeholder status so the list passed on is never empty
        val statusList = if (statuses.isEmpty()) listOf(-1) else statuses

        val purchaseFilter = if (FilterItem.PAID in query.filters) 1 else 0
        val receiveFilter = if (FilterItem.RECEIVED in query.filters) 1 else 0

        // searchText is trimmed, and text that is empty or only whitespace becomes null. sortKey
        // is the sort enum's name, or null when no sort order is set.
        return ChequeDaoParams(
            applyFilter = if (hasFilters) 1 else 0,
            filterByStatus = if (hasStatuses) 1 else 0,
            statuses = statusList,
            includePaid = purchaseFilter,
            includeReceived = receiveFilter,
            issueFrom = issueFrom,
            issueTo = issueTo,
            dueFrom = dueFrom,
            dueTo = dueTo,
            searchText = query.searchText.trim().ifBlank { null },
            sortKey = query.sortOrder?.name
        )
    }

    /**
     * PAID and RECEIVED map to -1, the same value as the placeholder. toChequeDaoParams filters
     * them out first, so they never add real entries. Because this is a member extension, it can
     * only be called where a mapper instance is in scope.
     */
    fun FilterItem.toStatusInt(): Int = when (this) {
        FilterItem.PENDING -> 0
        FilterItem.CLEARED -> 1
        FilterItem.BOUNCED -> 2
        FilterItem.SPENT -> 3
        FilterItem.PAID -> -1
        FilterItem.RECEIVED -> -1
    }

    fun toSummaryDomain(summary: ChequeListSummary): ChequeSummary = ChequeSummary(
        totalCount = summary.totalCount,
        totalAmount = summary.totalAmount,
        paidCount = summary.paidCount,
        paidAmount = summary.paidAmount,
        receivedCount = summary.receivedCount,
        receivedAmount = summary.receivedAmount,
        spentCount = summary.spentCount,
        spentAmount = summary.spentAmount,
    )
}
