/*
 * Holds the state for one partner's screen: which partner is active, their bills list with filter,
 * sort, date range and search, balance and period summaries, reminders, a bill report PDF download
 * and the SMS message template for the balance. setActivePartnerId sets the partner id and
 * restarts the bill list, and setPartnerActiveMutableLiveData swaps in the partner and reminder
 * LiveData. The bill list is built by pagingBillsListWithFilter from filterCurrentState,
 * filterCurrentDateRangeState and currentSearchText, then submitted to an adapter by
 * filterBillsList, searchText or jumpToBillInList. The summary widget follows partnerIdFlow and
 * partnersListConfig, which setDateSpan changes. The SMS sheet is built by prepareSmsSheet, edited
 * through setInputElements and resetInputElements, saved by saveSmsTemplate and sent by
 * sendSmsRequest. partnerActive and reminders are lateinit, so setPartnerActiveMutableLiveData
 * must run before anything reads them.
 */
package net.galrevo.booking.ui.viewModel

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jakarta.inject.Named
import java.io.File
import java.math.BigDecimal
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.RoomBillsQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomBooksQueryBuilder
import net.galrevo.booking.RoomDatabases.RoomProductsQueryBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.inputElementsToJson
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.jsonToInputElements
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.jsonToSettledInputElements
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.ui.adapter.PagingSourceBillsWithBankNameTransactionType
import net.galrevo.booking.ui.adapter.PagingSourceBillsWithBankNameTransactionType.Companion.PAGE_SIZE
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView.DateSpanStatus
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.prepareToLoad
import net.galrevo.booking.utilModule.general.toOId
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BalanceSummary
import unnamed.BillItem

import unnamed.FilterAfterReportClickToolTipActions
import unnamed.ApiResult
import unnamed.BillReportFilter
import unnamed.ChequeHelper
import unnamed.PartnerRepository
import unnamed.CustomerUseCase
import unnamed.BillReportRequestDto
import unnamed.BillSubType
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.toBillModel
import unnamed.InputElement
import unnamed.SummaryType as InventoryPeriod
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.NetworkRequestHelper
import net.galrevo.booking.ui.adapter.AdapterPagingBills
import unnamed.PartnersFragmentConfig
import unnamed.ProductRepository
import unnamed.RangeFilter2
import net.galrevo.booking.entities.ReminderItem
import net.galrevo.booking.entities.TransactionSummary
import unnamed.ReminderRepository
import unnamed.SmsTemplateState
import unnamed.ViewModelBase
import unnamed.endOfDay
import unnamed.formatIsoDateTime
import unnamed.parseDateTimeLenient
import unnamed.startOfDay
import unnamed.toFirstDayOfMonth
import org.bson.types.ObjectId as EntityId
import unnamed.PartnerDto2 as Partner
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Gets its repositories, use cases and the named SharedPreferences by injection; remainingSmsPrefs
 * is the only preferences store written here, and all other settings are read through
 * SharedPreferencesSettingFile.
 */
