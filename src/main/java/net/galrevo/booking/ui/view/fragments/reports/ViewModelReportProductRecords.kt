/*
 * Keeps the filter for a product records report and turns each filter change into a repository
 * request. setProduct and setDateFilter rewrite one shared MutableStateFlow of ReportFilterConfig.
 * productRecordsResponse maps that flow with flatMapLatest, so a newer filter cancels an
 * unfinished request; it emits ReportLoading, then the response, and also pushes the report into
 * reportLiveData and the loading state. downloadBookPartnersReport reads the current filter once
 * and posts the download result to responseDownloadReport.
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ProductRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.LoadingState
import unnamed.ProductEntity as Product
import model.ProductRecordsReport
import unnamed.SuccessState
import unnamed.ReportResponse
import net.galrevo.booking.repositories.ReportsRepository
import unnamed.ReportLoading

/** The product records report screen's filter: the product and the date range (null is all dates). */
data class ReportFilterConfig(val product: Product?, val dateRange: DateRange?)

@HiltViewModel
class ViewModelReportProductRecords @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val productRepository: ProductRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder

    ) : BaseViewModel() {
    /**
     * Starts with no product and no date range, so the first collection of productRecordsResponse
     * sends a request with both unset.
     */
    private val _prFilterConfig = MutableStateFlow<ReportFilterConfig>(ReportFilterConfig(
        product = null,
        dateRange = null
    ))
    private val configState = _prFilterConfig as StateFlow<ReportFilterConfig>

    private val _prLoadingState = MutableStateFlow(LoadingState(isLoading = false, hasData = false))
    private val loadingState: StateFlow<LoadingState> = _prLoadingState
    /**
     * Each read of this getter builds a new LiveData, so observers should hold on to one instance.
     */
    val loadingStateLive: LiveData<LoadingState>
        get() = loadingState.asLiveData()
    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder

    val reportLiveData =  MutableLiveData<ProductRecordsReport?>(null)

    /**
     * Each call returns a separate LiveData with its own collection of the filter flow, so two
     * callers would trigger two requests per filter change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun productRecordsResponse() = configState.flatMapLatest { config: ReportFilterConfig ->
        flow<ReportResponse> {

            emit(ReportLoading())
            _prLoadingState.update { it.copy(isLoading = true, hasData = false) }
            // With no product, the id is null and toString() turns it into the string "null",
            // which is what goes to the repository.
            val productId = config.product?.id.toString()
            val response = reportsRepository.getProductRecords(productId, config.dateRange)
            // Any response that is not a SuccessState gives a null report, so reportLiveData
            // receives null and hasData ends up false.
            val report = (response as? SuccessState<*>)?.data as ProductRecordsReport?
            reportLiveData.postValue(report)
            _prLoadingState.update {
                // Loaded only when the report actually contains records
                it.copy(isLoading = false, hasData = !report?.records.isNullOrEmpty())
            }
           
            emit(response)


        }
    }.flowOn(Dispatchers.Main).asLiveData()

    val currentProduct: Product?
        get() = configState.value.product

    val currentProductLive: LiveData<Product?>
        get() = configState.map { it.product }.flowOn(Dispatchers.Main).asLiveData()


    fun setDateFilter(
        dateRange: DateRange?
    ) {
        // Only the date changes and the chosen product is kept; the StateFlow emits nothing for a
        // config equal to the current one, so no new request starts then.
        _prFilterConfig.update { oldFilter ->
            oldFilter.copy(
                dateRange = dateRange
            )

        }

    }

    fun setProduct(productId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The product lookup runs inside update, which can rerun its lambda if the state
            // changes in between, so getProduct may be called more than once.
            _prFilterConfig.update { oldFilter ->
                val product = productRepository.getProduct(productId)
                oldFilter.copy(
                    product = product
                )
            }
        }

    }

    val responseDownloadReport = MutableLiveData<Any?>()
    fun downloadBookPartnersReport(reportsDir: File, fileNameFallback: String): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            downloadReport(reportsDir, fileNameFallback)
        }
    }

    /** The current product's records report of the chosen range as a PDF in reportsDir, posted for the waiting dialog. */
    private suspend fun downloadReport(reportsDir: File, fileNameFallback: String) {
        // The filter is read once here, so filter changes made after this point do not affect this
        // download.
        val config = configState.value
        responseDownloadReport.postValue(reportsRepository.downloadProductRecordsReport(config.product?.id.toString(), config.dateRange, reportsDir, fileNameFallback))
    }


}
