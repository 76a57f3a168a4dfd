/*
 * Hosts the category settings screen in a fragment and turns its callbacks into navigation.
 * Arguments from the bundle become plain values, with fallbacks for missing keys, and go into the
 * composable. A plain back pops one entry. An update first stores the new name in the previous
 * entry's saved state and then pops. Archive uses popBackToCategoryListOwner, which tries two
 * known destinations before it falls back to a single pop.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R

@AndroidEntryPoint
class IncomeExpenseCategorySettingsFragment : Hilt_IncomeExpenseCategorySettingsFragment() {

    /**
     * Tries up to three pops in order. First it pops to incomeExpenseFragment and keeps it. If
     * that is not on the stack, popBackStack returns false, and the short-circuit `||` then tries
     * to remove singleIncomeExpenseCategoryFragment itself. Only when both fail does a plain
     * single pop run.
     */
    private fun popBackToCategoryListOwner() {
        val navController = findNavController()
        val returnedToList = navController.popBackStack(
            R.id.incomeExpenseFragment,
            false
        ) || navController.popBackStack(
            R.id.singleIncomeExpenseCategoryFragment,
            true
        )

        if (!returnedToList) {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied to the host activity's window, so content is laid out inside the system bars
        // rather than drawn behind them.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing id or name becomes an empty string and a missing icon becomes "default".
        // fromArchived is read with `arguments?.` and falls back to false.
        val categoryId = requireArguments().getString(CATEGORY_ID_KEY) ?: ""
        val categoryName = requireArguments().getString(CATEGORY_NAME_KEY) ?: ""
        val categoryIcon = requireArguments().getString(CATEGORY_ICON_KEY) ?: "default"
        val fromArchived = arguments?.getBoolean("fromArchived", false) ?: false
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                IncomeExpenseCategorySettingsScreen(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    categoryIcon = categoryIcon,
                    onBack = {
                        findNavController().popBackStack()
                    },
                    onCategoryUpdated = { updatedName ->
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(CATEGORY_UPDATED_NAME_KEY, updatedName)

                        findNavController().popBackStack()
                    },
                    fromArchived = fromArchived,
                    onBackToList = {
                        popBackToCategoryListOwner()
                    }
                )
            }
        }
    }

    /**
     * The key strings must match the argument names used when navigating here and the key the
     * previous screen reads.
     */
    private companion object {
        private const val CATEGORY_ID_KEY = "categoryId"
        private const val CATEGORY_NAME_KEY = "categoryName"
        private const val CATEGORY_ICON_KEY = "categoryIcon"
        private const val CATEGORY_UPDATED_NAME_KEY = "category_updated_name"
    }
}
