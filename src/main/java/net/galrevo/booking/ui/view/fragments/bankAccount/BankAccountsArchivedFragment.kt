/*
 * Hosts the archived bank accounts screen as Jetpack Compose content inside a Hilt-injected
 * fragment. The view model supplies the paged accounts, their count, the filter flow and the page
 * state to the screen. Search, filter and date-range actions come back through callbacks and are
 * wrapped as events for the view model's single onEvent entry point. Opening an account navigates
 * to the bank transactions destination instead.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreen
import net.galrevo.booking.ui.viewModel.BankAccountsArchivedViewModel
import net.galrevo.booking.utilModule.BaseFragment
import unnamed.BankAccountWithBalance
import unnamed.BankAccountsEvent.DateSpanEvent
import unnamed.BankAccountsEvent.FilterToggleEvent
import unnamed.BankAccountsEvent.SearchQueryEvent

@AndroidEntryPoint
class BankAccountsArchivedFragment : Hilt_BankAccountsArchivedFragment() {

    /**
     * Scoped to this fragment, so the same view model instance is kept across configuration
     * changes.
     */
    private val viewModel by viewModels<BankAccountsArchivedViewModel>()

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    BankAccountsArchivedScreen(
                        bankAccounts = viewModel.loadBankAccountsPaging(),
                        bankAccountsCount = viewModel.getBankAccountsCount(),
                        filtersFlow = viewModel.getFiltersFlow(),
                        pageState = viewModel.pageState,
                        onSearchQueryChanged = ::onSearchQueryChanged,
                        onBankAccountOpened = ::onBankAccountOpened,
                        onFilterStateChanged = ::onFilterStateChanged,
                        onFilterOptionSelected = ::onFilterOptionSelected
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set here, once the view exists.
        setFragmentTitle(getString(R.string.archived_bank_accounts))
    }

    private fun onSearchQueryChanged(query: String) {
        viewModel.onEvent(SearchQueryEvent(query))
    }

    private fun onBankAccountOpened(bankAccount: BankAccountWithBalance) {
        // The nested account id is sent as a hex string under the key bank_id.
        safeNavigate(
            R.id.bankTransactionsFragment,
            bundleOf("bank_id" to bankAccount.bankAccount.id.toHexString())
        )
    }

    private fun onFilterStateChanged(filterState: FilterState) {
        // The whole filter state is forwarded as a date span event.
        viewModel.onEvent(DateSpanEvent(filterState))
    }

    private fun onFilterOptionSelected(filterOption: FilterOption) {
        viewModel.onEvent(FilterToggleEvent(filterOption))
    }
}
