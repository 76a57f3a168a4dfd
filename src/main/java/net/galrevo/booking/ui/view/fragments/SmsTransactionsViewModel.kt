/*
 * Drives a screen of bank SMS transactions. A config state flow holds the SMS permission, search
 * text and bank filter, and a debounced copy of it pages records, counts matches and lists banks
 * from the data source. Each of these yields empty results while permission is off. A guarded
 * background job resets a stored id if the table is empty, parses device SMS through a callback
 * listener that posts progress to LiveData and upserts the parsed items, then syncs connections. A
 * second state flow tracks loading, syncing and a patterns flag, which the parse callback clears;
 * together with permission, that flag decides whether the update dialog shows.
 */
package net.galrevo.booking.ui.view.fragments

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.utilModule.SmsParser
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.BankFilterOption
import unnamed.BankSmsEntity
import unnamed.BankSmsIdResetUseCase
import unnamed.BankSmsQuery
import unnamed.BookDto
import unnamed.ConnectionSyncer
import unnamed.InvoiceDataSource
import unnamed.PartnerRepository
import unnamed.ReportException
import unnamed.SmsBankParser
import unnamed.SmsTransactionsConfig
import unnamed.SmsUiState
import unnamed.ChequeRecord
import unnamed.ViewModelBase
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class SmsTransactionsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val bankSmsRepository: InvoiceDataSource,
    val bookRepository: BookRepository,
    val partnerRepository: PartnerRepository,
    private val resetLastBankSmsIdIfTableEmptyUseCase: BankSmsIdResetUseCase,
    private val syncSmsConnectionsUseCase: ConnectionSyncer,
    val sharedPreferences: SharedPreferences,
) : ViewModelBase() {

    /**
     * Last value handled by onSmsPermissionStateChanged, so repeated notifications with the same
     * value do nothing; null lets the first call through.
     */
    private var lastHandledSmsPermission: Boolean? = null
    /**
     * Permission is read once here; later changes arrive only through setSmsAccessPermission or
     * refreshSmsPermissionState.
     */
    private val smsTransactionsConfig = MutableStateFlow(
        SmsTransactionsConfig(
            smsAccessPermission = readSmsPermission(),
            searchText = "",
            bankNamesFilter = emptyList()
        )
    )
    /**
     * Taken at construction, so the load-finished log reports time since the view model was
     * created, not since parsing began.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Zero delay while the search is empty, so permission, filter and cleared-search changes apply
     * at once; typing waits 350 ms of quiet, e.g. "a" then "ab" within 200 ms yields one query for
     * "ab".
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val queryConfig = smsTransactionsConfig
        .debounce { if (it.searchText.isEmpty()) 0L else SEARCH_DEBOUNCE_MS }

    /**
     * The patterns flag starts true when no last bank SMS id is stored.
     */
    private val _state = MutableStateFlow(
        SmsUiState(loading = false, hasCorrectLocalPatterns = isPatternsChanged(), syncing = false)
    )
    /**
     * Posted from IO threads with postValue, so rapid progress updates may be coalesced and
     * observers see only the latest.
     */
    val readingSmsStatusLive = MutableLiveData<String>()
    val availableBanksLive = MutableLiveData<String>()
    /**
     * Kept so checkAndParseNewSmsIfNeeded can refuse to start a second parse while one is active.
     */
    private var parseSmsJob: Job? = null

    /**
     * flatMapLatest cancels the previous query's paging when the config changes, and cachedIn
     * keeps loaded pages in viewModelScope so a new collector reuses them; pages hold 20 items.
     */
    val smsPagingData = queryConfig.flatMapLatest { cfg ->
        logToTAG("loading:$cfg")
        if (cfg.smsAccessPermission) {
            bankSmsRepository
                .getSmsPagingData(BankSmsQuery(cfg.searchText, cfg.bankNamesFilter), 20)
                .map { it.map { item -> item } }
                .map { it.insertSeparators { _, _ -> null } }
                .conflate()
                .flowOn(Dispatchers.IO)
        } else {
            // Without permission the list shows a single empty page instead of querying.
            flow { emit(PagingData.empty<ChequeRecord>()) }.flowOn(Dispatchers.IO)
        }
    }.cachedIn(viewModelScope)

    private fun readSmsPermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED
        logToTAG("isSmsPermissionGranted: ${granted}")
        return granted
    }

    /**
     * Returns the outcome of the last upsert run by onParsedSMS before
     * fetchBankSmsFromPhoneDatabase returns, or success if the callback never ran.
     */
    private suspend fun parseAndSaveDeviceSms(): Result<Unit> {
        // Holds the outcome of the last upsert done by the parser callback
        var saveResult: Result<Unit> = Result.success(Unit)

        val smsParser = SmsParser(
            smsParserListener = object : SmsBankParser {
                override suspend fun getConnectedSms(): List<String> {
                    // On failure the error is logged and an empty list is returned, so parsing
                    // still proceeds.
                    return bankSmsRepository.getLocalConnectedSmsList()
                        .map { list -> list.map { it.smsId } }
                        .getOrElse {
                            logToTAG(it.message.orEmpty())
                            emptyList()
                        }
                }

                override suspend fun onAvailableBanks(availableBanks: List<String>) {
                    availableBanksLive.postValue(availableBanks.joinToString(", "))
                }

                override suspend fun onParsedSMS(smsList: List<BankSmsEntity>, exception: Exception?) {
                    // A parser exception is reported to Sentry tagged with the user hash, falling
                    // back to the phone and then "-"; the parsed list is still saved.
                    exception?.let {
                        val userHash = SharedPreferencesSettingFile.getUserHash(context)
                            ?: SharedPreferencesSettingFile.getphone(context)
                            ?: "-"
                        val reportException = ReportException(userHash, it)
                        val sentryEvent = SentryEvent(reportException)
                        Sentry.getCurrentHub().captureEvent(sentryEvent, Hint())
                    }

                    logToTAG("onParsedSMS: ${smsList.size}")

                    // The finally clears the patterns flag even if the upsert throws. A failed
                    // upsert Result is still stored, which makes checkAndParseNewSmsIfNeeded skip
                    // the connection sync.
                    try {
                        val upsert = bankSmsRepository.upsertSmsItemsPreservingConnections(smsList)
                        upsert.onFailure {
                            logToTAG(it.message.orEmpty())
                        }
                        saveResult = upsert
                        readingSmsStatusLive.postValue(CONNECTING_SMS_STATUS)
                    } finally {
                        _state.update { it.copy(hasCorrectLocalPatterns = false) }
                    }
                    logToTAG("Sms Loading Finished in ${System.currentTimeMillis() - getStartTime()} ms")
                }

                override suspend fun onReadSms(readSmsCounter: Int, totalSms: Int) {
                    logToTAG("readSMS:$readSmsCounter/$totalSms")
                    readingSmsStatusLive.postValue("خوانده شده $readSmsCounter/$totalSms")
                }

                override suspend fun onTransformSms(address: String, counter: Int, total: Int) {
                    logToTAG("TransformSMS:${address} - $counter/$total")
                    readingSmsStatusLive.postValue("$address $counter/$total")
                }
            }
        )

        smsParser.fetchBankSmsFromPhoneDatabase()

        return saveResult
    }

    /**
     * Steps run in order: permission, id reset, parse and save, connection sync. Any failure
     * before the sync ends the job early, while a sync failure is only logged; finally clears
     * syncing on every exit, including cancellation.
     */
    fun checkAndParseNewSmsIfNeeded() {
        if (parseSmsJob?.isActive == true) return
        parseSmsJob = viewModelScope.launch(Dispatchers.IO) {

            _state.update { it.copy(syncing = true) }

            try {
                // Uses the permission cached in the config, not the system, so a fresh grant
                // counts here only after the config has been updated.
                val granted = isSmsPermissionGranted()
                if (!granted) {
                    return@launch
                }

                resetLastBankSmsIdIfTableEmptyUseCase()
                    .onFailure {
                        logToTAG(it.message.orEmpty())
                        return@launch
                    }

                if (parseAndSaveDeviceSms().isFailure) {
                    return@launch
                }

                syncSmsConnectionsUseCase.syncConnections().onFailure {
                    logToTAG(it.message.orEmpty())
                }
            } finally {
                _state.update { it.copy(syncing = false) }
            }
        }
    }

    val isLoading: Flow<Boolean> get() = _state.map { it.loading }
    val isSyncingSms: Flow<Boolean> get() = _state.map { it.syncing }

    /**
     * True only with permission, the patterns flag set and not loading; re-evaluated whenever
     * either state flow emits.
     */
    fun showUpdatePatternDialog(): Flow<Boolean> {
        return _state.combine(smsTransactionsConfig) { s, c ->
            c.smsAccessPermission && s.hasCorrectLocalPatterns && !s.loading
        }.flowOn(Dispatchers.IO)
    }

    fun setLoading(loading: Boolean) {
        logToTAG(loading.toString())
        _state.update { it.copy(loading = loading) }
    }

    val isFlowSmsPermissionGranted: Flow<Boolean> get() = smsTransactionsConfig.map { it.smsAccessPermission }

    fun isSmsPermissionGranted(): Boolean = smsTransactionsConfig.value.smsAccessPermission

    /**
     * Only a changed value acts: true starts a parse, false is just recorded.
     */
    fun onSmsPermissionStateChanged(hasPermission: Boolean) {
        if (lastHandledSmsPermission == hasPermission) return
        lastHandledSmsPermission = hasPermission
        if (hasPermission) {
            checkAndParseNewSmsIfNeeded()
        }
    }

    suspend fun partnerCount(): Int = withContext(Dispatchers.IO) {
        partnerRepository.count()
    }

    fun refreshSmsPermissionState() {
        setSmsAccessPermission(readSmsPermission())
    }

    /**
     * True when the stored last bank SMS id is null or empty.
     */
    fun isPatternsChanged() = SharedPreferencesSettingFile.getLastBankSmsId().isNullOrEmpty()

    fun setSmsAccessPermission(hasPermission: Boolean) {
        logToTAG("setSmsAccessPermission: $hasPermission")
        smsTransactionsConfig.update { it.copy(smsAccessPermission = hasPermission) }
    }

    fun setBankNamesFilter(bankNamesFilter: List<String>) {
        logToTAG("setBankNamesFilter : $bankNamesFilter")
        smsTransactionsConfig.update { it.copy(bankNamesFilter = bankNamesFilter) }
    }

    fun setSearchText(searchText: String) {
        logToTAG("setSearchText: $searchText")
        smsTransactionsConfig.update { it.copy(searchText = searchText) }
    }

    /**
     * Each access builds a new flow from the same debounced config; a failed count reads as 0.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val smsCount: Flow<Int>
        get() = queryConfig.flatMapLatest { cfg ->
            logToTAG("loading:$cfg")
            if (cfg.smsAccessPermission) {
                bankSmsRepository.getSmsSizeFlow(BankSmsQuery(cfg.searchText, cfg.bankNamesFilter))
                    .map { it.getOrDefault(0) }
                    .flowOn(Dispatchers.IO)
            } else {
                flow { emit(0) }.flowOn(Dispatchers.IO)
            }
        }

    /**
     * Re-queries only when permission flips, not when the filter changes, so each option's
     * selected flag reflects the filter at the time the bank list last emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchBanksList(): Flow<List<BankFilterOption>> =
        smsTransactionsConfig.map { it.smsAccessPermission }
            .distinctUntilChanged()
            .flatMapLatest { granted ->
            logToTAG("fetchBanksList :$granted")
                if (granted) {
                    bankSmsRepository.getSmsBanksNameFlow()
                        .map { result -> result.getOrDefault(emptyList()) }
                        .distinctUntilChanged()
                        .map { banks -> banks.map { toBankFilterOption(it) } }
                        .flowOn(Dispatchers.IO)
                } else {
                    flow { emit(emptyList<BankFilterOption>()) }
                        .flowOn(Dispatchers.IO)
                }
            }

    /**
     * The raw name stays the option value; OTHER_BANK_VALUE is shown as OTHER_BANK_LABEL, and the
     * option is marked selected when its name is in the current filter.
     */
    private fun toBankFilterOption(bankName: String): BankFilterOption {
        return BankFilterOption(
            bankName,
            if (bankName == OTHER_BANK_VALUE) OTHER_BANK_LABEL else bankName,
            smsTransactionsConfig.value.bankNamesFilter.contains(bankName),
        )
    }

    suspend fun getPartnerBook(partnerId: EntityId): BookDto? =
        withContext(Dispatchers.IO) { bookRepository.getPartnerBook(partnerId) }

    /**
     * A repository failure is logged and turned into null.
     */
    suspend fun getSmsWithConnection(smsId: String): ChequeRecord? =
        bankSmsRepository.getSmsWithConnection(smsId).getOrElse {
            logToTAG(it.message.orEmpty())
            null
        }

    fun getStartTime(): Long = startTime

    /**
     * The label replaces the value only for display, and the status text is posted after each
     * upsert attempt.
     */
    private companion object {

        const val OTHER_BANK_LABEL = "سایر"
        const val OTHER_BANK_VALUE = "حساب"
        const val SEARCH_DEBOUNCE_MS = 350L

        const val CONNECTING_SMS_STATUS = "در حال اتصال پیامک\u200cها به تراکنش\u200cها"
    }
}
