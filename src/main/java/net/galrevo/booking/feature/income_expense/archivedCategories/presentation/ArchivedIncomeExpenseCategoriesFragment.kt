/*
 * Shows the archived income and expense categories screen inside this fragment by returning a
 * ComposeView as its view. The back callback pops the navigation back stack. A category click
 * serializes the category's type name, id and name into an IncomeExpenseNavArgs JSON string with
 * Gson, then navigates to the single-category destination with that bundle.
 */
package net.galrevo.booking.feature.income_expense.archivedCategories.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import unnamed.IncomeExpenseNavArgs
import com.google.gson.Gson
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class ArchivedIncomeExpenseCategoriesFragment : Hilt_ArchivedIncomeExpenseCategoriesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the view tree's lifecycle is destroyed, not when
            // the view detaches. A fragment can drop and recreate its view while the fragment
            // itself stays alive, and this ties the composition to that view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ArchivedIncomeExpenseCategoriesScreen(
                    onBackClick = {
                        NavHostFragment.findNavController(this@ArchivedIncomeExpenseCategoriesFragment).popBackStack()
                    },
                    onCategoryClick = { category ->
                        val navArgs = IncomeExpenseNavArgs(
                            categoryType = category.type.name,
                            categoryId = category.id,
                            categoryName = category.name,
                        )
                        val argsJson = Gson().toJson(navArgs)
                        val bundle = Bundle().apply {
                            // The category travels as one JSON string under this key, and its name
                            // is also sent as a plain string. The fromArchived flag is true for
                            // every navigation started from this screen.
                            putString("incomeExpenseNavArgs", argsJson)
                            putString("categoryName", category.name)
                            putBoolean("fromArchived", true)
                        }
                        NavHostFragment.findNavController(this@ArchivedIncomeExpenseCategoriesFragment).navigate(
                            R.id.action_archivedIncomeExpenseCategoriesFragment_to_singleIncomeExpenseCategoryFragment,
                            bundle
                        )
                    }
                )
            }
        }
    }
}
