package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString

import kotlinx.coroutines.flow.MutableStateFlow

import net.galrevo.booking.compose.components.quickDateSpanList
import net.galrevo.booking.compose.ui.AnalyticWidgetNoFilter
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.ui.view.compose.SummaryState

import unnamed.BankAccountsUiState
import unnamed.StatusColor
import unnamed.TabState
import unnamed.UiState

@Composable
fun SingleCategoryAnalyticHeader(
    summary: UiState,
    onSearch: (String) -> Unit,
    onReportClick: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // quickDateSpanList.first() throws if the list is empty. The tab always shows this first span
    // as selected.
    val it = quickDateSpanList.first()
    // Rebuilt only when the category summary changes
    val summaryValue = remember(summary.totalBalance, summary.totalCount, summary.categoryType) {
        MutableStateFlow(summary.toSummaryState())
    }

    // The widget's add slot opens the filter sheet and its options button makes the report.
    AnalyticWidgetNoFilter(
        modifier = modifier,
        uiState = BankAccountsUiState.Default,
        remainingSms = summary.totalCount,
        remainingGemText = "",
        searchHint = "جستجو در شرح، مبلغ، حساب",
        tabState = TabState(it, false),
        getAnalyticsUseCase = summaryValue,
        onValueChange = onSearch,
        onNavToTransactionClicked = onFilterClick,
        onSettingsClicked = onReportClick,
        onResetClicked = null,
    )
}

/**
 * Any type other than INCOME is coloured red. totalBalance is already formatted (toman).
 */
private fun UiState.toSummaryState() = SummaryState(
    totalTitle = buildAnnotatedString { append("$totalBalance تومان") },
    totalSubTitle = buildAnnotatedString { append("جمع کل : $totalCount تراکنش ") },
    greenTitle = buildAnnotatedString { append("") },
    greenSubTitle = buildAnnotatedString { append("") },
    redTitle = buildAnnotatedString { append("") },
    redSubTitle = buildAnnotatedString { append("") },
    summaryStateColor = if (categoryType == IncomeExpenseCategoryType.INCOME) StatusColor.GREEN else StatusColor.RED
)