class CustomerViewModel @Inject constructor(
    private val appRepository: AppRepository,
    val apiRepository: ApiRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    private val productRepository: ProductRepository,
    val partnerRepository: PartnerRepository,

    private val vitrineRepository: NetworkRequestHelper,
    private val remindersRepository: ReminderRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    @Named("RemainingSmsTemplate")
    private val remainingSmsPrefs: SharedPreferences,
    val getPartnerBillReportPdfUseCase: CustomerUseCase,
    val filterAfterReportClickToolTipActions: FilterAfterReportClickToolTipActions,
) : ViewModelBase() {


    /**
     * Starts with a newly generated EntityId until setActivePartnerId replaces it; each new value
     * restarts the summary query in partnerTripleBalanceWithDateSpan.
     */
    val partnerIdFlow: MutableStateFlow<EntityId> = MutableStateFlow(EntityId())

    /**
     * Reads 0 until the counter flow emits; WhileSubscribed(5000) keeps the upstream collected for
     * five seconds after the last collector leaves, so a short gap such as a configuration change
     * does not restart it.
     */
    val reportClickCount = filterAfterReportClickToolTipActions.clickCountFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = 0
    )


    var pagingSourceMaxSize: Int? = null

    /**
     * Set only by setPartnerActiveMutableLiveData; reading it earlier throws
     * UninitializedPropertyAccessException, which createReminder and prepareSmsSheet would do
     * through activePartnerMutableLivadata.
     */
    lateinit var partnerActive: LiveData<Partner>

    /**
     * Receives the result of the full partner fetch that setPartnerActiveMutableLiveData starts on
     * the IO dispatcher.
     */
    val partnerFullInfoLiveData = MutableLiveData<ActionResult<*>?>()

    val hasBills = MutableLiveData(false)

    /**
     * Null until loadPartnerBalance posts a value; the SMS methods read null as a balance of 0.
     */
    var partnerBalance = MutableLiveData<Long?>(null)

    var partnerBalanceSummary = MutableLiveData<BalanceSummary?>(null)

    /**
     * Partner id string set by setActivePartnerId; the report download and geSettledBill fall back
     * to an empty string, but searchText uses !! and throws if it was never set.
     */
    private val partnerIdMutableLiveData = MutableLiveData<String>()

    /**
     * Can be swapped for another instance by setPartnerProfitSummary, so callers must fetch it
     * again through getPartnerProfitSummary after a swap.
     */
    private var partnerProfitSummary = MutableLiveData<Any?>(null)

    /**
     * Summary widget settings: setDateSpan changes the date span and summary type, and the
     * starting sort comes from the saved book sort. Each change restarts the query in
     * partnerTripleBalanceWithDateSpan.
     */
    private val partnersListConfig = MutableStateFlow<PartnersFragmentConfig>(
        PartnersFragmentConfig(
            filter = emptyList(),
            sort = loadSortState()
        )
    )
    /**
     * Absolute index in the unfiltered list of the bill found by jumpToBillInList, or null when it
     * was not found.
     */
    var selectedBillPosition: Int? = null

    /**
     * The bill list collection started by setActivePartnerId, kept so the next call can cancel it
     * before starting another.
     */
    private var billsListJob: Job? = null

    /**
     * first holds filters, second holds sorts. createBillReportRequestDto casts them to
     * SealedCustomerFilter and SealedCustomerSort, so storing any other SealedFilter type here
     * makes the report request throw ClassCastException.
     */
    val filterCurrentState = MutableLiveData<Pair<List<SealedFilter>, List<SealedFilter>>>(
        Pair(ArrayList<SealedFilter>(), ArrayList<SealedFilter>())
    )

    /**
     * Null means no date limit on the list or the report.
     */
    val filterCurrentDateRangeState = MutableLiveData<SealedLocalDateRange?>(null)

    val currentSearchText = MutableLiveData<String>("")

    /**
     * Size of the full result of the last query made by pagingBillsListWithFilter, set by a
     * separate background load and not by the pager.
     */
    val listCount = MutableStateFlow<Int>(0)

    /**
     * Set once per setActivePartnerId by setObserverInfoBanner.
     */
    val isShowBanner = MutableLiveData<Boolean>(false)

    /**
     * Toggled by activateSearch and deactivateSearch; isSearchActivated hands out this same
     * mutable object.
     */
    private var isSearchEnabled = MutableLiveData<Boolean>(false)

    /**
     * Holds LoadingState(true) while the PDF is fetched, then a SuccessResult or ErrorResult for
     * each value the use case emits.
     */
    val responseDownloadReport = MutableLiveData<ActionResult<*>>()

    /**
     * No replay and no buffer: a result from sendSmsRequest reaches only collectors active at that
     * moment, and with none it is dropped.
     */
    private val _smsEvent = MutableSharedFlow<ActionResult<Unit>>()
    val smsEvent = _smsEvent.asSharedFlow()

    /**
     * Null until prepareSmsSheet posts the first state; setInputElements, resetInputElements and
     * sendSmsRequest only change it through copy.
     */
    private val _remainingSmsTemplateState = MutableLiveData<SmsTemplateState?>()
    val remainingSmsTemplateState: LiveData<SmsTemplateState?> = _remainingSmsTemplateState

    /**
     * Set by addSomeBloodyReminder during setPartnerActiveMutableLiveData; like partnerActive, it
     * is a new instance for each partner.
     */
    lateinit var reminders: LiveData<List<ReminderItem>>

    fun activateSearch() {
        isSearchEnabled.setValue(true)
    }

    fun clearReportResponse() {
        // Replaces the last success or error with a not-loading state, so observers stop seeing
        // the old result.
        responseDownloadReport.setValue(LoadingState(false))
    }

    /**
     * Builds the report request from the current filters, sorts, date range and search text. With
     * nothing set, the filter is null, orderBy is "createdAt", order is "desc" and search is null,
     * because an empty string is treated like no search.
     */
    fun createBillReportRequestDto(): BillReportRequestDto {

        val arguments = filterCurrentState.value

        val filters = arguments?.first?.map { (it as RoomBillsQueryBuilder.SealedCustomerFilter).reportFilter }
        val sort = arguments?.second?.map { (it as RoomBillsQueryBuilder.SealedCustomerSort).order }

        // Only the first sort counts; any later sorts are left out of the request.
        val orderBy =
            arguments?.second?.map { (it as RoomBillsQueryBuilder.SealedCustomerSort).orderBy }
                ?.firstOrNull()

        // Worked case: a date range with no filters gives BillReportFilter(createdAt =
        // RangeFilter2(gt = start, lt = end), subType = null); filters with no dates give
        // createdAt null and a BillSubType of the filter values.
        val dateStart = filterCurrentDateRangeState.value?.toDateRange()?.first
        val dateEnd = filterCurrentDateRangeState.value?.toDateRange()?.second

        // No search filter at all when neither filters nor a date range are set
        val filterRequest =
            if (filters.isNullOrEmpty() && dateStart.isNullOrEmpty() && dateEnd.isNullOrEmpty()) null else BillReportFilter(
                createdAt = if (dateStart.isNullOrEmpty() && dateEnd.isNullOrEmpty()) null else RangeFilter2(
                    gt = dateStart,
                    lt = dateEnd
                ),
                subType = filters?.takeIf { it.isNotEmpty() }?.let { BillSubType(it) }
            )

        // A blank orderBy or order from the first sort falls back to the same defaults as a
        // missing sort.
        return BillReportRequestDto(
            filter = filterRequest,
            orderBy = orderBy?.takeIf { it.isNotEmpty() } ?: "createdAt",
            order = sort?.firstOrNull()?.takeIf { it.isNotEmpty() } ?: "desc",
            search = currentSearchText.value?.takeIf { it.isNotEmpty() }
        )
    }

    fun deactivateSearch() {
        isSearchEnabled.setValue(false)
    }

    suspend fun deleteBill(billId: String) = billInvNoteRepository.deleteBill(billId)

    suspend fun deleteReminder(reminder: ReminderItem) =
        remindersRepository.deleteReminder(reminder)

    /** A reminder for the active partner, due at dueAt (ISO), sent to the server. */
    suspend fun createReminder(description: String, dueAt: String): ActionResult<ReminderItem> =
        remindersRepository.createReminder(description, dueAt, partnerActive.value!!.partnerId)

    /**
     * Captures the partner id and builds the request when the coroutine starts, so filter changes
     * made during the download do not affect it. An empty partner id is sent when none was set.
     */
    fun downloadPartnerBillReportPdf() {
        viewModelScope.launch {
            responseDownloadReport.setValue(LoadingState(true))
            // The use case yields Result values: a success is wrapped in SuccessResult, and a
            // failure becomes an ErrorResult carrying the exception message, or an empty string if
            // there is none.
            getPartnerBillReportPdfUseCase(partnerIdMutableLiveData.value.orEmpty(), createBillReportRequestDto()).collect { result ->
                responseDownloadReport.setValue(result.fold({ SuccessResult(it) }, { ErrorResult(null, it.message ?: "") }))
            }
        }
    }

    suspend fun fetchPhotoFileFromInternalStorage(file: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)

    /**
     * Returns the same reminders LiveData that addSomeBloodyReminder stores, without storing it.
     */
    fun fetchReminders(partner: Partner): LiveData<*> = appRepository.getPartnerReminders(partner.partnerId)

    /**
     * Suspends for as long as the paging flow is collected. A null filter state means no filters
     * and no sorts, and the search text is taken from currentSearchText; from is used only in the
     * log.
     */
    suspend fun filterBillsList(
        billsAdapterPaging: AdapterPagingBills,
        partnerId: String,
        filterAndSortState: Pair<List<SealedFilter>, List<SealedFilter>>?,
        dateRange: SealedLocalDateRange?,
        from: String = "((customerViewModel) filterBllList"
    ) {
        Log.d(TAG, "filterBillsList: from $from")
        pagingBillsListWithFilter(
            partnerId,
            filterAndSortState ?: Pair(ArrayList(), ArrayList()),
            dateRange,
            currentSearchText.value,
            from = "filterBillsList"
        ).collectLatest {
            // submitData suspends until a newer PagingData arrives, so collectLatest is needed to
            // cancel the old submission and let the new one through.
            billsAdapterPaging.submitData(it)
        }
    }

    /**
     * Returns the bill's absolute index and its page index, or null. It reads the partner's bills
     * without filters or search, PAGE_SIZE at a time at offset PAGE_SIZE * i, and compares each
     * bill model's id string with billId. If PAGE_SIZE were 20 and the partner had 45 bills, pages
     * 0 to 2 would be read, and a match at index 3 of page 1 would return (23, 1).
     */
    suspend fun findBillPosition(partnerId: String, billId: String): Pair<Int, Int>? {

        val totalBillsCount = billInvNoteRepository.partnerBillsTotalCount(partnerId)
        // Integer division, so the loop reads numbersOfPage + 1 pages and the last page covers the
        // remainder.
        val numbersOfPage = totalBillsCount/PAGE_SIZE

        val listFilterPager = RoomBillsQueryBuilder()

        if (numbersOfPage < 0) return null

        // Scan the partner's bills page by page until the bill is found
        for (i in 0 .. numbersOfPage ) {
            val filter = listFilterPager.buildCustomerQuery(partnerId, null, Pair(ArrayList<SealedFilter>(), ArrayList<SealedFilter>())
                , null, PAGE_SIZE.toString(), (PAGE_SIZE * i).toString())
            val bills = billInvNoteRepository.getBillWithBankNameTransactionTypePaged(filter)


            val billPosition = bills.indexOfFirst { billRecord ->
                val currentMecuId =
                    billRecord?.let { it.bill.toBillModel().id }.toString()
                currentMecuId.equals(billId)
            }

            if (billPosition > -1) {
                return Pair((PAGE_SIZE*i)  + billPosition, i)
            } else {
                if (i == numbersOfPage ) return null
            }

        }
        return null
    }

    /**
     * Falls back to an empty partner id when none has been set.
     */
    suspend fun geSettledBill() =
        billInvNoteRepository.getSettledBill(partnerIdMutableLiveData.value ?: "")


    /**
     * A getter, so each read returns the instance that partnerActive holds at that moment,
     * including one replaced after an earlier read.
     */
    val activePartnerMutableLivadata get() = partnerActive


    fun getErrorBuilder() = errorResponseHandlerBuilder




    /**
     * The fetched value is not kept here; the returned Job lets a caller wait for the fetch or
     * cancel it.
     */
    fun getLatestPartnerUpdate(partnerId: EntityId): Job =
        viewModelScope.launch {
            partnerRepository.fetchPartner(partnerId)
        }





    suspend fun getPartnerBillsTotalCount(partnerId: String) = billInvNoteRepository.partnerBillsTotalCount(partnerId)


    fun getPartnerIdMutableLiveData() = partnerIdMutableLiveData

    fun getPartnerProfitSummary() = partnerProfitSummary


    suspend fun getPartnerRemindersAsync(partner: Partner): List<ReminderItem> =
        appRepository.getPartnerRemindersAsync(partner.partnerId)

    /**
     * combine emits whenever the config or the partner id changes. transformLatest then drops the
     * previous DAO flow and emits everything from the new one: the balance summary when
     * summaryType is BALANCE, and the profit summary otherwise. The queries run on Dispatchers.IO,
     * and asLiveData collects only while the result is observed.
     */
    val partnerTripleBalanceWithDateSpan: LiveData<TransactionSummary> =
        partnersListConfig.combine(partnerIdFlow) { config, _ -> config }.transformLatest {
            // Reads the current id from the flow itself and passes it to the DAO as a hex string.
            val partnerIdLong = partnerIdFlow.value.toHexString()
            // The end is null for every span except Ranged, and the start is whatever setDateSpan
            // last stored.
            val endDateLong = it.widgetEndDateSpan
            val startDateLong = it.widgetDateSpan

            emitAll(
                if (it.summaryType == InventoryPeriod.BALANCE) {
                    appRepository.db.billDao().getPartnerBalanceSummary(partnerIdLong, startDateLong, endDateLong)
                } else {
                    appRepository.db.billDao().getPartnerProfitSummary(partnerIdLong, startDateLong, endDateLong)
                }
            )

        }.flowOn(Dispatchers.IO).asLiveData()






    suspend fun getRunningBalance(partnerId: String, currentBillTime: String) =
        billInvNoteRepository.getPartnerBillsBalance(partnerId, currentBillTime)



    /**
     * Builds a stock count query for one product id and runs it through the product repository.
     */
    @Deprecated("Optimize this query. Product ids now are indexed!")
    suspend fun getStockCount(productId: String): BigDecimal {
        val query = RoomProductsQueryBuilder().buildQueryStockCount(productId)
        return productRepository.getProductStockCount(query)
    }

    /**
     * Runs in viewModelScope, so the increment is cancelled if the ViewModel is cleared first.
     */
    fun incrementReportClickCount() {
        viewModelScope.launch { filterAfterReportClickToolTipActions.incrementReportClickCount() }
    }

    val isSearchActivated get() = isSearchEnabled


    /**
     * Finds the bill's position, stores it in selectedBillPosition and opens the jump pager at
     * that bill's page. The query has no filters, date range or search, while filterCurrentState,
     * filterCurrentDateRangeState and currentSearchText stay unchanged. When the bill is not
     * found, the initial key is null.
     */
    suspend fun jumpToBillInList(
        billsAdapterPaging: AdapterPagingBills,
        partnerId: String,
        billId: String,
        from: String = "(customerViewmodel)jumpToBillInList",
    ) {

        val billPosition = findBillPosition(partnerId, billId)
        selectedBillPosition = billPosition?.first
        Log.d(TAG, "jumpToBillInList")
        // Page of the absolute index: with PAGE_SIZE 20, index 45 gives page 2.
        val jumpToPage = billPosition?.let { it.first / PAGE_SIZE }
        pagingBillsListWithFilter(
            partnerId,
            Pair(ArrayList(), ArrayList()),
            null,
            null,
            jumpingId = billId,
            initialKey = jumpToPage,
            from = from
        ).collectLatest {
            billsAdapterPaging.submitData(it)
        }
    }

    /**
     * Runs on IO, so the balance is delivered with postValue instead of setValue.
     */
    fun loadPartnerBalance(partnerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            partnerBalance.postValue(billInvNoteRepository.getPartnerBalance(partnerId))
        }
    }


    /**
     * Each call makes a new Pager cached in viewModelScope and starts its own count load. The
     * cached data is kept until the ViewModel is cleared, even after the caller stops collecting.
     */
    fun pagingBillsListWithFilter(
        partnerId: String,
        filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>,
        dateRange: SealedLocalDateRange?,
        searchText: String? = null,
        jumpingId: String? = null,
        initialKey: Int? = null,
        from: String = "(customerViewModel) pagingBillsListWithFilter",
    ): Flow<PagingData<BillItem>> {
        // A new page is requested when the user is within 30 items of a loaded edge, and the first
        // load is one page.
        val pagingConfig = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 30, initialLoadSize = PAGE_SIZE)


        // A jump uses the custom paging source, which gets the bill id and loads its pages through
        // the repository. Every other list uses the repository's Room paging source, with no
        // limit or offset so the pager drives paging.
        val cachedData: Flow<PagingData<BillItem>> = if (jumpingId != null) {

            // pagingSourceFactory runs again on each invalidation, so every generation gets a new
            // source with the same arguments, including the jump target.
            Pager(
                config = pagingConfig,
                initialKey = initialKey,
                pagingSourceFactory = {
                    PagingSourceBillsWithBankNameTransactionType(
                        partnerId,
                        filterAndSort,
                        dateRange,
                        searchText,
                        jumpingId,
                        from
                    ) { query -> billInvNoteRepository.getJumpedBillWithBankNameTransactionTypePaged(query) }
                }
            ).flow
                .cachedIn(viewModelScope)

        } else {

            val listPager = Pager(
                config = pagingConfig,
                initialKey = null,
                pagingSourceFactory = {
                    billInvNoteRepository.getBillWithBankNameTransactionTypeRoomPaging(
                        RoomBillsQueryBuilder().buildCustomerQuery(
                            partnerId,
                            searchText,
                            filterAndSort,
                            dateRange,
                            null,
                            null
                        )
                    )
                }
            ).flow
                .cachedIn(viewModelScope)


            listPager

        }

        // Runs the same query with no limit or offset and counts the returned list. It runs
        // alongside the pager, so listCount can change after the first page is shown. For jump
        // calls it counts the unfiltered list.
        viewModelScope.launch(Dispatchers.IO) {
            val bills = billInvNoteRepository.getBillWithBankNameTransactionTypePaged(
                RoomBillsQueryBuilder().buildCustomerQuery(partnerId, searchText, filterAndSort, dateRange, null, null)
            )
            Log.d(TAG, "bills count ($from): ${bills.size}")
            // A MutableStateFlow value may be set from the IO thread.
            listCount.value = bills.size
        }

        return cachedData
    }

    /**
     * Posts nothing if the partner LiveData has no value yet or the partner has no national code.
     * The balance picks the summary type, the type picks which saved template to load, and the
     * template is parsed into input and suggested element lists with the names, amount and card
     * details filled in.
     */
    fun prepareSmsSheet() {
        val jsonParser = Gson()
        val partner = activePartnerMutableLivadata.value ?: return
        val nationalcode = partner.nationalCode ?: return
        val partnerName = partner.name ?: ""

        val balance = partnerBalance.value ?:0L
        val summaryType = SummaryType.fromBalance(balance)
        val price = CurrencyHelp.toBookCurrencyDelimited(balance)
        // Card, IBAN, account name and SMS credit count come from the app settings file, not from
        // remainingSmsPrefs.
        val cardNumber = SharedPreferencesSettingFile.getCardNumber()
        val cardName = SharedPreferencesSettingFile.getCardName()
        val shaba = SharedPreferencesSettingFile.getIban()
        val accountName = SharedPreferencesSettingFile.getUserName()
        val reminder = SharedPreferencesSettingFile.getSmsRemainder()
        val currencyName = CurrencyHelp.getBookCurrencySymbol()

        // One saved template per balance type. saveSmsTemplate uses the same three keys, so they
        // must stay identical in both places.
        val jsonKey = when (summaryType) {
            SummaryType.SETTLED -> "settle_elements_json"
            SummaryType.CREDITOR -> "creditor_elements_json"
            SummaryType.DEBTOR -> "debtor_elements_json"
        }

        // getString returns the saved JSON when the key exists and the default JSON otherwise; the
        // default is built on every call either way.
        val elementsJson = when (summaryType) {
            SummaryType.SETTLED -> remainingSmsPrefs.getString(
                jsonKey, jsonParser.toJson(
                    inputElementsToJson(
                        ChequeHelper.settledDefaultElements(partnerName, accountName ?: "")
                    )
                )
            )

            else -> {
                // The amount line is the delimited book currency amount, then a space, then the
                // currency symbol.
                val textToSend = "$price $currencyName"

                remainingSmsPrefs.getString(
                    jsonKey, jsonParser.toJson(
                        inputElementsToJson(
                            ChequeHelper.defaultElements(
                                partnerName,
                                summaryType, accountName ?: "",
                                textToSend,
                                if (summaryType == SummaryType.CREDITOR) cardNumber ?: "" else null,
                                if (summaryType == SummaryType.CREDITOR) cardName else null
                            )
                        )
                    )
                )
            }
        } ?: return

        // Parsing a settled template takes only the two names, while the other types also take the
        // amount, card details and IBAN.
        val (input, suggested) = if (summaryType == SummaryType.SETTLED) {
            jsonToSettledInputElements(
                elementsJson,
                partnerName, accountName ?: ""
            )
        } else {
            jsonToInputElements(
                elementsJson,
                partnerName, summaryType,
                accountName ?: "",
                "$price $currencyName",
                cardNumber ?: "",
                cardName,
                shaba
            )
        }

        // postValue delivers on the main thread later, so reading the LiveData straight after this
        // call may still return the old state.
        _remainingSmsTemplateState.postValue(
            SmsTemplateState(
                input,
                suggested,
                partnerName,
                "$price $currencyName",
                accountName ?: "",
                summaryType.persianName,
                cardNumber ?: "",
                cardName,
                nationalcode,
                reminder,
                false,
                false
            )
        )
    }

    fun resetFilter() {

    }

    /**
     * Rebuilds the default elements, ignoring any saved template. It uses the names, amount and
     * card data already in the current state and derives the balance type again from
     * partnerBalance. It does nothing before prepareSmsSheet has posted a state, and the result is
     * not saved until saveSmsTemplate is called.
     */
    fun resetInputElements() {
        val balance = partnerBalance.value ?: 0L
        val summaryType = SummaryType.fromBalance(balance)
        val ibanCode = SharedPreferencesSettingFile.getIban()

        val state = remainingSmsTemplateState.value ?: return

        val jsonParser = Gson()

        val partnerName = state.partnerName
        val price = state.price
        val accountName = state.accountName
        val cardNumber = state.cardNumber

        val elementsJson = if (summaryType == SummaryType.SETTLED) {
            jsonParser.toJson(
                inputElementsToJson(
                    ChequeHelper.settledDefaultElements(partnerName, accountName)
                )
            )
        } else {
            jsonParser.toJson(
                inputElementsToJson(
                    ChequeHelper.defaultElements(
                        partnerName,
                        summaryType,
                        accountName,
                        price,
                        cardNumber,
                        state.cardName
                    )
                )
            )
        } ?: return

        val (input, suggested) = if (summaryType == SummaryType.SETTLED) {
            jsonToSettledInputElements(
                elementsJson,
                partnerName,
                accountName
            )
        } else {
            jsonToInputElements(
                elementsJson,
                partnerName,
                summaryType,
                accountName,
                price,
                cardNumber,
                state.cardName,
                ibanCode
            )
        }

        // copy keeps every other field of the state, such as remainingCount and the loading flags.
        _remainingSmsTemplateState.postValue(
            _remainingSmsTemplateState.value?.copy(
                inputElements = input,
                defaultElements = suggested
            )
        )
    }

    /**
     * The key follows the balance at save time, so a template edited under one balance type is
     * stored under another if the balance changed meanwhile. The edit extension applies
     * asynchronously by default.
     */
    fun saveSmsTemplate(elements: List<InputElement>) {
        val balance = partnerBalance.value ?: 0L
        val summaryType = SummaryType.fromBalance(balance)

        val jsonKey = when (summaryType) {
            SummaryType.SETTLED -> "settle_elements_json"
            SummaryType.CREDITOR -> "creditor_elements_json"
            SummaryType.DEBTOR -> "debtor_elements_json"
        }
        val json = Gson().toJson(inputElementsToJson(elements))
        remainingSmsPrefs.edit {
            putString(jsonKey, json)
        }
    }

    /**
     * Stores the text first so later list rebuilds keep it, then queries with the current filters
     * and date range. It throws if setActivePartnerId was never called, and it suspends while the
     * list is collected.
     */
    suspend fun searchText(
        billsAdapterPaging: AdapterPagingBills,
        text: String,
    ) {
        Log.d(TAG, "searchText: $text")
        currentSearchText.setValue(text)
        val partnerId = partnerIdMutableLiveData.value!!
        pagingBillsListWithFilter(
            partnerId,
            filterCurrentState.value ?: Pair(ArrayList(), ArrayList()),
            filterCurrentDateRangeState.value,
            text,
            from = "(customerViewmodel)searchText"
        ).collectLatest {
            billsAdapterPaging.submitData(it)
        }
    }

    fun sendSmsRequest(partnerId: String) {
        viewModelScope.launch {
            // The sheet shows the message as sent (isLoading) from the tap on; a failure clears it.
            _remainingSmsTemplateState.value = _remainingSmsTemplateState.value?.copy(showProgress = false, isLoading = true)
            val result = partnerRepository.sendSms(partnerId)
            // A result that is neither a SuccessResult nor an ErrorResult changes no state but is
            // still emitted.
            if (result is SuccessResult) {
                // The credit left comes back with the subscription, which stores it in the settings file.
                apiRepository.updateSubscription().collect {
                    _remainingSmsTemplateState.value = _remainingSmsTemplateState.value?.copy(remainingCount = SharedPreferencesSettingFile.getSmsRemainder())
                }
            } else if (result is ErrorResult) {
                _remainingSmsTemplateState.value = _remainingSmsTemplateState.value?.copy(showProgress = false, isLoading = false)
            }
            // Emitted after the state updates, so collectors see the final loading flags.
            _smsEvent.emit(result)
        }
    }

    /**
     * Sets both id holders, refreshes the banner and cancels the previous list collection. A new
     * list is collected only when an adapter is passed, so a call without one just stops the old
     * list from updating.
     */
    fun setActivePartnerId(partnerId: String, billsAdapterPaging: AdapterPagingBills? = null) {
        partnerIdFlow.value = partnerId.toOId()
        partnerIdMutableLiveData.value = partnerId
        setObserverInfoBanner(partnerId)
        billsListJob?.cancel()
        billsListJob = viewModelScope.launch {
            if (billsAdapterPaging != null) {
                filterBillsList(
                    billsAdapterPaging,
                    partnerId,
                    filterCurrentState.value,
                    filterCurrentDateRangeState.value
                )
            }
        }
    }

    /**
     * Each case replaces the start, end and summary type in partnersListConfig, which restarts the
     * summary query. For example, ThisMonth stores the first day of the current month at the start
     * of the day, ISO formatted, with no end.
     */
    fun setDateSpan(
        selectedDateSpanStatus: DateSpanStatus,
        summaryType: InventoryPeriod = InventoryPeriod.BALANCE,
        startDate: String? = null,
        endDate: String? = null,
    ) {
        when (selectedDateSpanStatus) {
            // All stores the start as "0" with no end.
            DateSpanStatus.All -> {
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = "0",
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            DateSpanStatus.Today -> {
                val today = LocalDateTime.now()
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = today
                            .startOfDay()
                            .formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            DateSpanStatus.ThisMonth -> {
                val today = LocalDateTime.now()
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = today
                            .toFirstDayOfMonth()
                            .startOfDay()
                            .formatIsoDateTime(),
                        widgetEndDateSpan = null,
                        summaryType = summaryType
                    )
                }
            }

            // Both strings are parsed leniently; the start is moved to the start of its day and
            // the end to the end of its day, so both whole days are included.
            DateSpanStatus.Ranged -> {
                partnersListConfig.update {
                    it.copy(
                        widgetDateSpan = startDate
                            .parseDateTimeLenient()
                            .startOfDay()
                            .formatIsoDateTime(),
                        widgetEndDateSpan = endDate
                            .parseDateTimeLenient()
                            .endOfDay()
                            .formatIsoDateTime(), summaryType = summaryType
                    )
                }
            }
        }
    }

    /**
     * Reads value and then posts a copy; when there is no state yet, it posts null.
     */
    fun setInputElements(
        element: List<InputElement>,
        suggested: List<InputElement>
    ) {
        val state = _remainingSmsTemplateState.value
        _remainingSmsTemplateState.postValue(
            state?.copy(inputElements = element, defaultElements = suggested)
        )
    }


    fun setPartnerActiveMutableLiveData(partner: SortablePartnerItem) {
        // Replaces the LiveData instance itself: observers of the previous instance see no later
        // values, so callers fetch the getter again after this.
        partnerActive = appRepository.db.partnerDao().observePartner(partner.partnerId)
            .filterNotNull().map { it.toPartnerDto() }.asLiveData()
        // Swaps the reminders LiveData for this partner, so observers of the old instance must
        // observe again.
        addSomeBloodyReminder(partner)
        // Both this call and the IO launch below fetch the same partner; only the launch stores
        // its result, in partnerFullInfoLiveData.
        getLatestPartnerUpdate(partner.partnerId)
        viewModelScope.launch(Dispatchers.IO) {
            partnerFullInfoLiveData.postValue(partnerRepository.fetchPartner(partner.partnerId))
        }
    }

    /**
     * Replaces the reference only: anyone holding the earlier instance keeps observing it.
     */
    fun setPartnerProfitSummary(partnerProfitSummary: MutableLiveData<Any?>) {
        this.partnerProfitSummary = partnerProfitSummary
    }

    private fun addSomeBloodyReminder(partnerRecord: SortablePartnerItem) {
        reminders = appRepository.getPartnerReminders(partnerRecord.partnerId)
    }



    /**
     * Takes only the first value of the flow, so the banner does not follow later changes until
     * the next setActivePartnerId. It runs on Main so setValue is allowed.
     */
    private fun setObserverInfoBanner(partnerId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            isShowBanner.setValue(billInvNoteRepository.isRegisteredAndHasBills(partnerId.toOId()).first())
        }
    }


    /**
     * True only when filters, sorts and search text are all empty and there is no date range; an
     * empty search string counts as no search.
     */
    fun thereIsNoFilter(): Boolean {

        val noFilter = filterCurrentState.value?.first.isNullOrEmpty() &&
                filterCurrentState.value?.second.isNullOrEmpty() &&
                currentSearchText.value.isNullOrEmpty() && filterCurrentDateRangeState.value == null
        return noFilter
    }

    /**
     * Runs while the ViewModel is constructed, from the partnersListConfig initializer. Each saved
     * title is matched to a SealedBooksSorts object by title, and a single unknown title drops the
     * whole list, not just that entry, and reports the error to Sentry.
     */
    private fun loadSortState(): List<SealedFilter> {

        val emptySorts = emptyList<SealedFilter>()
        val allSorts = SharedPreferencesSettingFile.loadBookSort()

        if (allSorts.isNullOrEmpty()) return emptySorts

        val listSort = try {
            // objectInstance!! requires every sealed subclass to be an object; any other subclass
            // throws NullPointerException, which this catch does not handle.
            allSorts.prepareToLoad().map { sort ->
                RoomBooksQueryBuilder.SealedBooksSorts::class.sealedSubclasses
                    .map { it.objectInstance!! }
                    .firstOrNull { item ->
                        item.title == sort
                    } ?: throw IllegalArgumentException("Unknown sort title: $sort")
            }
        } catch (e: IllegalArgumentException) {
            e.captureBySentry()
            Log.d(TAG, "${e}")
            emptySorts
        }

        return listSort
    }

}

/**
 * Copies the entity into the DTO by position, so the argument order must match the DTO
 * constructor's parameter order.
 */
private fun net.galrevo.booking.entities.Partner.toPartnerDto() = Partner(
    partnerId, v, deleted, partnerBookDeleted, balance, positiveBalance, negativeBalance, observerId,
    name, bookId, phone, isRegistered, nationalCode, postalCode, address
)
