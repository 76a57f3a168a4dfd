package unnamed

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators

/**
 * The live bill list's separator pass: SOURCE_COMPLETE adds the first header as soon as the
 * first page arrives, without waiting for the whole list.
 */
val terminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE

fun PagingData<LiveBillWrapper>.separatorMap(
    generator: suspend (LiveBillWrapper?, LiveBillWrapper?) -> LiveBillWrapper?
): PagingData<LiveBillWrapper> = insertSeparators(terminalSeparatorType, generator)

/**
 * Puts a date header over the first bill and wherever the day changes between two bills, and
 * none after the last one. lastAppendedItem is the bill the last header was made for, itemCount
 * the headers made so far and paidIndex the position (in headers) of the last one.
 */
class RemovePaidDivider(
    var lastAppendedItem: SharedBill2?,
    var itemCount: Int,
    var paidIndex: Int
) : suspend (LiveBillWrapper?, LiveBillWrapper?) -> LiveBillWrapper? {
    override suspend fun invoke(before: LiveBillWrapper?, after: LiveBillWrapper?): LiveBillWrapper? {
        val next = (after as? LiveBillWrapper.Bill)?.bill ?: return null
        val previous = (before as? LiveBillWrapper.Bill)?.bill
        if (previous != null && previous.createdAtDisplay == next.createdAtDisplay) return null
        lastAppendedItem = next
        paidIndex = itemCount++
        return LiveBillWrapper.DateHeader(next.createdAtDisplay)
    }
}

/**
 * Keeps a bill only when it carries something to show: an amount, a paid sum or invoice items.
 * lastAppendedItem is the last bill kept and itemCount the bills kept so far.
 */
class RemoveEmptyBillList(
    var lastAppendedItem: SharedBill2?,
    var itemCount: Int
) : suspend (LiveBillWrapper) -> Boolean {
    override suspend fun invoke(row: LiveBillWrapper): Boolean {
        val bill = (row as? LiveBillWrapper.Bill)?.bill ?: return true
        if (bill.credit == 0L && bill.paid == 0L && bill.invoiceItems.isEmpty()) return false
        lastAppendedItem = bill
        itemCount++
        return true
    }
}

/**
 * Keeps the first row of each bill id; a bill met again (pages overlapping after a refresh) is
 * dropped. lastAppendedItem is the last bill kept.
 */
class RemoveDuplicatedItems(
    var lastAppendedItem: SharedBill2?,
    val seenItems: HashSet<Any>
) : suspend (LiveBillWrapper) -> Boolean {
    override suspend fun invoke(row: LiveBillWrapper): Boolean {
        val bill = (row as? LiveBillWrapper.Bill)?.bill ?: return true
        if (!seenItems.add(bill.billId)) return false
        lastAppendedItem = bill
        return true
    }
}
