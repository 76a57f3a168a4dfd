/*
 * A view model for a bills report screen. It keeps a filter (book, partner, date range) in a state
 * flow, and two LiveData pipelines reload the book or partner report each time that filter changes
 * while it holds a book or a partner. Each load clears the stored reports, emits a loading marker,
 * asks the reports repository, then stores the report and updates the shared loading state.
 * setBook and setPartner fetch the entity off the main thread and write it into the filter, which
 * starts the reload. Downloads read the current filter and post their result to
 * responseDownloadReport.
 */
package net.galrevo.booking.ui.view.fragments.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import model.BookBillsReport
import net.galrevo.booking.entities.Partner
import unnamed.BookDto
import unnamed.ReportResponse
import unnamed.SuccessState
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.LoadingState
import unnamed.PartnerRepository
import net.galrevo.booking.repositories.ReportsRepository
import org.bson.types.ObjectId as UniqueId
import unnamed.ReportLoading

/** The bills report screen's filter: the book or the partner reported on, and the date range (null is all dates). */
data class BillReportFilterConfig(val book: BookDto?, val partner: Partner?, val dateRange: DateRange?)

/** The last bills reports loaded, of the book and of the partner. */
data class BillReportsConfig(val bookReport: BookBillsReport?, val partnerReport: BookBillsReport?)

