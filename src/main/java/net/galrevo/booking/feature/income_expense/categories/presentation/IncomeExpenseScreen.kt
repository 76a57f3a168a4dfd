package net.galrevo.booking.feature.income_expense.categories.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.galrevo.booking.compose.components.RghmFab
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheet
import unnamed.ButtonContainerColor
import unnamed.ButtonContentColor
import unnamed.ButtonTextStyle
import unnamed.CategoryEntry
import unnamed.IncomeExpenseIntent
import unnamed.IncomeExpenseIntent.ClearCategoryError
import unnamed.IncomeExpenseIntent.ClearCategoryIconError
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.IncomeExpenseIntent.SearchChanged
import unnamed.ViewEffect

@Composable
fun IncomeExpenseScreen(
    model: IncomeExpenseViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onCategorySelected: (CategoryEntry) -> Unit,
    onArchivedClick: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val pagingItems: LazyPagingItems<CategoryEntry> = model.categoriesPagingFlow.collectAsLazyPagingItems()
    // Plain remember, so an open sheet closes after a configuration change.
    var showCreateCategoryBottomSheet by remember {
        mutableStateOf(false)
    }
    // Runs once each time this screen enters composition, clearing a name error left over from an
    // earlier visit.
    LaunchedEffect(Unit) {
        model.clearCategoryError()
    }
    // The view model's one-time effects (the first commit's screen collects them with the context
    // and the sheet's flag): a created category closes the sheet, an error shows as a toast.
    LaunchedEffect(Unit) {
        model.uiEffect.collect { effect ->
            when (effect) {
                is ViewEffect.CategoryCreatedEffect -> showCreateCategoryBottomSheet = false
                is ViewEffect.ErrorMessageEffect -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White,
        floatingActionButton = {
            RghmFab(
                modifier = Modifier
                    .padding(bottom = 74.dp)
                    .height(48.dp),
                text = "دسته‌بندی جدید",
                containerColor = ButtonContainerColor,
                textStyle = ButtonTextStyle.copy(color = ButtonContentColor),
                onClick = {
                    showCreateCategoryBottomSheet = true
                },
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Filter, sort and search go to the view model as intents, so list changes happen there
            // rather than in local state.
            IncomeExpenseContent(
                uiState = uiState,
                items = pagingItems,
                onEvent = { event -> model.processIntent(event as IncomeExpenseIntent) },
                onSearchChange = { query -> model.processIntent(SearchChanged(query)) },
                onCategoryItemClick = { category ->
                    onCategorySelected(category)
                },
                onCategoryCount = model::getIconRes,
                onAddCategoryClick = { showCreateCategoryBottomSheet = true },
                onArchivedClick = onArchivedClick,
            )
            // Drawn inside the Box after the content, so it sits above the list while a create
            // request is in progress.
            if (uiState.isCreatingCategory) {
                LoadingStatusDialog(
                    title = "در حال ایجاد دسته‌بندی",
                )
            }
        }
    }
    // The sheet is placed outside the Scaffold so it overlays the whole screen. onDismiss and a
    // created category hide it; a refused one leaves it open, so name and icon errors from the
    // view model can still appear inside it.
    if (showCreateCategoryBottomSheet) {
        // Dismissing clears both errors so the next opening starts without stale messages.
        CreateIncomeExpenseCategoryBottomSheet(
            onDismiss = {
                model.clearCategoryError()
                model.clearCategoryIconError()
                showCreateCategoryBottomSheet = false
            },
            onSubmit = { name, type, icon ->
                model.processIntent(CreateCategoryIntent(name, type, icon))
            },
            nameError = uiState.categoryNameError,
            iconError = uiState.categoryIconError,
            icons = uiState.categoryIcons,
            // Editing the name or picking an icon clears that field's error.
            onNameChanged = { model.processIntent(ClearCategoryError) },
            onIconSelected = { model.processIntent(ClearCategoryIconError) },
        )
    }
}
