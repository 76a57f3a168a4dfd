/*
 * Holds the partners report filter (a book and a date range) in a state flow and turns each change
 * of it into a new report fetch. bookPartnerReportResponse maps the current filter to a flow that
 * emits a loading marker and then the repository response, and it also posts the parsed report to
 * reportLiveData and updates the loading state. getBookPartnersReport and setDateFilter are the
 * only writers of the filter, so calling either one restarts that fetch.
 * downloadBookPartnersReport reads the filter once, at the moment it is called.
 */
package net.galrevo.booking.ui.view.fragments.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.partner.BookPartnersReport
import androidx.lifecycle.LiveData
import unnamed.ReportResponse
import unnamed.SuccessState
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.BookDto
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.LoadingState
import net.galrevo.booking.repositories.ReportsRepository
import unnamed.ReportLoading

/** The partners report screen's filter: the book and the date range (null is all dates). */
data class PartnersReportConfig(val book: BookDto?, val dateRange: DateRange?)

@HiltViewModel
class ViewModelReportPartners @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val bookRepository: BookRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    
    /**
     * Starts with no book and no date range, and every replacement of this value restarts the
     * fetch in bookPartnerReportResponse.
     */
    private val _partnerFilterConfig = MutableStateFlow(PartnersReportConfig(null, null))
    private val configState = _partnerFilterConfig as StateFlow<PartnersReportConfig>

    /**
     * The first flag is true while a fetch runs, and the second is true only when the last report
     * had items.
     */
    private val _prLoadingState = MutableStateFlow(LoadingState(false, false))
    private val loadingState = _prLoadingState as StateFlow<LoadingState>

    /**
     * Receives whatever the repository download returns, posted from a background thread.
     */
    val responseDownloadReport = MutableLiveData<Any?>()
    val reportLiveData = MutableLiveData<Any?>(null)

    /**
     * Flow for partner report - automatically fetches when filters change
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun bookPartnerReportResponse() = configState
        .flatMapLatest { (book, dateRange) ->
            flow<ReportResponse> {
                // flatMapLatest cancels this block when the filter changes mid-fetch, so only the
                // newest filter's result reaches observers.
                emit(ReportLoading())
                _prLoadingState.update { LoadingState(true, false) }
                
                val response = reportsRepository.getBookPartnersReport(
                    book?.bookId.toString(),
                    dateRange
                )
                
                // A response that is not a SuccessState gives null here, so reportLiveData gets
                // null and the report counts as empty.
                val data = (response as? SuccessState<*>)?.data as BookPartnersReport?
                reportLiveData.postValue(data)
                // This is true for null data as well as null or empty items, so a report with 3
                // items yields LoadingState(false, true).
                val isEmpty = data?.items.isNullOrEmpty()
                
                _prLoadingState.update { LoadingState(false, !isEmpty) }
                // The raw response is emitted even on failure, so observers can handle errors
                // themselves.
                emit(response)
            }
        }
        .flowOn(Dispatchers.Default)
        .asLiveData()

    /**
     * Downloads the partners report of the current book into reportsDir
     */
    fun downloadBookPartnersReport(
        reportsDir: File, 
        fileNameFallback: String
    ) = viewModelScope.launch(Dispatchers.Default) {
        val response = reportsRepository.downloadBookPartnersReport(
            getCurrentBook()?.bookId.toString(),
            configState.value.dateRange,
            reportsDir,
            fileNameFallback
        )
        responseDownloadReport.postValue(response)
    }

    /**
     * Currently selected book
     */
    fun getCurrentBook(): BookDto? = configState.value.book

    /**
     * Observe current book
     */
    val currentBookLive: LiveData<BookDto?>
        get() = configState
        .map { it.book }
        .flowOn(Dispatchers.Default)
        .asLiveData()

    /**
     * Set date filter and trigger data reload
     */
    fun setDateFilter(range: DateRange?) {
        // StateFlow drops a value equal to the current one, so setting an equal range again does
        // not refetch.
        _partnerFilterConfig.update {
            PartnersReportConfig(it.book, range)
        }
    }

    /**
     * Loads the book and stores it in the filter config
     */
    fun getBookPartnersReport(bookId: String) = viewModelScope.launch(Dispatchers.Default) {
        // update may rerun its lambda if the filter changes concurrently, which would call
        // loadABook again.
        _partnerFilterConfig.update {
            PartnersReportConfig(bookRepository.loadABook(bookId), it.dateRange)
        }
    }

    /**
     * Each read builds a new LiveData from the same state flow.
     */
    val loadingStateLive: LiveData<LoadingState>
        get() = loadingState.asLiveData()

    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder
}
