package net.galrevo.booking.ui.view.fragments.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import o5.BankTransactionsPage
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.LoadingState
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.repositories.ReportsRepository
import unnamed.ReportLoading

@HiltViewModel
class ViewModelReportBankTransactions @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    private val _baFilterConfig =
        MutableStateFlow(DelayedRunnable(null, null))
    private val configState: StateFlow<DelayedRunnable> = _baFilterConfig
    private val _baLoadingState = MutableStateFlow(LoadingState(false, false))
    private val loadingState: StateFlow<LoadingState> = _baLoadingState
    val reportLiveData = MutableLiveData<BankTransactionsPage?>()
    val responseDownloadReport = MutableLiveData<Any?>()

    fun getCurrentBankAccountLive() = configState.map { it.bankAccount }.flowOn(Dispatchers.IO).asLiveData()

    fun getCurrentBankAccount() = _baFilterConfig.value.bankAccount

    fun getErrorBuilder() = errorResponseHandlerBuilder

    fun getLoadingStateLive() = loadingState.asLiveData()

    // Reloads the report whenever the selected account or date range changes
    fun bankAccountResponse() = configState.flatMapLatest { config ->
        flow {
            // Emitted before the request so observers can show progress until the response
            // follows.
            emit(ReportLoading())
            _baLoadingState.update { LoadingState(true, false) }
            val response = reportsRepository.fetchBankTransactions(
                accountId = config.bankAccount?.id.toString(),
                dateRange = config.dateRange
            )
            // postValue is used because this block runs on the IO dispatcher, not the main thread.
            reportLiveData.postValue(response.data)
            // The second flag is true only when the page holds at least one transaction; a null
            // page counts as empty.
            _baLoadingState.update { LoadingState(false, response.data?.transactions.isNullOrEmpty().not()) }
            emit(response)
        }
    }.flowOn(Dispatchers.IO).asLiveData()

    fun setBankAccount(accountId: String) = viewModelScope.launch(Dispatchers.IO) {
        _baFilterConfig.update {
            // update retries its lambda if another change lands at the same time, so
            // getBankAccount may run more than once for one call.
            it.copy(bankAccount = bankAccountRepository.getBankAccount(accountId))
        }
    }

    fun setDateFilter(range: DateRange?) {
        _baFilterConfig.update { it.copy(dateRange = range) }
    }

    fun downloadBankTransacrtionsReport(reportsDir: File, fileNameFallback: String) = viewModelScope.launch(Dispatchers.IO) {
        downloadReportCoroutine(reportsDir, fileNameFallback)
    }
}
