/*
 * Serves bills, bank SMS records and partners from local storage by forwarding calls to three
 * DAOs. Most methods pass their arguments straight through. A few do more: the SMS search methods
 * derive extra query arguments from one search string, saving SMS items first merges in connecting
 * ids that are already stored, and the bill view joins a bill with its partner row. The Partner
 * mapping at the end reshapes a partner for that view.
 */
package net.galrevo.booking.repositories

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject
import unnamed.ArabicText
import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao
import unnamed.BillDao
import unnamed.BillHolder
import androidx.sqlite.db.SimpleSQLiteQuery
import unnamed.BillItem
import unnamed.BillWithChequeInfo
import unnamed.BankTransactionBillView
import unnamed.PartnerDao
import unnamed.SortablePartner
import net.galrevo.booking.entities.Partner
import org.bson.types.ObjectId
import unnamed.ChequeRecord
import unnamed.BankSmsEntity

/**
 * All state lives in the three injected DAOs, so instances can be shared, and calls need no
 * particular order.
 */
class BillInvNoteLocalDataSource @Inject constructor(
    private val daoBillInvNote: BillDao,
    private val smsDao: BankSmsDao,
    private val daoPartner: PartnerDao
) {
    private val TAG = "BillInvNoteLocalDataSource"

    suspend fun getInsertedSmsIds(): List<String> {
        return smsDao.getInsertedSmsIds()
    }

    /**
     * The defaults come from the search text: "1500" gives credit 1500L, while "abc" gives a null
     * credit. Passing 0 with an empty bank list is what separates this from the bank-filtered
     * variant below.
     */
    fun getSmsPagingSource(
        search: String,
        searchArabic: String = ArabicText.convert(search),
        credit: Long? = search.toLongOrNull()
    ): PagingSource<Int, ChequeRecord> {
        return smsDao.getSmsPagingSource(search, searchArabic, credit, 0, emptyList())
    }

    /**
     * Same query as getSmsPagingSource, but passes 1 together with banksName. With the default
     * empty list, the bank list given to the DAO is empty.
     */
    fun getSmsPagingSourceWithBankFilter(
        search: String,
        searchArabic: String = ArabicText.convert(search),
        credit: Long? = search.toLongOrNull(),
        banksName: List<String> = emptyList()
    ): PagingSource<Int, ChequeRecord> {
        return smsDao.getSmsPagingSource(search, searchArabic, credit, 1, banksName)
    }

    fun getSmsBanksNameFlow(): Flow<List<String>> {
        return smsDao.getSmsBanksNameFlow()
    }

    /**
     * Uses the same arguments and flag 1 as getSmsPagingSourceWithBankFilter, so a count shown
     * beside the filtered list is taken from the same query shape.
     */
    fun getSmsSizeFlow(
        search: String,
        searchArabic: String = ArabicText.convert(search),
        credit: Long? = search.toLongOrNull(),
        banksName: List<String> = emptyList()
    ): Flow<Int> {
        return smsDao.getSmsSizeFlow(search, searchArabic, credit, 1, banksName)
    }

    /**
     * Counterpart of getSmsPagingSource: flag 0 and an empty bank list.
     */
    fun getSmsSizeNoFilterFlow(
        search: String,
        searchArabic: String = ArabicText.convert(search),
        credit: Long? = search.toLongOrNull()
    ): Flow<Int> {
        return smsDao.getSmsSizeFlow(search, searchArabic, credit, 0, emptyList())
    }


    suspend fun getLastInvoiceNumber(): Long {
        return daoBillInvNote.getLastInvoiceNumber()
    }

    /**
     * combine emits nothing until both flows have emitted once, then re-evaluates on every
     * emission from either. A registered partner with 0 bills yields false, as does an
     * unregistered one with 3 bills. The bill count is keyed by the id's hex string.
     */
    fun isRegisteredAndHasBills(partnerId: ObjectId): Flow<Boolean> {
        return combine(
            daoPartner.isRegisteredPartner(partnerId),
            partnerBillsCountFlow(partnerId.toHexString()), { isRegistered: Boolean, hasBills: Int ->
                isRegistered && hasBills > 0
            }
        )
    }


    suspend fun saveSmsItemsInDb(newItems: List<BankSmsEntity>) {
        // A single DAO lookup fetches every stored connecting id for the batch, rather than one
        // query per item.
        val smsIds = newItems.map { it.smsId }
        // Items already stored keep the bill they were connected to
        val existingConnectingIds = smsDao.getSmsConnectingIdBySmsId(smsIds)
            .associate { it.smsId to it.smsConnectingId }

        // If A and B arrive and A is already stored with connecting id X, then A is rewritten with
        // ObjectId(X) and B is inserted as given. ObjectId(String) throws IllegalArgumentException
        // when X is not a valid hex id, which aborts the whole batch.
        val updatedItems = newItems.map { item ->
            existingConnectingIds[item.smsId]
                ?.let { connectingId -> item.copy(smsConnectingId = ObjectId(connectingId)) }
                ?: item
        }

        smsDao.insertSmsItem(updatedItems)
    }


    suspend fun insertSingleBillSuspend(bill: BillEntity) {
        return daoBillInvNote.insertBill(bill)
    }


    suspend fun partnerBillsTotalCount(partnerId: String): Int {
        return daoBillInvNote.partnerBillsTotalCount(partnerId)
    }

    private fun partnerBillsCountFlow(partnerId: String): Flow<Int> {
        return daoBillInvNote.partnerBillsCountFlow(partnerId)
    }


    suspend fun getSettledBill(partnerId: String): BillEntity? {
        return daoBillInvNote.getSettledBill(partnerId)
    }

    suspend fun getBankTransactionBillForView(
        billId: String,
        partnerId: String,
        isArchived: Boolean
    ): BankTransactionBillView? {

        // isArchived chooses which partner lookup runs. A partnerId that is not valid ObjectId hex
        // throws here, before the bill is read.
        val partner = if (!isArchived) daoPartner.getPartner(ObjectId(partnerId))
        else daoPartner.getPartnerArchived(ObjectId(partnerId))

        val bill = daoBillInvNote.getBillWithBankName(billId)
        // Returns null when either the bill or the partner is missing, so callers cannot get a
        // view that has only one of the two.
        return if (bill != null && partner != null) {
            val billForView = bill
            BankTransactionBillView(
                billForView,
                partner.toSortablePartner()
            )
        } else
            null
    }


    suspend fun getBillWithCheque(billId: String): BillWithChequeInfo? {
        return daoBillInvNote.getBillWithCheque(billId)
    }


    suspend fun getBillsCount(): Int {
        return daoBillInvNote.getBillsCount()
    }


    suspend fun getPartnerBalance(partnerId: String): Long = daoBillInvNote.getPartnerBalance(partnerId)

    suspend fun getPartnerBillsBalance(partnerId: String, currentBillTime: String): Long {
        return daoBillInvNote.getPartnerBillsBalance(partnerId, currentBillTime)
    }

    suspend fun getPartnerBillsBetween(partnerId: String, startDate: String, endDate: String): List<BillEntity> =
        daoBillInvNote.getPartnerBillsBetween(partnerId, startDate, endDate)

    /**
     * Inserts the item exactly as given. Unlike saveSmsItemsInDb, it does not look up a stored
     * connecting id, so the caller sets smsConnectingId.
     */
    suspend fun saveBillInSms(smsItem: BankSmsEntity) {
        smsDao.insertSmsItem(smsItem)
    }


    /**
     * The caller builds the whole SQL text and its bind arguments, and this class forwards the
     * query object unchanged. The same holds for the query-taking methods below.
     */
    suspend fun getBillPartnerPairPaged(query: SimpleSQLiteQuery): List<BillHolder> {
        return daoBillInvNote.getBillPartnerPairPaged(query)
    }


    suspend fun getBillWithBankNameTransactionTypePaged(query: SimpleSQLiteQuery): List<BillItem> {
        return daoBillInvNote.getBillWithBankNameTransactionTypePaged(query)
    }

    suspend fun getJumpedBillWithBankNameTransactionTypePaged(query: SimpleSQLiteQuery): List<BillItem> {
        return daoBillInvNote.getJumpedBillWithBankNameTransactionTypePaged(query)
    }

    fun getBillWithBankNameTransactionTypePaging(query: SimpleSQLiteQuery): PagingSource<Int, BillItem> {
        return daoBillInvNote.getBillWithBankNameTransactionTypePaging(query)
    }

    /**
     * Receives the same kind of query as the method above but hands it to a different DAO method,
     * so which PagingSource the caller gets depends on the method it picks.
     */
    fun getBillWithBankNameTransactionTypeRoomPaging(query: SimpleSQLiteQuery): PagingSource<Int, BillItem> {
        return daoBillInvNote.getBillWithBankNameTransactionTypeRoomPaging(query)
    }

    fun getBookBillCount(query: SimpleSQLiteQuery): Flow<Int> {
        return daoBillInvNote.getBookBillCount(query)

    }


}

/** A Partner row as the SortablePartner the partner screens read (also the SMS screen's linked partner). */
fun Partner.toSortablePartner() = SortablePartner(
    partnerId = partnerId,
    observerId = observerId,
    deleted = deleted,
    partnerBookDeleted = partnerBookDeleted,
    balance = balance,
    name = name,
    bookId = bookId,
    phone = phone,
    isRegistered = isRegistered,
    updatedAt = null,
    bookName = null,
    nationalCode = nationalCode,
    postalCode = postalCode,
    address = address,
)