@HiltViewModel
class ViewModelReportBills @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val booksRepository: BookRepository,
    private val partnerRepository: PartnerRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    /**
     * The single source of each reload. Setters change one field through copy and keep the rest. A
     * StateFlow drops a value equal to the current one, so setting an equal filter again starts no
     * new load.
     */
    private val _billReportFilterConfigFlow = MutableStateFlow(BillReportFilterConfig(null, null, null))
    private val configState: StateFlow<BillReportFilterConfig> = _billReportFilterConfigFlow

    /**
     * Receives the loading marker first and then whatever the repository's download call returns.
     * Its type is Any, so observers must check the type of each value.
     */
    val responseDownloadReport = MutableLiveData<Any>()
    private val _prLoadingState = MutableStateFlow(LoadingState(false, false))
    private val loadingState: StateFlow<LoadingState> = _prLoadingState
    /**
     * asLiveData runs on every read of this getter, so each read returns a new LiveData object.
     */
    val loadingStateLive: LiveData<LoadingState>
        get() = loadingState.asLiveData()

    private val _billReportsConfigFlow = MutableStateFlow(BillReportsConfig(null, null))
    private val reportsConfigState: StateFlow<BillReportsConfig> = _billReportsConfigFlow
    @OptIn(ExperimentalCoroutinesApi::class)
    fun bookBillsResponse() = configState.filter {
        it.book != null
    }.flatMapLatest {
        flow<ReportResponse> {
            emit(ReportLoading())
            _prLoadingState.update { currentLoadingState ->
                currentLoadingState.copy(isLoading = true, hasData = false)
            }
            // Clears the partner report too, so reportAvailable reads false for the whole load.
            _billReportsConfigFlow.update { BillReportsConfig(null, null) }
            val response = reportsRepository.getBookBillsReport(
                bookId = it.book?.bookId.toString(), dateRange = it.dateRange
            )
            // Any response other than SuccessState leaves the report null.
            val report = (response as? SuccessState<*>)?.data as BookBillsReport?
            _billReportsConfigFlow.update { currentBillReports ->
                currentBillReports.copy(
                    bookReport = report
                )
            }
            // hasData is true only for a report with at least one row. A null report, or 0 rows,
            // gives false.
            _prLoadingState.update { currentLoadingState ->
                val hasData =
                    report?.rows.isNullOrEmpty()
                currentLoadingState.copy(
                    isLoading = false, hasData = hasData.not()
                )
            }
            // Emitted after both state updates, so observers of this response see a loading state
            // that is already final.
            emit(response)

        }
    }.flowOn(Dispatchers.Default).asLiveData()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun partnerBillsResponse() = configState.filter {
        it.partner != null
    }.flatMapLatest {
        flow<ReportResponse> {
            emit(ReportLoading())
            _prLoadingState.update { currentLoadingState ->
                currentLoadingState.copy(isLoading = true, hasData = false)
            }
            _billReportsConfigFlow.update { BillReportsConfig(null, null) }
            val response = reportsRepository.getPartnerBillsReport(
                partnerId = it.partner?.partnerId.toString(), dateRange = it.dateRange
            )
            val report = (response as? SuccessState<*>)?.data as BookBillsReport?
            _billReportsConfigFlow.update { currentBillReports ->
                currentBillReports.copy(
                    partnerReport = report
                )
            }
            _prLoadingState.update { currentLoadingState ->
                val hasData =
                    report?.rows.isNullOrEmpty()
                currentLoadingState.copy(
                    isLoading = false, hasData = hasData.not()
                )
            }
            emit(response)
        }
    }.flowOn(Dispatchers.Default).asLiveData()

    /**
     * distinctUntilChanged keeps a date-only filter change from emitting the same book again.
     */
    fun currentBookLive() = configState.map { it.book }.distinctUntilChanged().asLiveData()
    fun currentPartnerLive() = configState.map { it.partner }.distinctUntilChanged().asLiveData()

    /**
     * A snapshot read. It is null until setBook has finished loading.
     */
    val currentBookName
        get() = configState.value.book?.name
    val currentPartnerName
        get() = configState.value.partner?.name

    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder
    /**
     * The repository call runs inside the update lambda. update retries that lambda when another
     * write lands first, so the book can be loaded more than once.
     */
    fun setBook(bookId: String) = viewModelScope.launch(Dispatchers.Default) {

        _billReportFilterConfigFlow.update {
            it.copy(
                book = booksRepository.loadABookAsync(bookId)
            )
        }
    }

    /**
     * The ObjectId constructor throws when partnerId is not a valid id string.
     */
    fun setPartner(partnerId: String) = viewModelScope.launch(Dispatchers.Default) {
        _billReportFilterConfigFlow.update {
            it.copy(
                partner = partnerRepository.getPartner(UniqueId(partnerId))
            )
        }
    }

    /**
     * Runs at once on the caller's thread. Null removes the range, and either way each pipeline
     * whose entity is set reloads.
     */
    fun setDateFilter(dateRange: DateRange?) {
        _billReportFilterConfigFlow.update {
            it.copy(
                dateRange = dateRange
            )
        }
    }

    /**
     * True once either report is stored. Each reload start turns it false again.
     */
    fun reportAvailable() = reportsConfigState.map {
        it.partnerReport != null || it.bookReport != null
    }.asLiveData()

    fun downloadBookBillsReport(reportsDir: File, fileNameFallback: String) =
        viewModelScope.launch(Dispatchers.Default) {
            // postValue from a background thread keeps only the last value not yet dispatched. A
            // fast result can replace the loading state before observers see it.
            responseDownloadReport.postValue(unnamed.LoadingState())
            // Uses the filter as it stands when this coroutine runs, not the filter of the report
            // on screen.
            responseDownloadReport.postValue(
                reportsRepository.downloadBookBillsReport(
                    bookId = configState.value.book?.bookId.toString(),
                    dateRange = configState.value.dateRange,
                    reportsDir = reportsDir,
                    fileNameFallback = fileNameFallback
                )
            )
        }

    fun downloadPartnerBillsReport(reportsDir: File, fileNameFallback: String) =
        viewModelScope.launch(Dispatchers.Default) {
            responseDownloadReport.postValue(unnamed.LoadingState())
            responseDownloadReport.postValue(
                reportsRepository.downloadPartnerBillsReport(
                    partnerId = configState.value.partner?.partnerId.toString(),
                    dateRange = configState.value.dateRange,
                    reportsDir = reportsDir,
                    fileNameFallback = fileNameFallback
                )
            )
        }
}
