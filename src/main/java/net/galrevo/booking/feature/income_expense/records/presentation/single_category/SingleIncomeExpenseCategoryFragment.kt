/*
 * Shows one income/expense category's records as a Compose screen inside a fragment and sends the
 * screen's actions out to other screens. Creating or editing a record leaves the fragment: the
 * current category state, or the tapped record, goes into IncomeExpenseNavArgs, is serialized with
 * Gson and is passed as an intent extra to BillInvoiceActivity. Deleting a record first asks for
 * confirmation in a dialog, and the answer goes back to the screen through callbacks. The settings
 * menu item opens a category settings destination. A name changed there comes back through the
 * back stack entry's saved state handle and updates the view model, the arguments and the title.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.IncomeExpenseNavArgs
import com.google.gson.Gson

@AndroidEntryPoint
class SingleIncomeExpenseCategoryFragment : Hilt_SingleIncomeExpenseCategoryFragment() {

    /**
     * viewModels() scopes each of the three view models to this fragment, so they keep their state
     * across configuration changes and are not shared with other fragments.
     */
    private val viewModel: SingleIncomeExpenseCategoryViewModel by viewModels()

    private val categoryViewModel: IncomeExpenseViewModel by viewModels()

    val detailViewModel: IncomeExpenseRecordDetailViewModel by viewModels()

    @SuppressLint("UseKtx")
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The items are inflated with the activity's inflater rather than the one passed in.
        // Either way they land in the same menu.
        requireActivity().menuInflater.inflate(R.menu.menu_simple_settings, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call the fragment is never asked for its options menu, so neither the menu
        // inflation above nor the item handling below would run.
        setHasOptionsMenu(true)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window. This keeps the composition alive while the fragment
            // sits on the back stack with its view still present.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    SingleIncomeExpenseCategoryScreen(
                        model = viewModel,
                        mainModel = categoryViewModel,
                        recordDetailViewModel = detailViewModel,
                        onAddRecord = { type -> navigateToCreateIncomeExpense(type) },
                        onEditRecord = { record ->
                            detailViewModel.onDismissDetailSheet()
                            val navArgs = IncomeExpenseNavArgs(
                                categoryType = record.type.name,
                                categoryId = record.categoryId,
                                recordJson = Gson().toJson(record),
                                categoryName = ""
                            )
                            val intent = Intent(requireContext(), BillInvoiceActivity::class.java)
                            intent.putExtra(
                                "incomeExpenseNavArgs",
                                Gson().toJson(navArgs)
                            )
                            startActivity(intent)
                        },
                        onDeleteRecord = { onConfirm, onCancel ->
                            confirmDeleteRecord(onConfirm, onCancel)
                        },
                        onBack = { navigateBackToIncomeExpense() }
                    )
                }
            }
        }
    }

    private fun confirmDeleteRecord(onConfirm: () -> Unit, onCancel: () -> Unit) {
        DialogHelper.showAskDeleteDialog(
            viewLifecycleOwner,
            Dialog(requireContext()),
            "حذف رکورد",
            "آیا از حذف این رکورد مطمئن هستید؟",
            "حذف",
            "انصراف",
            object : DialogCallback {
                // On approval both callbacks run, onConfirm and then onCancel, so the caller's
                // cancel callback runs on both paths.
                override fun onApprove() {
                    onConfirm()
                    onCancel()
                }

                override fun onReject() = onCancel()
            }
        )
    }

    @Suppress("DEPRECATION")
    @SuppressLint("UseKtx")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the back dispatcher so that any registered back callbacks get
        // their turn.
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            R.id.menu_item_archived_settings -> {
                navigateToCategorySettings()
            }
        }
        // Returning true for every item, including unmatched ones, means no selection ever falls
        // through to the activity or to other fragments.
        return true
    }

    private fun navigateToCategorySettings() {
        // This is a snapshot of the state at click time. A later name change does not reach
        // arguments already sent.
        val state = viewModel.uiState.value
        val args = Bundle().apply {
            putString("categoryId", state.categoryId)
            putString("categoryName", state.categoryName)
            putString("categoryIcon", state.categoryIcon)
            putBoolean("fromArchived", state.fromArchived)
        }
        findNavController().navigate(
            R.id.action_singleIncomeExpenseCategoryFragment_to_incomeExpenseCategorySettingsFragment,
            args
        )
    }

    private fun navigateToCreateIncomeExpense(
        type: IncomeExpenseCategoryType
    ) {
        // The create flow takes its category id, name and icon from the current state.
        val uiState = viewModel.uiState.value
        // type.name passes the enum constant's name as a string. The "incomeExpenseNavArgs" key
        // and the Gson encoding match the edit path, so both paths hand over the same JSON shape.
        val navArgs = IncomeExpenseNavArgs(
            categoryType = type.name,
            categoryId = uiState.categoryId,
            categoryName = uiState.categoryName,
            categoryIcon = uiState.categoryIcon
        )
        val intent = Intent(requireContext(), BillInvoiceActivity::class.java)
        intent.putExtra("incomeExpenseNavArgs", Gson().toJson(navArgs))
        startActivity(intent)
    }

    private fun navigateBackToIncomeExpense() {
        val navController = findNavController()
        // Fall back to a plain pop when the income/expense list is not on the back stack
        if (!navController.popBackStack(R.id.incomeExpenseFragment, false)) {
            navController.popBackStack()
        }
    }

    private fun observeCategoryUpdateResult() {
        val navController = findNavController()
        // Without a current entry, no result is observed while this view lives.
        val backStackEntry = navController.currentBackStackEntry ?: return
        backStackEntry.savedStateHandle
            ?.getLiveData<String>("category_updated_name")
            ?.observe(viewLifecycleOwner) { updatedName ->
                if (updatedName.isNotBlank()) {
                    viewModel.updateCategoryName(updatedName)
                    // The new name is written into the fragment arguments and the entry arguments
                    // so that readers of either see the new name rather than the one first passed
                    // in.
                    arguments?.putString("categoryName", updatedName)
                    navController.currentBackStackEntry?.arguments?.putString("categoryName", updatedName)
                    requireActivity().title = updatedName
                    (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = updatedName
                }
                // LiveData gives its latest value to each new observer. Removing the key stops a
                // recreated view from applying the same result again.
                navController.currentBackStackEntry?.savedStateHandle?.remove<String>("category_updated_name")
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed. The sheet's deletion events need nothing here (the list follows Room).
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                detailViewModel.events.collect { }
            }
        }
        // The observer is bound to viewLifecycleOwner, which exists only once the view does. That
        // is why this call is made here and not in onCreate.
        observeCategoryUpdateResult()
    }
}
