/*
 * Shows a modal bottom sheet for moving a cheque to the passed status, where the user picks the
 * receiving bank account and then confirms or cancels. The composable keeps no state of its own:
 * the selected account, search text and loading flag come in as parameters, and every user action
 * goes back out through a callback. The caller therefore has to update those values and close the
 * sheet itself. The account list is a paging result that goes straight through to
 * PaymentTypeSection.
 */
package net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf

import unnamed.BankAccountWithBalance
import unnamed.BankAccountInfo
import unnamed.ColorPalette
import unnamed.PaymentMethod
import unnamed.PaymentTypeSearchParams
import unnamed.PaymentTypeSearchUiState
import unnamed.ScreenTextStyles
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PaymentTypeSection

/**
 * Renders the sheet in light and dark themes with an empty paging flow and no selected account, so
 * the account section shows with an empty list. The currency word given as title shows up in the
 * section's hint slot.
 */
@Composable
@PreviewLightDark
private fun ChequePassedAccountSelectionPreview() {
    ChequePassedAccountSelectionBottomSheet(
        bankAccount = null,
        items = flowOf(PagingData.from(emptyList<BankAccountWithBalance>()))
            .collectAsLazyPagingItems(),
        searchText = "",
        enabled = false,
        title = "تومان",
        onDismiss = {},
        onAccountSelected = {},
        onConfirm = {},
        onSearch = { _, _ -> },
        onSearchTextChange = {}
    )
}

/**
 * Confirm does not close the sheet here. After onConfirm, the caller must stop showing it or
 * change bankAccount. A null bankAccount shows no selection, and onAccountSelected may also pass
 * null back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequePassedAccountSelectionBottomSheet(
    bankAccount: BankAccountInfo?,
    items: LazyPagingItems<BankAccountWithBalance>,
    searchText: String = "",
    enabled: Boolean = false,
    title: String?,
    onDismiss: () -> Unit,
    onAccountSelected: (BankAccountInfo?) -> Unit,
    onConfirm: () -> Unit,
    onSearch: (String, String) -> Unit,
    onSearchTextChange: (String) -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-height stop and opens straight
    // to its full content height.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // onDismissRequest fires when the user taps outside the sheet, presses back or swipes it down.
    // navigationBarsPadding keeps the buttons above the system navigation bar, and dragHandle =
    // null removes the default handle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding(),
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The centered heading reads "change status to passed".
            Text(
                text = "تغییر وضعیت به پاس شده",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                style = ScreenTextStyles.heading.copy(
                    fontSize = 18.sp,
                    color = ColorPalette.titleText,
                    textAlign = TextAlign.Center
                )
            )
            HorizontalDivider(
                thickness = 1.3.dp,
                color = ColorPalette.divider
            )
            Spacer(modifier = Modifier.height(16.dp))
            // انتخاب حساب
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // This fixed 8dp spacer sits before the section inside a SpaceBetween row, so the
                // section is pushed toward the far edge.
                Spacer(modifier = Modifier.width(8.dp))
                // The `title` parameter feeds the section's `hint` slot, and the section
                // heading is fixed. `enabled` only sets `isSearchLoading`. The search params carry no
                // account type, while the section itself is fixed to RECEIVED.
                PaymentTypeSection(
                    items = items,
                    bankAccount = bankAccount,
                    hint = title ?: "",
                    title = "به کدام حساب واریز شده؟",
                    paymentMethod = PaymentMethod.RECEIVED,
                    isEditable = true,
                    onNewAccount = onSearch,
                    onSearch = onSearchTextChange,
                    onBankSelected = { onAccountSelected(it) },
                    searchState = PaymentTypeSearchUiState(
                        isSearchLoading = enabled,
                        searchParams = PaymentTypeSearchParams(
                            searchText = searchText,
                            paymentType = null
                        )
                    )
                )
            }

            // Separates the account section from the action buttons.
            Spacer(modifier = Modifier.height(24.dp))

            // دکمه‌های تایید و لغو
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons have weight 1f, so they split the row width equally after the 12dp
                // gap. Confirm only forwards to onConfirm.
                DebouncedButton(
                    modifier = Modifier.weight(1f),
                    text = "تایید",
                    onClick = {
                        onConfirm()
                    }
                )
                // Cancel uses the same onDismiss as the sheet's own dismiss request, so a button
                // press and a gesture both reach the caller through one path.
                DebouncedButton(
                    modifier = Modifier.weight(1f),
                    text = "لغو",
                    contentColor = ColorPalette.cancelText,
                    onClick = onDismiss
                )
            }

            // Adds bottom spacing under the buttons inside the wrapped-height sheet.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
