/*
 * Builds the archived categories screen from a Hilt-provided view model. It reads the UI state and
 * a paged category flow from the model. It listens for one-shot effects that navigate back or show
 * a toast. It then renders the content, sending user actions back to the model as intents. Search
 * text becomes a SearchQueryChanged intent, while category clicks go straight to the caller's
 * callback and never reach the model.
 */
package net.galrevo.booking.feature.income_expense.archivedCategories.presentation

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel
import unnamed.ArchivedCategoriesUiEffect
import unnamed.CategoryEntry
import unnamed.SearchQueryChanged

@Composable
fun ArchivedIncomeExpenseCategoriesScreen(
    model: ArchivedIncomeExpenseCategoriesViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onCategoryClick: (CategoryEntry) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not gathered in
    // the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val categories = model.categoriesPagingFlow.collectAsLazyPagingItems()

    // The Unit key starts this collector once when the screen enters composition, and
    // recomposition does not restart it. With collectLatest, a newer effect cancels handling of
    // the previous one that is still running.
    LaunchedEffect(Unit) {
        model.uiEffect.collectLatest { event ->
            when (event) {
                is ArchivedCategoriesUiEffect.NavigateBack -> onBackClick()
                is ArchivedCategoriesUiEffect.ShowToastText -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
                is ArchivedCategoriesUiEffect.ShowToastRes -> Toast.makeText(
                    context,
                    context.getString(event.messageCode),
                    Toast.LENGTH_SHORT
                ).show()
                else -> Unit
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The content receives the paged items and the model's processIntent as a function
            // reference. It also receives the model's getIconRes, passed in as categoryIndex.
            ArchivedIncomeExpenseCategoriesContent(
                state = state,
                items = categories,
                onEvent = model::processIntent,
                onSearchChange = { query ->
                    model.processIntent(SearchQueryChanged(query))
                },
                onCategoryClick = { category -> onCategoryClick(category) },
                categoryIndex = model::getIconRes
            )
        }
    }
}
