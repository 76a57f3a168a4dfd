/*
 * Hosts the Compose category screen inside a Hilt fragment and turns its callbacks into Navigation
 * actions. onCreateView returns a ComposeView whose composition follows the view lifecycle. Back
 * pops the stack, and archive moves to the archived categories destination. Selecting a category
 * packs its data into a Bundle before navigating to the single-category destination.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import unnamed.CategoryEntry
import unnamed.IncomeExpenseNavArgs
import com.google.gson.Gson

@AndroidEntryPoint
class IncomeExpenseFragment : Hilt_IncomeExpenseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the whole activity window, not just this fragment, and nothing here
        // restores it when the fragment leaves.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // is rebuilt along with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                IncomeExpenseScreen(
                    onBackClick = { onBackClick() },
                    onCategorySelected = { onCategorySelected(it) },
                    onArchivedClick = { onArchivedClick() }
                )
            }
        }
    }

    private fun onBackClick() {
        findNavController().popBackStack()
    }

    private fun onArchivedClick() {
        findNavController().navigate(
            R.id.action_incomeExpenseFragment_to_archivedIncomeExpenseCategoriesFragment
        )
    }

    private fun onCategorySelected(category: CategoryEntry) {
        // The arguments travel as one Gson JSON string under "incomeExpenseNavArgs", so the
        // receiving screen must decode them with the same IncomeExpenseNavArgs field names.
        val args = IncomeExpenseNavArgs(
            categoryType = category.type.name,
            categoryId = category.id,
            categoryName = category.name,
            categoryIcon = category.icon
        )
        val bundle = Bundle().apply {
            putString("incomeExpenseNavArgs", Gson().toJson(args))
            // The name is also stored as a separate plain string, outside the JSON.
            putString("categoryName", category.name)
        }

        findNavController().navigate(
            R.id.action_incomeExpenseFragment_to_singleIncomeExpenseCategoryFragment,
            bundle
        )
    }
}
