package net.galrevo.booking.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import retrofit2.Response
import unnamed.ArrayCopier
import unnamed.ChequeBillEntity
import unnamed.ChequeCategory
import unnamed.CloneCategoriesHandler
import unnamed.CloneRecordsRepositoryHolder
import unnamed.Count
import org.bson.types.ObjectId
import unnamed.IncomeExpenseMappers
import unnamed.IntParamNode
import unnamed.ParamNode
import unnamed.SemaphoreMarker
import unnamed.SyncChequeBillHolder
import unnamed.SyncChequeRepositoryHolder
import unnamed.SyncStatusOffline
import unnamed.SyncStatusSuccess
import unnamed.UserActivityStatusBody
import unnamed.toChequeEntity
import unnamed.toRecordEntity

/**
 * Full sync: for each entity, fetches from the server what is newer than the stored version, stores
 * it in Room and advances the version. syncState holds each entity's state, countState the counts
 * that ActivitySync shows.
 */
class SyncManager private constructor(
    val context: Context,
    val appRepository: AppRepository,
    private val syncCheques: SyncChequeRepositoryHolder,
    private val syncChequeBills: SyncChequeBillHolder,
    private val cloneCategories: CloneCategoriesHandler,
    private val cloneRecords: CloneRecordsRepositoryHolder,
) {
    enum class SyncEntity {
        Book, Partner, Bill, Invoice, Product, ProductRecord, BankAccount, BankTransaction, Reminder,
        Cheque, ChequeBill, IncomeExpenseCategory, IncomeExpenseRecord
    }

    val loggerX = ArrayCopier()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null
    var isBackgroundSync = false
        private set

    val countStateFlow = MutableStateFlow(Count(0, 0, 0))
    val countState: StateFlow<Count> = countStateFlow.asStateFlow()
    val syncStatesFlow = MutableStateFlow<Map<SyncEntity, ParamNode>>(emptyMap())
    val syncState: StateFlow<Map<SyncEntity, ParamNode>> = syncStatesFlow.asStateFlow()
    val failedSyncStatus: Map<SyncEntity, ParamNode>
        get() = SyncEntity.entries.associateWith { SemaphoreMarker(-1) }

    @JvmName("syncStateOf")
    fun getSyncState(): StateFlow<Map<SyncEntity, ParamNode>> = syncState

    fun setBackgroundSync(background: Boolean) {
        isBackgroundSync = background
    }

    fun updateSyncState(entity: SyncEntity, status: ParamNode) {
        syncStatesFlow.update { it + (entity to status) }
    }

    /**
     * Starts a full sync unless one is running. The states are set to "in progress" before this
     * returns, so a waiter that starts afterwards never sees the result of an earlier sync.
     */
    fun startSync() {
        if (syncJob?.isActive == true) return
        countStateFlow.value = Count(0, 0, 0)
        syncStatesFlow.value = SyncEntity.entries.associateWith { IntParamNode(0) }
        syncJob = scope.launch(SyncExceptionHandler(this)) {
            if (!isInternetAvailable()) {
                syncStatesFlow.value = SyncEntity.entries.associateWith { SyncStatusOffline() }
                return@launch
            }
            getActivityStatus()
            performSync()
            syncPreferences(context).edit().putLong(SYNCED_VERSION_CODE, versionCode(context)).apply()
        }
    }

    suspend fun waitForSync(deferred: CompletableDeferred<Boolean>) {
        SyncStateWaiter(this, deferred).run()
    }

    /** Runs a full sync and returns true when every entity succeeded. */
    suspend fun performSyncAndWaitForResult(): Boolean {
        // A sync still storing its versions would otherwise keep this one from starting and hand back its own result.
        syncJob?.join()
        startSync()
        val deferred = CompletableDeferred<Boolean>()
        val waitingJob = scope.launch { waitForSync(deferred) }
        val result = deferred.await()
        waitingJob.cancel()
        return result
    }

    private suspend fun performSync() {
        syncEntity(SyncEntity.Book, SharedPreferencesSettingFile.latestVersionForBooks, { appRepository.fetchAllBooks(it) }, { it.v },
            { appRepository.appDatabase.bookDao().insertBooks(it) }) { SharedPreferencesSettingFile.latestVersionForBooks = it }
        syncEntity(SyncEntity.Partner, SharedPreferencesSettingFile.latestVersionForPartners, { appRepository.fetchAllPartners(it) }, { it.v },
            { appRepository.appDatabase.partnerDao().insertPartners(it) }) { SharedPreferencesSettingFile.latestVersionForPartners = it }
        BillSyncTask(this).run()
        syncEntity(SyncEntity.Invoice, SharedPreferencesSettingFile.latestVersionForInvoices, { appRepository.fetchInvoices(it) }, { it.invoiceV },
            { appRepository.appDatabase.invoiceDao().insertInvoices(it) }) { SharedPreferencesSettingFile.setLatestVersionForInvoices(ObjectId(it)) }
        syncProducts()
        syncProductRecords()
        syncEntity(SyncEntity.BankAccount, SharedPreferencesSettingFile.getLatestVersionForBankAccounts(), { appRepository.fetchBankAccounts(it) }, { it.v },
            { appRepository.appDatabase.bankAccountDao().insertBankAccounts(it) }) { SharedPreferencesSettingFile.setLatestVersionForBankAccounts(ObjectId(it)) }
        syncEntity(SyncEntity.BankTransaction, SharedPreferencesSettingFile.getLatestVersionForBankTransactions(), { appRepository.fetchBankTransactions(it) }, { it.version },
            { appRepository.appDatabase.bankDao().insertTransactions(it) }) { SharedPreferencesSettingFile.setLatestVersionForBankTransactions(ObjectId(it)) }
        syncEntity(SyncEntity.Reminder, SharedPreferencesSettingFile.latestVersionForReminders, { appRepository.fetchAllReminders(it) }, { it.v },
            { appRepository.appDatabase.reminderDao().insertAll(it) }) { SharedPreferencesSettingFile.latestVersionForReminders = it }
        // Cheques before cheque bills, categories before records, as when changes are applied.
        syncEntity(SyncEntity.Cheque, SharedPreferencesSettingFile.latestVersionForCheques, { Response.success(syncCheques.repository.getChequesList(it)) }, { it.version },
            { list -> appRepository.appDatabase.chequeDao().insertCheques(list.map { it.toChequeEntity() }) }) { SharedPreferencesSettingFile.latestVersionForCheques = it }
        syncEntity(SyncEntity.ChequeBill, SharedPreferencesSettingFile.latestVersionForChequeBill, { Response.success(syncChequeBills.repository.getChequeBillList(it)) }, { it.version },
            { list ->
                appRepository.appDatabase.chequeDao().insertChequeBills(list.map {
                    ChequeBillEntity(it.chequeId.value, it.billId, it.partnerId, it.version.value, it.deleted)
                })
            }) { SharedPreferencesSettingFile.latestVersionForChequeBill = it }
        val categoryStore = cloneCategories.repository.store
        syncEntity(SyncEntity.IncomeExpenseCategory, categoryStore.latestVersion, { Response.success(cloneCategories.repository.cloneIncomeExpenseCategories(it)) }, { it.version },
            { list ->
                appRepository.appDatabase.incomeExpenseDao().insertCategories(list.map { dto ->
                    ChequeCategory(
                        id = IncomeExpenseMappers.parseHr(dto.accountId),
                        version = IncomeExpenseMappers.parseHr(dto.version),
                        name = dto.name,
                        icon = dto.icon,
                        type = if (dto.type.lowercase() == "income") IncomeExpenseCategoryType.INCOME else IncomeExpenseCategoryType.EXPENSE,
                        isDefault = false,
                        lastItemCreatedAt = null,
                        balance = dto.balance,
                        recordsCount = 0,
                        isArchived = dto.archived
                    )
                })
            }) { categoryStore.latestVersion = it }
        val recordStore = cloneRecords.repository.store
        syncEntity(SyncEntity.IncomeExpenseRecord, recordStore.latestVersion, { Response.success(cloneRecords.repository.getIncomeExpenseRecordsList(it)) }, { it.v },
            { list -> appRepository.appDatabase.chequeBillDao().insertRecords(list.map { it.toRecordEntity() }) }) { recordStore.latestVersion = it }
    }

    suspend fun syncProducts() = syncEntity(SyncEntity.Product, SharedPreferencesSettingFile.getLatestVersionForProducts(), { appRepository.fetchAllProducts(it) }, { it.version },
        { appRepository.appDatabase.productDao().insertProducts(it) }) { SharedPreferencesSettingFile.setLatestVersionForProds(ObjectId(it)) }

    suspend fun syncProductRecords() = syncEntity(SyncEntity.ProductRecord, SharedPreferencesSettingFile.getLatestVersionForProductRecords(), { appRepository.fetchAllProductRecords(it) }, { it.v },
        { appRepository.appDatabase.productItemDao().insertProductRecords(it) }) { SharedPreferencesSettingFile.setLatestVersionForProdRecords(ObjectId(it)) }

    /** Orders live on the server only (vitrine orders are read from there); nothing to store. */
    suspend fun syncOrders() = Unit

    /** Reads the subscription from the server; ApiRepository stores it in the preferences. */
    fun refreshSubscription() {
        scope.launch { appRepository.apiRepository.getSubscriptionStatus() }
    }

    /**
     * One entity: fetch what is newer than the stored version ("0" before the first sync), store it,
     * then advance the version to the highest one received. A non-2xx reply throws, which marks the
     * whole sync failed (SyncExceptionHandler).
     */
    private suspend fun <T> syncEntity(
        entity: SyncEntity,
        latestVersion: String?,
        fetch: suspend (String) -> Response<List<T>>,
        version: (T) -> Any,
        insert: suspend (List<T>) -> Unit,
        saveVersion: (String) -> Unit,
    ) {
        updateSyncState(entity, IntParamNode(0))
        val response = fetch(latestVersion ?: "0")
        if (!response.isSuccessful) throw Exception("failed to fetch $entity ${response.code()}")
        val items = response.body().orEmpty()
        updateSyncState(entity, IntParamNode(50))
        countStateFlow.update { Count(it.totalItems, it.receivedItems + items.size, it.insertedItems) }
        if (items.isNotEmpty()) {
            insert(items)
            saveVersion(latestOf(items.map { version(it).toString() }))
        }
        countStateFlow.update { Count(it.totalItems, it.receivedItems, it.insertedItems + items.size) }
        updateSyncState(entity, SyncStatusSuccess())
    }

    /**
     * Tells the server the versions the app holds; it answers, for each entity, how many items are
     * newer. Their sum is the total that the progress counts against.
     */
    suspend fun getActivityStatus() {
        val response = appRepository.apiUserService.getActivityStatus(UserActivityStatusBody(
            bills = SharedPreferencesSettingFile.latestVersionForBills,
            bankAccounts = SharedPreferencesSettingFile.getLatestVersionForBankAccounts(),
            partners = SharedPreferencesSettingFile.latestVersionForPartners,
            books = SharedPreferencesSettingFile.latestVersionForBooks,
            bankTransactions = SharedPreferencesSettingFile.getLatestVersionForBankTransactions(),
            products = SharedPreferencesSettingFile.getLatestVersionForProducts(),
            productRecords = SharedPreferencesSettingFile.getLatestVersionForProductRecords(),
            notifications = null,
            invoices = SharedPreferencesSettingFile.latestVersionForInvoices,
            cheques = SharedPreferencesSettingFile.latestVersionForCheques,
            chequeBill = SharedPreferencesSettingFile.latestVersionForChequeBill,
            incomeExpenseCategories = SharedPreferencesSettingFile.latestVersionForIncomeExpenseCategories,
            incomeExpenseRecords = SharedPreferencesSettingFile.latestVersionForIncomeExpenseRecords,
        ))
        val total = if (response.isSuccessful) response.body().orEmpty().sumOf { it.updates } else 0
        countStateFlow.update { Count(total, it.receivedItems, it.insertedItems) }
    }

    fun isInternetAvailable(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Writes go straight to the server and come back as changes, so nothing waits locally: this
     * syncs so that what the server holds of the entity reaches Room.
     */
    fun pushUnsyncedAsync(entity: Class<*>) {
        startSync()
    }

    /** Empties Room and forgets the synced versions, so the next sync brings everything. */
    fun removeCurrentData() {
        appRepository.appDatabase.clearAllTables()
        SharedPreferencesSettingFile.latestVersionForBooks = null
        SharedPreferencesSettingFile.latestVersionForPartners = null
        SharedPreferencesSettingFile.latestVersionForBills = null
        SharedPreferencesSettingFile.latestVersionForReminders = null
        SharedPreferencesSettingFile.latestVersionForCheques = null
        SharedPreferencesSettingFile.latestVersionForChequeBill = null
        SharedPreferencesSettingFile.latestVersionForIncomeExpenseCategories = null
        SharedPreferencesSettingFile.latestVersionForIncomeExpenseRecords = null
        SharedPreferencesSettingFile.getSharedPreferencesSetting(context).edit()
            .remove("bank_account_latest_v").remove(SharedPreferencesSettingFile.BANK_TRANSACTION_LATEST_V)
            .remove("invoices_latest_v").remove(SharedPreferencesSettingFile.PRODUCT_LATEST_V)
            .remove(SharedPreferencesSettingFile.RECORDS_LATEST_V).apply()
    }

    companion object {
        private const val SYNC_PREFERENCES = "sync_state"
        private const val SYNCED_VERSION_CODE = "synced_version_code"

        @Volatile
        @JvmStatic
        var instance: SyncManager? = null
            private set

        @JvmStatic
        fun getInstance(
            context: Context,
            appRepository: AppRepository,
            syncCheques: SyncChequeRepositoryHolder,
            syncChequeBills: SyncChequeBillHolder,
            cloneCategories: CloneCategoriesHandler,
            cloneRecords: CloneRecordsRepositoryHolder,
        ): SyncManager = instance ?: synchronized(this) {
            instance ?: SyncManager(context, appRepository, syncCheques, syncChequeBills, cloneCategories, cloneRecords).also { instance = it }
        }

        /**
         * True before the first full sync (no books version stored yet) and after an update of the
         * app (the last full sync ran under another version code).
         */
        @JvmStatic
        fun isFirstLoginOrAfterUpdate(): Boolean {
            if (SharedPreferencesSettingFile.latestVersionForBooks == null) return true
            val context = instance?.context ?: return false
            return syncPreferences(context).getLong(SYNCED_VERSION_CODE, -1L) != versionCode(context)
        }

        /** The highest version; numbers compare by length first, so "40" is above "9". */
        fun latestOf(versions: List<String>): String =
            versions.maxWith(compareBy<String> { it.length }.thenBy { it })

        private fun syncPreferences(context: Context) = context.getSharedPreferences(SYNC_PREFERENCES, Context.MODE_PRIVATE)

        private fun versionCode(context: Context): Long =
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }
}
