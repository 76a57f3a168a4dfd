/*
 * Wraps PaymentTypeSelector in a white, rounded box that is always laid out left to right. It
 * turns the section's nullable inputs into the non-null values the selector takes and sends the
 * selector's events back to the caller. The search text and loading flag come from searchState,
 * and the paged account list passes straight through. A new selection and a cleared one both reach
 * the caller through onBankSelected.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelector

import unnamed.BankAccountInfo
import unnamed.BankAccountWithBalance
import unnamed.PaymentMethod
import unnamed.PaymentTypeSearchUiState

/**
 * A null paymentMethod still becomes RECEIVED below, whether it comes from the default or is
 * passed in. So callers cannot make the selector show no method, and a null title shows as an
 * empty string.
 */
@Composable
fun PaymentTypeSection(
    modifier: Modifier = Modifier,
    bankAccount: BankAccountInfo?,
    title: String?,
    items: LazyPagingItems<BankAccountWithBalance>,
    searchState: PaymentTypeSearchUiState,
    hint: String = "",
    paymentMethod: PaymentMethod? = PaymentMethod.RECEIVED,
    isEditable: Boolean = true,
    onNewAccount: (name: String, type: String) -> Unit,
    onBankSelected: (BankAccountInfo?) -> Unit,
    onSearch: (String) -> Unit
) {
    // Children read LayoutDirection.Ltr from this provider, so the box and selector lay out left
    // to right even when the surrounding screen is right to left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
        ) {
            // Clearing sends null through onBankSelected, the same callback used for a new
            // selection, so the caller must treat null as no account chosen. The two values from
            // onSelect go to onNewAccount in the same order.
            PaymentTypeSelector(
                title = title ?: "",
                paymentMethod = paymentMethod ?: PaymentMethod.RECEIVED,
                searchQuery = searchState.searchParams.searchText,
                items = items,
                bankAccount = bankAccount,
                onSelect = { name, balance ->
                    onNewAccount(name, balance)
                },
                isLoading = searchState.isSearchLoading,
                onPaymentMethodChange = {
                    onBankSelected(it)
                },
                onClear = {
                    onBankSelected(null)
                },
                onSearch = {
                    onSearch(it)
                }
            )
        }
    }
}
