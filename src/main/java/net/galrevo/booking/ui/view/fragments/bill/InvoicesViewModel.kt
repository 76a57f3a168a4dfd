/*
 * Drives a bill list screen for one book: it collects that book's bills from AppRepository as a
 * flow, keeps the bills that match the chosen filter, orders them by the chosen sort, narrows them
 * by the search text and loads the result into an InvoicesAdapter. The setters for the book id,
 * the filter and sort pair and the search text each restart fetchInvoicesAsync, which cancels the
 * previous collection first. The view reads state through LiveData: fragmentState, plus two label
 * strings built from the result count. setActiveBookId has to run before any other fetch trigger,
 * because activeBookId is lateinit.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import net.galrevo.booking.ui.adapter.InvoicesAdapter
import net.galrevo.booking.utilModule.general.BillType
import unnamed.BillHolder as BillWithPartnerName
import unnamed.PartnerDto2
import unnamed.isInvoiceEntry
import unnamed.isNegativeAmount as isBillRed
import unnamed.isOrderWithNegativeAmount
import unnamed.isPositiveAmount as isBillGreen
import unnamed.toBillModel
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.addLeadingAndTrailingQuotation
import net.galrevo.booking.utilModule.vo.AppRepository
import org.bson.types.ObjectId as EntityId
import net.galrevo.booking.ui.viewModel.BaseViewModel

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    application: Application,
    val appRepository: AppRepository,
    @ApplicationContext requireContext: Context
) : BaseViewModel(application) {

    /**
     * Read by every fetch, so a fetch started before setActiveBookId throws
     * UninitializedPropertyAccessException inside its coroutine.
     */
    private lateinit var activeBookId: String

    /**
     * Holds the running flow collection, so that each new fetch can cancel the old one and only
     * one collector feeds the adapter.
     */
    private var fetchInvoicesJob: Job? = null

    /**
     * Filled by generateSearchLabel with a not-found message, or set to an empty string when there
     * is nothing to report.
     */
    private val _searchString = MutableLiveData("")
    val searchString: LiveData<String> = _searchString

    /**
     * Filled by generateFilterAndSortString; it stays empty while the default Newest and All pair
     * is active.
     */
    private val _filterAndSortString = MutableLiveData("")
    val filterAndSortString: LiveData<String> = _filterAndSortString

    val isSearchEnabled = MutableLiveData(false)
    internal val searchQuery = MutableLiveData("")
    /**
     * first is the filter and second is the sort order; the setters store the pair in that order.
     */
    internal val billsFilterAndSortState =
        MutableLiveData(Pair(BillFilter.All, SortOrder.Newest))

    /**
     * Loading is posted before each fetch, Empty when the flow emits no bills, and Filled after
     * the adapter has been refilled.
     */
    val fragmentState = MutableLiveData(FragmentState.Loading)

    val adapter = InvoicesAdapter(requireContext)

    /**
     * Each value has its own predicate in the filter step of fetchInvoicesAsync and its own label
     * in generateFilterAndSortString.
     */
    enum class BillFilter {
        All,
        RedBill,
        GreenBill,
        Note,
        RedOrder,
        HasAttachment,
        GreenInvoice,
        RedInvoice
    }

    enum class SortOrder {
        Newest,
        Oldest,
        LeastAmount,
        MostAmount
    }

    enum class FragmentState {
        Loading,
        Empty,
        Filled
    }

    fun getActiveFilterAndSort(): MutableLiveData<Pair<BillFilter, SortOrder>> = billsFilterAndSortState

    /**
     * The arguments come in as (sort, filter) but are stored as Pair(filter, sort).
     */
    fun setActiveSortAndFilter(selectedRadioButtonTag: SortOrder, selectedChipTag: BillFilter) {
        billsFilterAndSortState.value = Pair(selectedChipTag, selectedRadioButtonTag)
        viewModelScope.launch {
            fetchInvoicesAsync()
            if (DevelopMentUtils.isDebug())
                TAG
        }
    }

    fun setSearchText(queryText: String) {
        searchQuery.value = queryText
        viewModelScope.launch {
            fetchInvoicesAsync()
            if (DevelopMentUtils.isDebug())
                TAG
        }
    }

    // Filters, sorts and searches the bills of the active book, then publishes them on the main thread.
    private fun fetchInvoicesAsync() {
        fragmentState.postValue(FragmentState.Loading)

        // Cancelling also drops a pending Main update that was started by the old job, because
        // that update is its child coroutine.
        fetchInvoicesJob?.cancel()
        fetchInvoicesJob = viewModelScope.launch(Dispatchers.IO) {
            // The whole pipeline below runs again on every emission, so changes in the repository
            // refresh the list without a new call.
            appRepository.getAllBillsWithPartnerNameFlow(activeBookId).collect { billsInMap->
                if (thereIsAnyBillAtAll(billsInMap)) {
                    val filteredAndSortedList = billsInMap.filter {
                        val (billFilter, sortOrder) = billsFilterAndSortState.value!!
                        val bill=it.bill.toBillModel()
                        when (billFilter) {
                            // With an amount sort, All keeps only the bills for which isBillRed or
                            // isBillGreen holds; with a date sort, it keeps every bill.
                            BillFilter.All -> when (sortOrder) {
                                SortOrder.Newest,
                                SortOrder.Oldest -> true

                                SortOrder.LeastAmount,
                                SortOrder.MostAmount -> isBillRed(bill) || isBillGreen(
                                    bill
                                )
                            }

                            BillFilter.RedBill -> isBillRed(bill) && bill.type == BillType.BILL
                            BillFilter.GreenBill -> isBillGreen(bill) && bill.type == BillType.BILL
                            BillFilter.Note -> bill.type == BillType.NOTE
                            BillFilter.HasAttachment -> bill.attachments.isEmpty().not()
                            BillFilter.RedOrder -> isOrderWithNegativeAmount(bill)
                            BillFilter.GreenInvoice -> isBillGreen(bill) && isInvoiceEntry(bill)
                            BillFilter.RedInvoice -> isBillRed(bill) && isInvoiceEntry(bill)
                        }
                    }.sortedWith(billsFilterAndSortState.value!!.second.let { sortOrder ->
                        when (sortOrder) {
                            // Amount sorts compare abs(credit). For credits -500, 200 and -50,
                            // LeastAmount gives -50, 200, -500.
                            SortOrder.Newest -> compareByDescending<BillWithPartnerName> { it.bill.createdAt }
                            SortOrder.Oldest -> compareBy<BillWithPartnerName> { it.bill.createdAt }
                            SortOrder.LeastAmount -> compareBy<BillWithPartnerName> { abs(it.bill.credit) }
                            SortOrder.MostAmount -> compareByDescending<BillWithPartnerName> { abs(it.bill.credit) }
                        }
                    }).filter {
                        // Matches the description or the credit's text form, so the query "50"
                        // matches a credit of 1500. An empty query keeps every bill, since
                        // contains("") is true.
                        val query = searchQuery.value ?: ""
                        it.bill.description?.contains(query) == true ||
                                it.bill.credit.toString().contains(query)
                    }

                    // The adapter is changed only on the main thread; the labels are built from
                    // the count after filtering and searching.
                    launch(Dispatchers.Main) {
                        generateFilterAndSortString(filteredAndSortedList.size)
                        generateSearchLabel(filteredAndSortedList.size)
                        adapter.items.clear()
                        adapter.items.addAll(filteredAndSortedList)
                        adapter.notifyDataSetChanged()
                        fragmentState.postValue(FragmentState.Filled)
                    }

                } else
                    fragmentState.postValue(FragmentState.Empty)
            }
        }
    }

    /**
     * Takes the count after filtering so that it can choose between the listing label and the
     * not-found label.
     */
    internal fun generateFilterAndSortString(billsInMapSize: Int) {
        val billsFilterAndSortActiveState = billsFilterAndSortState.value!!
        if (billsFilterAndSortActiveState.second == SortOrder.Newest &&
            billsFilterAndSortActiveState.first == BillFilter.All
        )
            _filterAndSortString.postValue("")
        else {
            var sortOrderInPersian = when (billsFilterAndSortActiveState.second) {
                SortOrder.Newest -> "جدیدترین"
                SortOrder.Oldest -> "قدیمی\u200cترین"
                SortOrder.LeastAmount -> "کمترین مبلغ"
                SortOrder.MostAmount -> "بیشترین مبلغ"
            }
            val billFilterInPersian = when (billsFilterAndSortActiveState.first) {
                BillFilter.All -> "همه"
                BillFilter.RedBill -> "دادید"
                BillFilter.GreenBill -> "گرفتید"
                BillFilter.Note -> "یادداشت"
                BillFilter.HasAttachment -> "دارای ضمیمه"
                BillFilter.RedOrder -> "سفارش"
                BillFilter.GreenInvoice -> "فاکتور خرید"
                BillFilter.RedInvoice -> "فاکتور فروش"
            }
            if (billsInMapSize > 0)
                _filterAndSortString.postValue(
                    "نمایش لیست بر اساس " + sortOrderInPersian.addLeadingAndTrailingQuotation() + " و " + billFilterInPersian.addLeadingAndTrailingQuotation()
                )
            else {
                _filterAndSortString.postValue(
                    "نتیجه ای برای نمایش لیست بر اساس " +
                            sortOrderInPersian.addLeadingAndTrailingQuotation() + " و " + billFilterInPersian.addLeadingAndTrailingQuotation() + " پیدا نشد!"
                )
            }
        }
    }

    /**
     * Posts a message only when the query is non-empty and nothing matched; every other case
     * clears the label.
     */
    internal fun generateSearchLabel(billsInMapSize: Int) {
        if (searchQuery.value!!.isNotEmpty() && billsInMapSize == 0) {
            _searchString.postValue(
                "نتیجه ای برای " + '«' +
                        searchQuery.value + '»' + " پیدا نشد"
            )
        } else {
            _searchString.postValue("")
        }
    }

    fun activateSearch() {
        isSearchEnabled.postValue(true)
    }

    /**
     * Fetches again after hiding search, using the searchQuery that is currently stored.
     */
    fun deactivateSearch() {
        isSearchEnabled.postValue(false)
        viewModelScope.launch {
            fetchInvoicesAsync()
        }
    }

    fun deactivateFilterAndSort() {
        // This stores Pair(All, Newest), which generateFilterAndSortString turns into an empty
        // label.
        setActiveSortAndFilter(SortOrder.Newest, BillFilter.All)
    }

    fun setActiveBookId(id: String?) {
        activeBookId = id.toString()
        fragmentState.postValue(FragmentState.Loading)
        viewModelScope.launch {
            fetchInvoicesAsync()
            if (DevelopMentUtils.isDebug())
                TAG
        }
        recalculateNewBalance()
    }

    private fun recalculateNewBalance() {
    }

    /**
     * An empty list sends fetchInvoicesAsync down its Empty branch.
     */
    internal fun thereIsAnyBillAtAll(billsInMap: List<BillWithPartnerName>) =
        billsInMap.isNotEmpty()

    suspend fun getPartner(partnerId: EntityId): PartnerDto2? {
        // A null result from the repository passes through as null; otherwise its fields are
        // copied into a PartnerDto2 in constructor order.
        return appRepository.getPartner(partnerId)?.run {
            PartnerDto2(this.partnerId, v, deleted, partnerBookDeleted, balance, positiveBalance, negativeBalance,
                observerId, name, bookId, phone, isRegistered, nationalCode, postalCode, address)
        }
    }
}
