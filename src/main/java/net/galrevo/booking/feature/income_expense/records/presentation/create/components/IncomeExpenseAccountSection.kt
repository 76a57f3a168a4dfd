/*
 * Renders the bank account picker for an income or expense record inside a white card with rounded
 * corners. The section holds no state of its own. The paged account list, the current selection,
 * the search text and the loading flag all go straight into PaymentTypeSelector. Each user action
 * is handed back through the caller's callbacks. The only decision made here is the selector's
 * title, picked from the category type.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.create.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.shape.RoundedCornerShape

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelector
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.BankAccountInfo
import unnamed.BankAccountWithBalance
import unnamed.PaymentMethod

@Composable
fun IncomeExpenseAccountSection(
    modifier: Modifier = Modifier,
    type: IncomeExpenseCategoryType,
    selectedAccount: BankAccountInfo?,
    accounts: LazyPagingItems<BankAccountWithBalance>,
    accountSearchText: String?,
    isLoading: Boolean,
    onCreateAccount: (String, String) -> Unit,
    onAccountSelected: (BankAccountInfo) -> Unit,
    onClearClicked: () -> Unit,
    onAccountSearchChanged: (String) -> Unit,
) {
    // The caller's modifier comes first in the chain, then padding, then background, so the 12dp
    // top and side margins stay outside the white card instead of being painted.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .padding(top = 12.dp, start = 12.dp, end = 12.dp)
            .background(Color.White, shape = RoundedCornerShape(8.dp))
    ) {
        // The selector is laid out left-to-right regardless of the app locale
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // onCreateAccount is wired to the selector's two-string onSelect and onAccountSelected
            // to onPaymentMethodChange, so a maintainer must not swap them. The payment method is
            // fixed to PaymentMethod.DEFAULT.
            PaymentTypeSelector(
                paymentMethod = PaymentMethod.DEFAULT,
                searchQuery = accountSearchText,
                items = accounts,
                bankAccount = selectedAccount,
                onSelect = onCreateAccount,
                isLoading = isLoading,
                onPaymentMethodChange = onAccountSelected,
                onClear = onClearClicked,
                onSearch = onAccountSearchChanged,
                title = when (type) {
                    // The when is used as an expression with no else branch, so it compiles only
                    // while EXPENSE and INCOME cover every case of the type. Adding a case means
                    // adding a title here.
                    IncomeExpenseCategoryType.EXPENSE -> "برداشت از"
                    IncomeExpenseCategoryType.INCOME -> "واریز به"
                },
            )
        }
    }
}
