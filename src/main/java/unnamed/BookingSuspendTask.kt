package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material3.ClockDialNode
import androidx.room.support.AutoCloser
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import net.galrevo.booking.App
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.view.customView.BankAccountComponent
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveBankAccount
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.dialog.BottomsheetSimilarPartners
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Suspend tasks selected by [caseIndex], each run against the [captured] receiver.
 * Any index without its own task runs the invoice no-network task.
 */
internal class BookingSuspendTask(
    private val caseIndex: Int,
    private val captured: Any?,
) {
    /**
     * The cast on each branch throws ClassCastException when [captured] is not the type that index
     * expects. Any index not listed here, including a negative one, falls through to the invoice
     * task.
     */
    suspend fun run(): Any? = when (caseIndex) {
        0 -> removeSyncData(captured as ActivitySync)
        1 -> loadAdId(captured as LaunchFutureLoader)
        2 -> createBook(captured as BookRepositoryViewModelFactory)
        3 -> sendChequeClick(captured as AddEditChequeViewModel)
        4 -> clearToken(captured as App)
        5 -> loadReferPlan(captured as AppRepository)
        6 -> loadAppSetId(captured as AppSetIdSource)
        7 -> collectBills(captured as ArchivedCustomerFragment)
        8 -> emitReload(captured as ArchivedIncomeExpenseCategoriesViewModel)
        9 -> autoCloseAfterTimeout(captured as AutoCloser)
        10 -> initAccounts(captured as BankAccountComponent)
        11 -> setTooltip(captured as BankAccountsViewModel)
        12 -> deleteBankAccount(captured as BankDetailsViewModel)
        13 -> collectEvents(captured as BankTransactionsFragment)
        14 -> collectProfile(captured as BillsListFragment)
        15 -> retryAfterDelay(captured as RetryState)
        16 -> collectSearchBooks(captured as BookArchivedFragment)
        17 -> collectSearchBooksPartners(captured as BookArchivedPartnersFragment)
        18 -> archiveBankAccountDiff(captured as BottomSheetAskArchiveBankAccount)
        19 -> archivePartnerDiff(captured as BottomSheetAskArchivePartner)
        20 -> archiveProductDiff(captured as BottomSheetAskArchiveProduct)
        21 -> collectBillCheques(captured as BottomSheetViewBill)
        22 -> collectInvoiceCheques(captured as BottomSheetViewInvoice)
        23 -> loadTransactionPhoto(captured as BottomSheetViewTransaction)
        24 -> loadSimilarPartners(captured as BottomsheetSimilarPartners)
        25 -> clearChatwootToken(captured as ChatwootRepositoryImpl)
        26 -> animateClockDial(captured as ClockDialNode)
        27 -> runConstraintWork(captured as ConstraintTrackingWorker)
        28 -> sendNoNetworkBill(captured as CreateBillViewModel)
        else -> sendNoNetworkInvoice(captured as CreateInvoiceViewModel)
    }

    /** `ActivitySync`: remove the current sync data, then continue on the main dispatcher. */
    private suspend fun removeSyncData(captured: ActivitySync) {; captured.syncManager.removeCurrentData()
        // The sync data is removed on the caller's dispatcher. Only the follow-up lambda switches
        // to Main, and it runs after the removal returns.
        withContext(Dispatchers.Main, SuspendActionLambda(0, captured))
    }

    /** `LaunchFutureLoader`: fetch the ad id. */
    private suspend fun loadAdId(captured: LaunchFutureLoader): Any? =
        captured.dataSource.getAdId()

    /** `BookRepositoryViewModelFactory`: create the book, then make it the active book with its currency symbol. */
    private suspend fun createBook(captured: BookRepositoryViewModelFactory) {; captured.resultState.i(LoadingState(false))
        // A null name value fails this cast with a NullPointerException before any request is
        // made.
        val currentUserHash = captured.nameProvider.d() as String
        val response = captured.repository.createBook(currentUserHash, captured.bookName)
        captured.resultState.i(response)
        // The book is read only from a response of this type. For any other response, the posted
        // response is the only effect.
        if (response is SuccessResult<*>) {
            val book = response.data as Book?
            if (book != null) {
                // Both writes use the same book key, so the stored currency symbol belongs to the
                // book that just became active.
                SharedPreferencesSettingFile.setActiveBookKey(book.bookId.key)
                SharedPreferencesSettingFile.setCurrncySymbolOfBook(book.bookId.key, captured.currencySymbol)
                captured.TAG
            }
        }
    }

    /** `AddEditChequeViewModel`: send a UI event. */
    private suspend fun sendChequeClick(captured: AddEditChequeViewModel) {; captured._uiEvent.send(ClickEvent)
    }

    /** `App`: clear the stored access token. */
    private suspend fun clearToken(captured: App) {; captured.getSessionManager().clearAccessToken()
    }

    /** `AppRepository`: fetch the refer plan from the purchase service (suspend, returned). */
    private suspend fun loadReferPlan(captured: AppRepository): Any? =
        captured.getApiPurchaseService().getReferPlan()

    /** `AppSetIdSource`: fetch the app set id (suspend, returned). */
    private suspend fun loadAppSetId(captured: AppSetIdSource): Any? =
        captured.client.getAppSetId()

    /** `ArchivedCustomerFragment`: collect the bills paging flow. */
    private suspend fun collectBills(captured: ArchivedCustomerFragment) {; val billsPaging = captured.getViewModel().getBillsPaging()
        // collectLatest cancels the block still handling an older paging value when a newer one
        // arrives.
        billsPaging.collectLatest(SuspendTaskLambda2(19, captured))
    }

    /** `ArchivedIncomeExpenseCategoriesViewModel`: emit a UI effect. */
    private suspend fun emitReload(captured: ArchivedIncomeExpenseCategoriesViewModel) {; captured._uiEffect.emit(ArchivedCategoriesEffect)
    }

    /** `AutoCloser`: wait out the auto-close timeout, then close the database. */
    private suspend fun autoCloseAfterTimeout(captured: AutoCloser) {; delay(captured.autoCloseTimeoutInMs)
        // If the coroutine is cancelled during the delay, the delay throws and the database is not
        // closed.
        captured.autoCloseDatabase()
    }

    /** `BankAccountComponent`: the account list source is null here, so this throws before the main-thread update. */
    private suspend fun initAccounts(captured: BankAccountComponent) {; val accounts: List<*> = throw NullPointerException()
        withContext(Dispatchers.Main, BankAccountListUpdate(captured, accounts, 3))
    }

    /** `BankAccountsViewModel`: persist the seen create-bank-account tooltip. */
    private suspend fun setTooltip(captured: BankAccountsViewModel) {; captured.getBankScreenToolTipActions().repository.preferences.setCreateBankAccountTooltip(true)
    }

    /** `BankDetailsViewModel`: delete the edited bank account and post the response, syncing on a [SuccessResult] response. */
    private suspend fun deleteBankAccount(captured: BankDetailsViewModel) {; captured.getDeleteBankAccountResponse().i(LoadingState(false))
        // A null edit state, data or id becomes the string "null" through toString on a nullable
        // receiver, and that string is what gets sent.
        val deleteBankAccountResponse = captured.bankAccountRepo.deleteBankAccount(captured.getEditBankAccountStateFlow().value?.data?.getId().toString())
        if (deleteBankAccountResponse is SuccessResult<*>) {
            captured.syncManager.startSync()
        }
        // This runs on both paths, so the loading value posted first is always replaced by the
        // response.
        captured.getDeleteBankAccountResponse().i(deleteBankAccountResponse)
    }

    /** `BankTransactionsFragment`: collect the record-detail events. */
    private suspend fun collectEvents(captured: BankTransactionsFragment) {; val events = captured.getIncomeExpenseRecordDetailViewModel().getEvents()
        // collect suspends here until the flow completes or the coroutine is cancelled. Events are
        // handled one at a time, in order.
        events.collect(FlowCollectorAdapter(captured, 2))
    }

    /** `BillsListFragment`: collect the current user's profile. */
    private suspend fun collectProfile(captured: BillsListFragment) {; val billsListViewModel = captured.getViewModel()
        val billsViewUserProfile = billsListViewModel.getUserProfileById(SharedPreferencesSettingFile.getUserHash(captured.requireContext()))
        // The user hash is read once. A change to it later is not picked up by this collection.
        billsViewUserProfile.collectLatest(StatefulSuspendLambda(11, captured))
    }

    /** `RetryState`: wait five seconds, then cancel and clear the pending task once the count is used up. */
    private suspend fun retryAfterDelay(captured: RetryState) {; delay(5000L)
        // Zero and negative counts both count as used up.
        if ((captured.call as RetryableCall).count <= 0) {
            val focusAwaitable = captured.awaitable as FocusAwaitable?
            focusAwaitable?.cancel(null)
            // The field is cleared after cancelling, so a later run finds no task and does nothing
            // to it.
            captured.awaitable = null
        }
    }

    /** `BookArchivedFragment`: collect the book search results. */
    private suspend fun collectSearchBooks(captured: BookArchivedFragment) {; val observeSearchAllBooks = captured.getViewModel().observeSearchAllBooks()
        observeSearchAllBooks.collect(FlowCollectorAdapter(captured, 4))
    }

    /** `BookArchivedPartnersFragment`: collect the book search results. */
    private suspend fun collectSearchBooksPartners(captured: BookArchivedPartnersFragment) {; val observeSearchAllBooks = captured.getViewModel().observeSearchAllBooks()
        observeSearchAllBooks.collect(FlowCollectorAdapter(captured, 5))
    }

    /** `BottomSheetAskArchiveBankAccount`: load the bank accounts diff, then apply it on main. */
    private suspend fun archiveBankAccountDiff(captured: BottomSheetAskArchiveBankAccount) {; val bankAccountsDiff = captured.callback?.let { (it as BankAccountArchiveCallback).host.getViewModel().getBankAccountsDiff() }
        // A null callback still reaches the main-thread step, with a null diff.
        withContext(Dispatchers.Main, StatefulSuspendLambda(bankAccountsDiff, captured, 17))
    }

    /** `BottomSheetAskArchivePartner`: load the book diff of the selected partner, then apply it on main. */
    private suspend fun archivePartnerDiff(captured: BottomSheetAskArchivePartner) {; val archivePartnerBottomSheetData = captured.callback ?: return
        val viewModel = (archivePartnerBottomSheetData as PartnerArchiveCallback).host.getViewModel()
        // The selected partner must be set. A null value fails this cast.
        val customerPositionInParentBookResult = viewModel.selectedPartner.d() as SortablePartnerItem
        val rv = viewModel.bookRepository.getBookDiff(customerPositionInParentBookResult.getBookId().key, customerPositionInParentBookResult.partnerId.key)
        // A null diff skips the main-thread step entirely.
        if (rv != null) {
            withContext(Dispatchers.Main, StatefulSuspendLambda(captured, rv, 18))
        }
    }

    /** `BottomSheetAskArchiveProduct`: load the inventory summary diff, then apply it on main. */
    private suspend fun archiveProductDiff(captured: BottomSheetAskArchiveProduct) {; val inventorySummaryDiff = captured.callback?.let { (it as ProductArchiveCallback).host.getViewModel().getInventorySummaryDiff() }
        // A null callback still reaches the main-thread step, with a null diff.
        withContext(Dispatchers.Main, StatefulSuspendLambda(inventorySummaryDiff, captured, 19))
    }

    /** `BottomSheetViewBill`: collect the cheque state of the bill. */
    private suspend fun collectBillCheques(captured: BottomSheetViewBill) {; val billChequeState = captured.getViewModel().getBillChequeState()
        billChequeState.collect(FlowCollectorAdapter(captured, 7))
    }

    /** `BottomSheetViewInvoice`: collect the cheque state of the invoice. */
    private suspend fun collectInvoiceCheques(captured: BottomSheetViewInvoice) {; val billChequeState = captured.getViewModel().getBillChequeState()
        billChequeState.collect(FlowCollectorAdapter(captured, 8))
    }

    /** `BottomSheetViewTransaction`: load the transaction photo from internal storage, then handle the result on main. */
    private suspend fun loadTransactionPhoto(captured: BottomSheetViewTransaction) {; val photoFile = File(captured.requireActivity().filesDir, captured.transaction.photoFileName!!)
        val photoResult = captured.transactionViewModel.fetchPhotoFileFromInternalStorage_gIAlu_s(photoFile)
        withContext(Dispatchers.Main, TransactionPhotoResult(photoResult, captured))
    }

    /** `BottomsheetSimilarPartners`: compute similar partners off-main, then update the adapter. */
    private suspend fun loadSimilarPartners(captured: BottomsheetSimilarPartners) {; val addCustomerViewModel = captured.getAddCustomerViewModel()
        val phone = captured.getPhone()
        // Only the search runs on the other dispatcher. The toast and adapter calls below run back
        // on the caller's context, so this must be started from the main thread.
        val mData = withContext(Dispatchers.Default, CoroutineBlock(addCustomerViewModel, phone, 2))
        captured.debugToast(mData.size.toString())
        captured.getAdapter().setItems(mData)
        // The whole list is redrawn, since the items are replaced wholesale rather than diffed.
        captured.getAdapter().notifyDataSetChanged()
    }

    /** `ChatwootRepositoryImpl`: clear the chatwoot token store. */
    private suspend fun clearChatwootToken(captured: ChatwootRepositoryImpl) {; (captured.chatwootTokenStore as PreferencesSessionRepository).clearPreferences()
    }

    /** `ClockDialNode`: snap to minute mode if needed, then run the gesture-end settle. */
    private suspend fun animateClockDial(captured: ClockDialNode) {; if (captured.autoSwitchToMinute) {
            // The selection is switched before the settle, so onGestureEnd works on the switched
            // selection.
            captured.state.setSelection_6_8s6DQ(1)
        }
        captured.state.onGestureEnd(captured.animationSpec)
    }

    /** `ConstraintTrackingWorker`: set up and run the constraint-tracking work (suspend, returned). */
    private suspend fun runConstraintWork(captured: ConstraintTrackingWorker): Any? =
        captured.setupAndRunConstraintTrackingWork()

    /** `CreateBillViewModel`: send the no-network event when no transport is active. */
    private suspend fun sendNoNetworkBill(captured: CreateBillViewModel) {; if (hasActiveTransport(captured.getContext())) return
        captured._events.send(NoNetworkEvent)
    }

    /** `CreateInvoiceViewModel`: send the no-network event when no transport is active. */
    private suspend fun sendNoNetworkInvoice(captured: CreateInvoiceViewModel) {; if (hasActiveTransport(captured.getContext())) return
        captured._events.send(NavigationEffect.NO_NETWORK)
    }

    private fun hasActiveTransport(context: Context): Boolean {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        // Having no active network, or no capabilities for it, counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // These are the NetworkCapabilities transports WIFI (1), CELLULAR (0), ETHERNET (3),
        // BLUETOOTH (2) and VPN (4). Any one of them is enough; reachability is not checked.
        return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2) || networkCapabilities.hasTransport(4)
    }
}
