/*
 * Renders a tappable row that shows the caller's chosen account, or a placeholder, and opens a
 * bottom sheet of paged accounts to choose from. The caller owns the selection: bankAccount comes
 * in, and changes go back out through onPaymentMethodChange, onSelect and onClear. The only local
 * state is whether the sheet is open. Tapping the row or the button sets that flag, and the
 * sheet's dismiss clears it. Search text goes from the sheet to onSearch and returns as
 * searchQuery, and it is reset to empty whenever the sheet is closed.
 */
package net.galrevo.booking.compose.components.paymenttype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems

import net.galrevo.booking.R
import net.galrevo.booking.compose.theme.HorizontalSlidingFadeAnimatedContent
import net.galrevo.booking.entities.AccountType

import unnamed.BankAccountWithBalance
import unnamed.BankAccountInfo
import unnamed.BodyTextStyle
import unnamed.LabelTextStyle
import unnamed.PaymentMethod
import unnamed.StatusColors

@Composable
fun PaymentTypeSelector(
    modifier: Modifier = Modifier,
    title: String,
    paymentMethod: PaymentMethod = PaymentMethod.RECEIVED,
    searchQuery: String?,
    items: LazyPagingItems<BankAccountWithBalance>,
    bankAccount: BankAccountInfo?,
    onSelect: (accountId: String, accountBalance: String) -> Unit,
    initialValue: String = "",
    isNewAccount: Boolean = false,
    isLoading: Boolean = true,
    onPaymentMethodChange: (BankAccountInfo) -> Unit,
    onClear: () -> Unit,
    onSearch: (query: String) -> Unit
) {
    // Remembered across recompositions and starting false, so the sheet is closed when the
    // selector first appears.
    var isPaymentTypeExpanded by remember { mutableStateOf(false) }
    // Keyed on the flag, this runs on first composition and on every change of the flag. It acts
    // only when the flag is false, so onSearch("") fires once when the selector first appears and
    // again after each dismissal, dropping any filter typed in the sheet.
    LaunchedEffect(isPaymentTypeExpanded) {
        if (!isPaymentTypeExpanded) {
            onSearch("")
        }
    }

    // The outer clickable covers the whole row, title included, and shows no ripple. The caller's
    // modifier is chained after the padding and click handler, so anything it adds sits inside
    // that fixed padding and touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 6.dp,
                top = 10.dp,
                end = 16.dp,
                bottom = 10.dp
            )
            .clickable(
                onClick = { isPaymentTypeExpanded = true },
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this group all the width the title leaves, so a long account name is
        // squeezed and ellipsized instead of crowding out the title.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            // Opening from the button also clears the search right away. The effect above only
            // clears on close, so a tap on the outer row opens the sheet without this extra reset.
            TextButton(
                onClick = {
                    isPaymentTypeExpanded = true
                    onSearch("")
                }
            ) {
                // Main button content
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Arrow icon is decorative, with a null content description, and is always
                    // shown regardless of selection.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = StatusColors.primary
                    )
                    // Content is chosen from the value handed in as it. A null value gives the
                    // placeholder, anything else gives the account's icon and name.
                    HorizontalSlidingFadeAnimatedContent(bankAccount) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            when (it) {
                                // The placeholder is a fixed prefix followed by
                                // paymentMethod.value, in hint colour and limited to one line.
                                null -> {
                                    // Show payment method text when no account is selected
                                    Text(
                                        text = "انتخاب ${paymentMethod.value}",
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = BodyTextStyle.copy(color = StatusColors.hint)
                                    )
                                }

                                else -> {
                                    // Only CASH gets the money icon and the cash tint; every other
                                    // account type falls through to the bank icon and primary
                                    // tint. The name beside it steps its font between 10 and 14 sp
                                    // before ellipsizing, and a null name shows as empty text.
                                    Icon(
                                        painter = painterResource(
                                            id = when (it.accountType) {
                                                AccountType.CASH -> R.drawable.ic_money_dollar
                                                else -> R.drawable.ic_bank
                                            }
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.height(22.dp),
                                        tint = when (it.accountType) {
                                            // This tint check must stay in step with the icon
                                            // choice above so the icon and its colour always
                                            // match.
                                            AccountType.CASH -> StatusColors.cash
                                            else -> StatusColors.primary
                                        }
                                    )
                                    // Show selected account name
                                    Text(
                                        text = it.name ?: "",
                                        autoSize = TextAutoSize.StepBased(
                                            minFontSize = 10.sp,
                                            maxFontSize = 14.sp
                                        ),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = BodyTextStyle.copy(color = StatusColors.primary)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The clear icon shows only when the account has a non-empty name, so an account with
            // a null or empty name offers no clear button. The icon's own clickable takes the tap,
            // so clearing does not also open the sheet.
            if (!bankAccount?.name.isNullOrEmpty()) {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClear() }
                        ),
                    imageVector = Icons.Filled.Close,
                    tint = StatusColors.clearIcon,
                    contentDescription = null
                )
            }
        }

        // An empty title is skipped entirely, leaving no stray start padding.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = LabelTextStyle.copy(textAlign = TextAlign.End),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
            )
        }
    }

    // The sheet exists only while the flag is true. Its onDismiss sets the flag back to false,
    // which also triggers the search reset above.
    if (isPaymentTypeExpanded) {
        // Picking an existing account goes to onPaymentMethodChange, and submitting a new one goes
        // to onSelect. Neither callback changes the flag here, so the sheet stays open until
        // onDismiss runs. The sheet's title is taken from initialValue.
        PaymentTypeBottomSheet(
            items = items,
            title = initialValue,
            isNewAccount = isNewAccount,
            isLoading = isLoading,
            searchQuery = searchQuery,
            onDismiss = { isPaymentTypeExpanded = false },
            onAddNew = {},
            onSubmitNew = { name, balance ->
                // Missing values fall back to an empty name and a zero balance
                onSelect(name ?: "", balance ?: "0")
            },
            onSearch = { query ->
                onSearch(query)
            },
            onSelect = { bankAccount ->
                onPaymentMethodChange(bankAccount)
            },
        )
    }
}
