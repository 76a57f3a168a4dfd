/*
 * Shows the user's bank accounts as a Compose screen inside a fragment and turns the screen's
 * callbacks into view-model events, navigation or a bank-creation bottom sheet. renderContent
 * collects the paged accounts, the account count and the tooltip state, and renderScreen passes
 * them to BankAccountsScreen along with the summary and filter flows. Submitting the sheet stores
 * the request body and balance on the fragment, then asks the view model to create the account.
 * The creation response LiveData, observed from onViewCreated, drives the sheet's loading
 * indicator, the error dialog with its retry, and the success step; each error or success result
 * is then cleared in a coroutine.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.component.onboarding.OnBoardingToolTip
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.compose.BankAccountsScreen
import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet
import net.galrevo.booking.ui.viewModel.BankAccountsViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.isServerBlocked

import unnamed.ActionResult
import unnamed.BankAccountWithBalance
import unnamed.CreateBankAccountBody
import unnamed.BankAccountsEvent.DateSpanEvent
import unnamed.ErrorResult
import unnamed.BankAccountsEvent.FilterToggleEvent
import unnamed.LoadingState
import unnamed.BankAccountsEvent.SearchQueryEvent
import unnamed.SuccessResult
import unnamed.ToolTipDomain
import org.bson.types.ObjectId as EntityId

@AndroidEntryPoint
class BankAccountsFragment : Hilt_BankAccountsFragment() {

    /**
     * Scoped to this fragment by viewModels(). It is the single source for paging, counts,
     * filters, tooltip state and creation responses.
     */
    val viewModel: BankAccountsViewModel by viewModels()

    /**
     * The last body submitted from the creation sheet, kept so the error dialog's approve action
     * can resend the same request. It is null until the first submit.
     */
    @JvmField
    var createBankAccountBody: CreateBankAccountBody? = null
    /**
     * The balance string from the sheet callback's second argument. It is passed unchanged as the
     * third argument to createBankAccount, both on the first send and on a retry.
     */
    @JvmField
    var initialBalanceInToman: String? = null
    /**
     * The sheet currently open, if any. handleCreateBankResponse toggles its loading state,
     * dismisses it and moves it to success; each new open replaces it.
     */
    var createNewBankBottomSheet: BankCreationBottomSheet? = null
    /**
     * Stays empty unless the fragment arguments carry a "billType" string.
     */
    var billType: String = ""

    // ------------------------------------------------------------------------
    // UI Rendering
    // ------------------------------------------------------------------------

    @Composable
    private fun renderContent() {
        val bankAccountsPaging = viewModel.loadBankAccountsPaging().collectAsLazyPagingItems()
        // The count starts at 0 until the first emission, so the tooltip check treats the list as
        // empty until real data arrives.
        val bankAccountsCount = viewModel.getBankAccountsCount().collectAsStateWithLifecycle(0)
        // A null value here means no tooltip state yet, and showOnboardingTooltip then shows
        // nothing.
        val toolTip = viewModel.toolTipDomain.collectAsState()

        MaterialTheme {
            renderScreen(bankAccountsPaging, bankAccountsCount, toolTip)
        }
    }

    @Composable
    private fun renderScreen(
        bankAccountsPaging: LazyPagingItems<BankAccountWithBalance>,
        bankAccountsCount: State<Int>,
        toolTipDomain: State<ToolTipDomain?>
    ) {
        // Both string resources are resolved in the fragment and handed to the view model, which
        // builds the summary flow shown as analyticFlow.
        val summary = viewModel.getBankAccountsSummary(
            getString(R.string.you_have_liquidity_no_currency),
            getString(R.string.lack_of_liquidity_no_currency)
        )

        // onFilterDismiss leads to a toast and onSheetDismiss opens the archived list.
        // onFabViewCreated receives the add button's view, which anchors the onboarding tooltip.
        BankAccountsScreen(
            analyticFlow = summary,
            items = bankAccountsPaging,
            accountCount = bankAccountsCount.value,
            filterFlow = viewModel.getFiltersFlow(),
            uiStateFlow = viewModel.pageState,
            onFilterChanged = ::sendStringEvent,
            onAccountClicked = ::navigateToTransactions,
            onFilterStateChanged = ::onFilterStateChanged,
            onDateSelected = ::onFilterOptionSelected,
            onFilterDismiss = ::showUnderConstructionToast,
            onSheetDismiss = ::navigateToArchivedAccounts,
            onAddAccount = ::openBankCreationSheet,
            onFabViewCreated = {
                postOnboardingTooltip(bankAccountsCount, toolTipDomain, it)
            }
        )
    }

    private fun navigateToTransactions(account: BankAccountWithBalance) {
        // The account is identified to the transactions destination by the hex string of its
        // ObjectId, under the key "bank_id".
        safeNavigate(
            R.id.bankTransactionsFragment,
            bundleOf("bank_id" to account.bankAccount.id.toHexString())
        )
    }


    private fun sendStringEvent(string: String) {
        // Search text, date span changes and filter toggles each reach the view model as a
        // distinct BankAccountsEvent subtype.
        this.viewModel.onEvent(SearchQueryEvent(string))
    }

    private fun onFilterStateChanged(filterState: FilterState) {
        viewModel.onEvent(DateSpanEvent(filterState))
    }

    private fun onFilterOptionSelected(filterOption: FilterOption) {
        viewModel.onEvent(FilterToggleEvent(filterOption))
    }

    private fun showUnderConstructionToast() {
        // When isServerBlocked reports true for this activity, the method returns without showing
        // the toast.
        if (isServerBlocked(requireActivity())) return
        shortToast("Under Construction")
    }

    private fun navigateToArchivedAccounts() {
        safeNavigate(R.id.action_bankAccountsFragment_to_bankAccountsArchivedFragment)
    }

    private fun openBankCreationSheet() {
        startBankCreationBottomSheet()
    }

    private fun postOnboardingTooltip(
        bankAccountsCount: State<Int>,
        toolTip: State<ToolTipDomain?>,
        view: View?
    ) {
        // Posting waits until the view's queued work runs, so the tooltip is placed against a
        // laid-out view. A null view skips the tooltip entirely.
        view?.post { showOnboardingTooltip(bankAccountsCount, toolTip, view) }
    }

    // The states are read when the posted runnable runs, not when it was posted
    private fun showOnboardingTooltip(
        bankAccountsCount: State<Int>,
        toolTip: State<ToolTipDomain?>,
        view: View
    ) {
        // The tooltip shows only when the count is above zero, the tooltip state is loaded, and
        // createBankAccount is false. For example, a count of 3 with the flag false shows it,
        // while a count of 0 shows nothing.
        if (bankAccountsCount.value == 0) return
        val toolTipDomain = toolTip.value
        if (toolTipDomain == null) return
        if (toolTipDomain.createBankAccount) return

        OnBoardingToolTip.Builder(requireActivity(), view)
            .setTitle("حساب جدید")
            .setDescription("حساب قسمتی است که میزان نقدینگی خودمان در بانک‌های مختلف را در آن مدیریت می‌کنیم")
            .setTargetRadius(40)
            .onTargetClick { handleOnboardingStepCompleted() }
            .build()
            .show()
    }

    private fun handleOnboardingStepCompleted() {
        viewModel.onOnboardingStepCompleted()
    }

    private fun handleCreateBankResponse(result: ActionResult<*>?) {
        result.toString()

        // A null response is ignored; no sheet or dialog changes happen.
        result ?: return
        result.toString()
        // The loading indicator is on only for LoadingState. Any error or success result turns it
        // off before the branch runs.
        createNewBankBottomSheet?.setLoading(result is LoadingState)

        when (result) {
            // Loading state
            is LoadingState -> Unit

            // Error state
            is ErrorResult -> {
                // Configures the view model's shared error handler with a new dialog, the error
                // message and a listener for the user's approval.
                viewModel.getErrorHandler().apply {
                    dialog = Dialog(requireContext())
                    text = result.message
                    listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
                        override fun onAskPromptApprove() {
                            super.onAskPromptApprove()
                            // If a body was stored, approving resends it with the stored balance
                            // and the sheet stays open. If no body was stored, the sheet is
                            // dismissed.
                            val dropped = createBankAccountBody?.let { body ->
                                viewModel.createBankAccount(
                                    body.bankName,
                                    body.bankDescription,
                                    initialBalanceInToman,
                                    EntityId(body.localId)
                                )
                            } != null
                            if (!dropped) {
                                createNewBankBottomSheet?.dismiss()
                            }
                        }
                    }
                }

                // Shows the translated error through a builder wrapping the configured handler,
                // bound to the view lifecycle.
                ErrorResponseHandlerBuilder(viewModel.getErrorHandler()).translateError(
                    viewLifecycleOwner
                )
                lifecycleScope.launch {
                    viewModel.clearCreateBankAccountResponse()
                }
            }

            // Success state
            is SuccessResult -> {
                // Records the account-created analytics event, closes the sheet, then asks it to
                // show success with the result data from a coroutine.
                ActivityUtils.trackInMetrix(R.string.metrix_event_cash_account_created)
                createNewBankBottomSheet?.dismiss()
                lifecycleScope.launch {
                    createNewBankBottomSheet?.gotoSuccess(result.data)
                }
                lifecycleScope.launch {
                    viewModel.clearCreateBankAccountResponse()
                }
            }
        }
    }

    // Bottom Sheet Management

    private fun startBankCreationBottomSheet() {
        val stateHolder = BankCreationBottomSheet.Builder()
        // The callback is set on the builder before build() so the sheet receives it. When the
        // server is blocked, the body and balance are still stored but no request is sent.
        stateHolder.onCreateBankClicked = { body, date ->
            this.createBankAccountBody = body
            this.initialBalanceInToman = date

            if (!isServerBlocked(requireContext())) {
                createBankAccountBody?.apply {
                    viewModel.createBankAccount(
                        bankName,
                        bankDescription,
                        initialBalanceInToman,
                        EntityId(localId)
                    )
                }
            }
        }
        // Shown through childFragmentManager with no tag, so its lifetime follows this fragment.
        createNewBankBottomSheet = stateHolder.build().also { bottomSheet ->
            bottomSheet.show(childFragmentManager, null)
        }
    }

    // ------------------------------------------------------------------------
    // Fragment lifecycle
    // ------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting true lays the content out inside the system bars instead of edge to edge.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, matching the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent { renderContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentTitle(getString(R.string.accounts))

        arguments?.getString("billType", null)?.let { billType = it }

        // Observe result after sending create bank account request
        viewModel.responseCreateBankAccount.observe(viewLifecycleOwner) {
            // Because the observer is tied to viewLifecycleOwner, it stops when the view is
            // destroyed and is registered again when the view is recreated.
            handleCreateBankResponse(it)
        }
    }

}
