/*
 * Drives the inventory report screen, where a date-range filter held in a state flow decides which
 * report is fetched and downloaded. Collecting inventoryReportResponse turns each filter value
 * into a fetch on the IO dispatcher. That fetch emits a loading marker and then the repository
 * response, posts the parsed report to reportLiveData and keeps the loading and has-data state in
 * step. setDateFilter and fetchProducts change the filter, which restarts the fetch. A download
 * reads the filter's current range and posts the repository's result to responseDownloadReport.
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.InventoryReport
import unnamed.SuccessState
import model.LoadingState
import net.galrevo.booking.repositories.ReportsRepository
import unnamed.ReportLoading

/** The inventory report screen's range filter; a null range is all dates. */
data class InventoryFilterConfig(val range: DateRange?)

@HiltViewModel
class ViewModelReportInventory @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {


    override val errorBuilder: ErrorResponseHandlerBuilder get() = errorResponseHandlerBuilder


    /**
     * Starts with no range, so the first collection fetches all dates; as a StateFlow it ignores
     * updates equal to the current config, so setting the same range again does not refetch.
     */
    private val _invFilterConfig = MutableStateFlow(InventoryFilterConfig(null))
    private val configState: StateFlow<InventoryFilterConfig> = _invFilterConfig

    private val _prLoadingState = MutableStateFlow(LoadingState(isLoading = false, hasData = false))
    private val loadingState: StateFlow<LoadingState> = _prLoadingState


    /**
     * Each read wraps loadingState in a new LiveData.
     */
    val loadingStateLive: LiveData<LoadingState>
        get() = loadingState.asLiveData()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun inventoryReportResponse() = configState.flatMapLatest {
            flow {

                emit(ReportLoading())
                _prLoadingState.update { s -> s.copy(isLoading = true, hasData = false) }
                val apiResponse = reportsRepository.fetchInventoryReport(dateRange = it.range)
                // Any response that is not a SuccessState leaves report null.
                val report = (apiResponse as? SuccessState<*>)?.data as InventoryReport?
                reportLiveData.postValue(report)
                // hasData is true only for a non-null report with at least one item; a null report
                // gives null == false, which is false.
                _prLoadingState.update { s ->
                    s.copy(
                        isLoading = false,
                        hasData = (report?.items()?.isEmpty() == false)
                    )
                }
                emit(apiResponse)
            }
        }.flowOn(Dispatchers.IO).asLiveData()


    val reportLiveData = MutableLiveData<Any?>()
    val responseDownloadReport = MutableLiveData<Any?>()


    fun setDateFilter(range: DateRange?) {
        _invFilterConfig.update { it.copy(range = range) }
    }

    fun fetchProducts(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Clears the range, which refetches all dates unless the range was already null.
        _invFilterConfig.update { it.copy(range = null) }
    }

    fun downloadBookPartnersReport(
        reportsDir: File,
        fileNameFallback: String
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        downloadBookPartners(reportsDir, fileNameFallback)
    }

    /** The inventory report of the chosen range as a PDF in reportsDir, posted for the waiting dialog. */
    private suspend fun downloadBookPartners(reportsDir: File, fileNameFallback: String) {
        // Uses the filter's range at call time, so the file follows the range last set.
        responseDownloadReport.postValue(reportsRepository.downloadInventoryReport(configState.value.range, reportsDir, fileNameFallback))
    }
}
