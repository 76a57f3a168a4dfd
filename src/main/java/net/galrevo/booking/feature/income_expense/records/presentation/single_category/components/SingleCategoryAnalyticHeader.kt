package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString

import kotlinx.coroutines.flow.MutableStateFlow

import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.quickDateSpanList
import net.galrevo.booking.compose.ui.AnalyticWidgetNoFilter
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.ui.view.compose.SummaryState

import unnamed.BankAccountsUiState
import unnamed.CategoryAnalytic
import unnamed.StatusColor
import unnamed.TabState

@Composable
fun SingleCategoryAnalyticHeader(
    summary: CategoryAnalytic,
    onOptionSelected: (FilterOption) -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // quickDateSpanList.first() throws if the list is empty. The tab always shows this first span
    // as selected, because choices passed to onOptionSelected are not kept here.
    val it = quickDateSpanList.first()
    // Rebuilt only when the category summary changes
    val summaryValue = remember(summary) {
        MutableStateFlow(summary.toSummaryState())
    }

    // Search, account selection and the extra menu are switched off or given no-op handlers.
    // onDismiss is wired as the add-account action and onClick as the register action.
    AnalyticWidgetNoFilter(
        modifier = modifier,
        uiState = BankAccountsUiState.Loaded,
        query = "",
        title = summary.transactionCount,
        hint = "جستجو در شرح، مبلغ، حساب",
        tabState = TabState(
            selectedOption = it,
            isSelectAccountDialogVisible = false
        ),
        summaryUiState = summaryValue,
        onOptionSelected = onOptionSelected,
        onAddAccount = onDismiss,
        onNavigateToRegisterPage = onClick,
        onTransactionDate = {},
        onMoreClick = {},
        onSelectAccount = {},
        isReversed = false,
        isSearchEnabled = false,
        switchViewLayoutEnabled = false,
        disableAdditionalButtons = false,
        disableTitleAction = true
    )
}

/**
 * Any type other than INCOME is coloured red.
 */
private fun CategoryAnalytic.toSummaryState() = SummaryState(
    sum = if (customTitle != null) buildAnnotatedString {
        append(customTitle)
    } else net.galrevo.booking.ui.view.compose.showAsCamelCasePrice(
        value = totalSum,
        tomanAsPostfix = "تومان"
    ),
    prefix = buildAnnotatedString {
        append(if (customTitle != null) "" else "جمع کل : $transactionCount تراکنش ")
    },
    label1 = buildAnnotatedString { append("") },
    label2 = buildAnnotatedString { append("") },
    label3 = buildAnnotatedString { append("") },
    label4 = buildAnnotatedString { append("") },
    color = if (type == IncomeExpenseCategoryType.INCOME) StatusColor.GREEN else StatusColor.RED
)
