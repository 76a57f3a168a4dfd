/*
 * Holds the bank transactions report screen's filter and turns it into report loads and PDF
 * downloads. The account and date range sit in one state flow that setBankAccount and
 * setDateFilter change. bankAccountResponse combines that flow with a reload counter, so each
 * filter change or retry restarts the fetch and cancels any load still running. Each load posts
 * its page to reportLiveData and updates the loading state. The download reads the filter as it
 * stands when it is called.
 */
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import model.BankTransactionsPage
import unnamed.BankAccount
import unnamed.ReportResponse
import unnamed.SuccessState
import androidx.lifecycle.LiveData
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import model.LoadingState
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.repositories.ReportsRepository
import unnamed.ReportLoading

/** The bank transactions report screen's filter: the account and the date range (null is all dates). */
data class BankTransactionsReportConfig(val bankAccount: BankAccount?, val dateRange: DateRange?)

@HiltViewModel
class ViewModelReportBankTransactions @Inject constructor(
    private val reportsRepository: ReportsRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    /**
     * Starts with no account and no range, so no report loads until an account is set.
     */
    private val _baFilterConfig =
        MutableStateFlow(BankTransactionsReportConfig(null, null))
    private val configState: StateFlow<BankTransactionsReportConfig> = _baFilterConfig
    /**
     * The first flag is true while a fetch runs; the second is whether the last page had any
     * transactions.
     */
    private val _baLoadingState = MutableStateFlow(LoadingState(false, false))
    private val loadingState: StateFlow<LoadingState> = _baLoadingState
    val reportLiveData = MutableLiveData<BankTransactionsPage?>()
    val responseDownloadReport = MutableLiveData<Any?>()

    /**
     * Each read of this property builds a new LiveData over the config flow, so observers should
     * keep the one they got.
     */
    val currentBankAccountLive: LiveData<BankAccount?>
        get() = configState.map { it.bankAccount }.flowOn(Dispatchers.IO).asLiveData()

    val currentBankAccount: BankAccount?
        get() = _baFilterConfig.value.bankAccount

    override val errorBuilder: ErrorResponseHandlerBuilder
        get() = errorResponseHandlerBuilder

    val loadingStateLive: LiveData<LoadingState>
        get() = loadingState.asLiveData()

    // Reloads the report whenever the selected account or date range changes
    fun bankAccountResponse() = configState.combine(reloads) { config, _ -> config }.flatMapLatest { config ->
        flow<ReportResponse> {
            // With no account selected the flow ends without emitting, and the loading state is
            // left as it was.
            val account = config.bankAccount ?: return@flow
            emit(ReportLoading())
            _baLoadingState.update { LoadingState(true, false) }
            val response = reportsRepository.fetchBankTransactions(
                accountId = account.id.toString(),
                dateRange = config.dateRange
            )
            // Any response other than a success gives a null page, which clears reportLiveData.
            val page = (response as? SuccessState<*>)?.data as BankTransactionsPage?
            reportLiveData.postValue(page)
            // A page with 3 transactions gives LoadingState(false, true); an empty or null page
            // gives LoadingState(false, false).
            _baLoadingState.update { LoadingState(false, page?.bankTransactions.isNullOrEmpty().not()) }
            emit(response)
        }
    }.flowOn(Dispatchers.IO).asLiveData()

    /**
     * The account is looked up on the IO dispatcher, so the config, and the reload it triggers,
     * changes only after the lookup returns.
     */
    fun setBankAccount(accountId: String) = viewModelScope.launch(Dispatchers.IO) {
        _baFilterConfig.update {
            it.copy(bankAccount = bankAccountRepository.getAccountById(accountId))
        }
    }

    fun setDateFilter(range: DateRange?) {
        _baFilterConfig.update { it.copy(dateRange = range) }
    }

    fun downloadBankTransacrtionsReport(reportsDir: File, fileNameFallback: String) = viewModelScope.launch(Dispatchers.IO) {
        downloadReportCoroutine(reportsDir, fileNameFallback)
    }

    /** Reloads the list of the current account and date range (the retry of a failed load). */
    fun getBankTransactions() = reloads.update { it + 1 }

    /**
     * Only changes of this value matter, not the value itself. StateFlow drops equal values, so
     * each retry adds one: going from 0 to 1 makes combine re-emit the same config and
     * flatMapLatest run the fetch again.
     */
    private val reloads = MutableStateFlow(0)

    /** The current account's transactions report of the chosen range as a PDF in reportsDir, posted for the waiting dialog. */
    private suspend fun downloadReportCoroutine(reportsDir: File, fileNameFallback: String) {
        // Takes a snapshot of the filter, so a change made while the download runs does not affect
        // that download.
        val config = configState.value
        responseDownloadReport.postValue(reportsRepository.downloadBankTransactionsReport(config.bankAccount?.id.toString(), config.dateRange, reportsDir, fileNameFallback))
    }
}
