/*
 * Shows one bank account's transactions in a Compose screen and routes that screen's callbacks to
 * three view models, to navigation and to dialogs. The account id comes from the fragment
 * arguments under BANK_ID and is handed to BankTransactionsViewModel in onViewCreated. The Compose
 * content then collects that view model's page state and its paging, summary and filter flows.
 * Tapping a transaction either has IncomeExpenseRecordDetailViewModel load a linked record, which
 * appears in a bottom sheet inside the composition, or opens a separate view sheet for
 * transactions with neither record nor bill. An observed account LiveData drives the toolbar
 * title, the subtitle and the menu.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailBottomSheet
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.compose.BankTransactionsScreen
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import net.galrevo.booking.utilModule.general.isServerBlocked
import unnamed.AppSnackbarHost
import unnamed.ClickListener
import unnamed.InvoiceActions
import unnamed.BankTransactionsEvent
import unnamed.IncomeExpenseNavArgs
import unnamed.PartnerBillsReport
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.TransactionColorCode
import unnamed.TransactionWithBillPartnerNameBookName
import unnamed.formatDate
import unnamed.showDefaultDateRangePicker

/**
 * Hilt entry point, so the viewModels() delegates below can receive Hilt-provided view models.
 */
@AndroidEntryPoint
class BankTransactionsFragment :
    Hilt_BankTransactionsFragment() {
    /**
     * Holds the currently registered menu provider so toolbarMenuSetup can remove it before adding
     * another; without it, each account emission would stack one more copy of the menu.
     */
    private var menuProvider: MenuProvider? = null

    /**
     * Scoped to this fragment by viewModels(), so pageState and the flows survive configuration
     * changes but are not shared with other fragments.
     */
    val viewModel: BankTransactionsViewModel by viewModels()
    val incomeExpenseRecordDetailViewModel: IncomeExpenseRecordDetailViewModel by viewModels()
    private val incomeExpenseCategoryViewmodel: IncomeExpenseViewModel by viewModels()

    /**
     * Replaced on each report request, so only the most recently shown waiting dialog stays
     * referenced.
     */
    var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    companion object {
        /**
         * Argument key for the account id, passed as a String; it is read in onViewCreated and
         * again by the bank details menu action.
         */
        const val BANK_ID = "bank_id"
    }

    // The edit screen reads the transaction and the account as JSON under these keys.
    @JvmField
    val bottomSheetClickListener = ClickListener { transaction, bankAccount ->
        safeNavigate(R.id.editTransactionFragment, bundleOf(
            "transaction_key" to Gson().toJson(transaction), "bank_account_key" to Gson().toJson(bankAccount)))
    }

    /**
     * transaction_id carries the GREEN_POSITIVE colour code, not the id of an existing
     * transaction. bank_account_id is read from pageState when the coroutine runs, not when the
     * button was drawn. The only shown caller uses the default false for initial_deposit.
     */
    private fun addDepositTransaction(isInitialDeposit: Boolean = false) {
        // The navigation runs in a coroutine tied to the fragment's lifecycle, so it is dropped if
        // that scope is cancelled before the coroutine runs.
        lifecycleScope.launch(Dispatchers.Main) {
            safeNavigate(R.id.addTransactionFragment, bundleOf("transaction_id" to TransactionColorCode.GREEN_POSITIVE_TRANSACTION.code,
                "bank_account_id" to viewModel.pageState.value.bankId, "initial_deposit" to isInitialDeposit))
        }
    }

    /**
     * Same route as a deposit but with the RED_NEGATIVE code and no initial_deposit flag.
     */
    private fun addWithdrawTransaction() {
        lifecycleScope.launch(Dispatchers.Main) {
            safeNavigate(R.id.addTransactionFragment, bundleOf("transaction_id" to TransactionColorCode.RED_NEGATIVE_TRANSACTION.code,
                "bank_account_id" to viewModel.pageState.value.bankId))
        }
    }

    private fun onTransactionClick(item: TransactionWithBillPartnerNameBookName) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A linked record is loaded through the detail view model, whose detailSheetState then
            // makes the Compose bottom sheet appear. A transaction with a bill but no record takes
            // neither path.
            item.recordId?.let { incomeExpenseRecordDetailViewModel.onRecordClick(it) }
            // A transaction with no record and no bill opens its view sheet with the loaded account.
            val bankAccount = viewModel.pageState.value.bankAccount
            if (item.recordId == null && item.bill == null && bankAccount != null) {
                BottomSheetViewTransaction.Builder().setBankAccount(bankAccount).setTransaction(item.transaction)
                    .setListener(bottomSheetClickListener).build().show(childFragmentManager, null)
            }
        }
    }

    /**
     * Report generation starts before the dialog is built, and the dialog watches
     * responseDownloadReport for the outcome. The bank name is empty when no account is loaded
     * yet, because the caller uses orEmpty.
     */
    private fun downloadTransactionPdfReport(bankName: String) {
        viewModel.downloadTransactionReportPdf()
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(object : InvoiceActions {
                override fun onShare(file: File) {}
                override fun onContinue(file: File) {}
                override fun onDismiss() {}
            })
            .build(PartnerBillsReport(bankName))

        // Shown through childFragmentManager, which ties the dialog to this fragment rather than
        // to the activity.
        pdfDownloaderDialog?.show(childFragmentManager, null)
    }

    private fun insertFakeData() {
        viewModel.insertFakeTransaction()
    }

    /**
     * A fresh provider is built on every call. Only the bank details item is handled; returning
     * false lets other providers handle the remaining items.
     */
    private fun menuBankProvider(): MenuProvider {
        return object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_bank_transactions, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_bank_details -> {
                        // The id is read again from the arguments, not from pageState, and
                        // forwarded under a different key, bank_id_key.
                        val bankId = requireArguments().getString(BANK_ID)
                        val bundle = bundleOf("bank_id_key" to bankId)
                        // The qualified this is needed because the call sits inside the anonymous
                        // MenuProvider object.
                        this@BankTransactionsFragment.safeNavigate(R.id.bankDetailsFragment, bundle)
                        return true
                    }

                    else -> {
                        return false
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle rather than the fragment's, so the composition
            // is released when the view is destroyed, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val pageState by viewModel.pageState.collectAsState()
                val restoreBankAccountState by viewModel.restoreBankAccountState.collectAsState()
                // remember calls each view model getter once per composition instead of once per
                // recomposition, so downstream collectors keep the same flow instances.
                val bankTransactionList = remember { viewModel.pagingBankTransactionList() }
                val listItemsCount = remember { viewModel.getListItemsCount() }
                val summaryFlow = remember { viewModel.getBankTransactionsSummaryFlow() }
                val filtersFlow = remember { viewModel.getFiltersFlow() }
                val filterOptions = remember { viewModel.getBankTransactionFilterOptions() }
                val reportClickCount by viewModel.reportClickCount.collectAsState()
                val detailSheetState by incomeExpenseRecordDetailViewModel.detailSheetState.collectAsState()
                val attachmentPhotos by incomeExpenseRecordDetailViewModel.attachmentPhotos.collectAsState()

                val snackbarHostState = remember { SnackbarHostState() }
                // Keyed on the message text, so a new message shows once and the same text twice
                // in a row does not show again; a null message does nothing.
                LaunchedEffect(detailSheetState.errorMessage) {
                    val message = detailSheetState.errorMessage ?: return@LaunchedEffect
                    snackbarHostState.showSnackbar(message)
                }

                // Refreshes the loaded record when the sheet becomes visible or its photo list
                // changes. It skips the refresh while a delete is running and when no details (and
                // so no id) are loaded.
                LaunchedEffect(detailSheetState.isVisible, detailSheetState.details?.photos) {
                    val uuid = detailSheetState.details?.id ?: return@LaunchedEffect
                    if (detailSheetState.isVisible && !detailSheetState.isDeleting) {
                        incomeExpenseRecordDetailViewModel.refreshRecordDetailsNow(uuid)
                    }
                }
                // Runs when isDeleting flips. It dismisses the sheet only when no delete is
                // running, the sheet is still visible, and it holds neither details nor an error;
                // any errorMessage keeps the sheet open for the snackbar.
                LaunchedEffect(detailSheetState.isDeleting) {
                    if (detailSheetState.isDeleting) return@LaunchedEffect
                    if (!detailSheetState.isVisible) return@LaunchedEffect
                    if (detailSheetState.details != null) return@LaunchedEffect
                    if (detailSheetState.errorMessage != null) return@LaunchedEffect
                    incomeExpenseRecordDetailViewModel.onDismissDetailSheet()
                }

                // After restoreBankAccount succeeds, the fragment pops back only while it is
                // visible. An ErrorResult is passed to isServerBlocked with the hosting activity.
                LaunchedEffect(restoreBankAccountState) {
                    if (restoreBankAccountState is SuccessResult<*>) {
                        if (this@BankTransactionsFragment.isVisible) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    } else if (restoreBankAccountState is ErrorResult) {
                        (context as? FragmentActivity)?.let { isServerBlocked(it) }
                    }
                }

                MaterialTheme {
                    val title = stringResource(R.string.transaction_items)
                    // The arguments are positional, so their order must match
                    // BankTransactionsScreen's parameters. Swapping the withdraw and deposit
                    // lambdas, for example, would still compile but invert the buttons.
                    BankTransactionsScreen(
                        bankTransactionList,
                        listItemsCount,
                        summaryFlow,
                        filtersFlow,
                        filterOptions,
                        title,
                        viewModel.widgetState,
                        viewModel.pageState,
                        { query -> viewModel.onEvent(BankTransactionsEvent.Search(query)) },
                        { bankId -> viewModel.restoreBankAccount(bankId) },
                        { addWithdrawTransaction() },
                        { addDepositTransaction() },
                        { item -> onTransactionClick(item) },
                        { filterState -> viewModel.onEvent(BankTransactionsEvent.FiltersChanged(filterState)) },
                        { option -> viewModel.onEvent(BankTransactionsEvent.Filter(option)) },
                        { option ->
                            showDefaultDateRangePicker(
                                childFragmentManager,
                                option.startCustomDate,
                                option.endCustomDate
                            ) { startDate, endDate ->
                                val filterState = viewModel.pageState.value.filterState.copy(
                                    dateSpan = option.setCustomDate(startDate, endDate)
                                )
                                // Copies the current filterState and replaces only dateSpan, so
                                // the other active filters stay in place after a custom range is
                                // picked.
                                viewModel.onEvent(BankTransactionsEvent.FiltersChanged(filterState))
                            }
                        },
                        reportClickCount,
                        { viewModel.incrementReportClickCount() },
                        {
                            // The PDF download is gated by isServerBlocked, while reportClickCount
                            // is raised by the separate callback just above.
                            if (!isServerBlocked(requireActivity())) {
                                downloadTransactionPdfReport(pageState.bankAccount?.name.orEmpty())
                            }
                        },
                        {}
                    )

                    if (detailSheetState.isVisible) {
                        // Forces left-to-right layout for the detail sheet, whatever the
                        // surrounding layout direction is.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr
                        ) {
                            IncomeExpenseRecordDetailBottomSheet(
                                detailSheetState,
                                incomeExpenseRecordDetailViewModel::onDismissDetailSheet,
                                incomeExpenseRecordDetailViewModel::onDeleteClick,
                                {
                                    // The details are taken into a local first, so the intent is
                                    // still built from them even though the sheet is dismissed
                                    // before the activity starts.
                                    val recordDetails = detailSheetState.details
                                    if (recordDetails != null) {
                                        incomeExpenseRecordDetailViewModel.onDismissDetailSheet()
                                        val navArgs = IncomeExpenseNavArgs(
                                            recordDetails.type.name,
                                            recordDetails.id,
                                            Gson().toJson(recordDetails),
                                            ""
                                        )
                                        // The data travels as nested JSON: the record is
                                        // serialized into navArgs, and navArgs is serialized again
                                        // under incomeExpenseNavArgs.
                                        val intent = Intent(requireContext(), BillInvoiceActivity::class.java)
                                        intent.putExtra("incomeExpenseNavArgs", Gson().toJson(navArgs))
                                        startActivity(intent)
                                    }
                                },
                                { shareContent -> incomeExpenseRecordDetailViewModel.onShareClick(shareContent) },
                                incomeExpenseRecordDetailViewModel::onShareCaptureFailed,
                                attachmentPhotos,
                                incomeExpenseCategoryViewmodel::getIconRes
                            )
                        }
                    }

                    // statusBarsPadding keeps the snackbar host clear of the status bar.
                    AppSnackbarHost(snackbarHostState, Modifier.fillMaxWidth().statusBarsPadding())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a BANK_ID argument, the view model is never given an id.
        arguments?.getString(BANK_ID)?.let { viewModel.setBankId(it) }
        viewLifecycleOwner.lifecycleScope.launch {
        }
        // The menu is shown only while an account is loaded. A null emission removes the menu and
        // leaves the title and subtitle as they were.
        viewModel.getBankAccount().observe(viewLifecycleOwner) { bankAccount ->
            toolbarMenuSetup(bankAccount != null)
            if (bankAccount == null) return@observe
            setFragmentTitle(bankAccount.name)
            // The subtitle is set only for deleted accounts; the stored date is converted to local
            // time in the system default zone before formatting.
            if (bankAccount.deleted) {
                // Subtitle shows the archive date
                setFragmentSubtitle(
                    String.format(
                        Locale.US,
                        "\u062a\u0627\u0631\u06cc\u062e \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc: %s",
                        LocalDateTime.ofInstant(bankAccount.v.date.toInstant(), ZoneId.systemDefault()).formatDate()
                    )
                )
            }
        }
    }

    /**
     * The old provider is always removed first. Registering with viewLifecycleOwner and RESUMED
     * shows the menu only while the view is resumed and drops it automatically when the view is
     * destroyed.
     */
    private fun toolbarMenuSetup(show: Boolean = true) {
        requireActivity().run {
            menuProvider?.let { removeMenuProvider(it) }
            if (!show) return@run
            menuProvider = menuBankProvider()
            addMenuProvider(menuProvider!!, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }
}
