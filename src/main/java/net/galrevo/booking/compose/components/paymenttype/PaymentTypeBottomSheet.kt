/*
 * Shows a modal bottom sheet where the user either picks an account from a paged, searchable list
 * or fills a two-field form to create a new account. One remembered flag, isAddNewAccountOpen,
 * drives three AnimatedContent blocks: the left header slot (add icon or the two form buttons),
 * the right header slot (search bar or heading) and the body (account list or form). The typed
 * name, amount and their error flags stay local, and the caller hears only through callbacks. A
 * pick calls onSelect, onDismiss and onSearch("") in that order, and a valid new account calls
 * onSubmitNew and then onDismiss.
 */
package net.galrevo.booking.compose.components.paymenttype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.ui.EmptyPage
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ListProgressLoading
import unnamed.StatusColors
import unnamed.ScreenTextStyles
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.custom_textfield.AmountTextField
import net.galrevo.booking.compose.components.custom_textfield.InputTextField
import net.galrevo.booking.compose.components.utils.AnimatedErrorText
import net.galrevo.booking.compose.ui.SearchBarByInput
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import unnamed.AccountInfo
import unnamed.BankAccountInfo
import unnamed.BankAccountWithBalance
import unnamed.AccountListItem
import unnamed.DividerColor
import unnamed.IconColor
import unnamed.TitleColor
import unnamed.TitleTextStyle

// Shown as the list item when there are no accounts.
@Composable
fun LazyItemScope.emptyAccountPlaceholder() {
    // The LazyItemScope receiver means this can only be called inside a lazy list item block; it
    // renders EmptyPage with a fixed title.
    EmptyPage(title = "هیچ حسابی یافت نشد")
}

/**
 * Confirm label for a row slot: text and check icon, both tinted primary. The row aligns to the
 * top, but the text re-centers itself vertically against the 24dp icon.
 */
@Composable
fun RowScope.definitionRowContent() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = "تعریف",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = ScreenTextStyles.button.copy(color = StatusColors.primary, textAlign = TextAlign.Center)
        )
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = StatusColors.primary
        )
    }
}

/**
 * Loading row for a lazy list; it only delegates to ListProgressLoading.
 */
@Composable
fun LazyItemScope.listLoadingContent() {
    ListProgressLoading()
}

/**
 * The RowScope receiver matches the content slot of material3 buttons, so this can be passed as
 * button content; the text is drawn in the secondary color.
 */
@Composable
fun RowScope.cancelButtonContent() {
    Text(
        text = "انصراف",
        style = ScreenTextStyles.button.copy(color = StatusColors.secondary, textAlign = TextAlign.Center)
    )
}

/**
 * searchQuery may be null and is then shown as empty. isLoading forces the spinner even when items
 * exist. isNewAccount false hides the add icon. title is the currency unit, used as the amount
 * suffix and in the toman checks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentTypeBottomSheet(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<BankAccountWithBalance>,
    searchQuery: String? = "",
    isLoading: Boolean = false,
    isNewAccount: Boolean = true,
    title: String?,
    onDismiss: () -> Unit,
    onAddNew: () -> Unit,
    onSubmitNew: (String, String) -> Unit,
    onSearch: (String) -> Unit,
    onSelect: (BankAccountInfo) -> Unit
) {
    // All form state lives only in this composition; nothing reaches the caller until a pick or a
    // successful submit.
    var isAddNewAccountOpen by remember { mutableStateOf(false) }
    var accountName by remember { mutableStateOf("") }
    var accountNameError by remember { mutableStateOf(false) }
    var accountAmount by remember { mutableStateOf("") }
    var accountAmountError by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true opens the sheet straight to full expansion, with no half-height
    // stop.
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // With sheet gestures off and no drag handle, the sheet cannot be dragged closed; it closes
    // via onDismissRequest or the onDismiss calls below. The caller's modifier is chained after
    // the built-in ones.
    ModalBottomSheet(
        modifier = Modifier
            .wrapContentHeight()
            .navigationBarsPadding()
            .then(modifier),
        onDismissRequest = { onDismiss() },
        sheetState = bottomSheetState,
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // SpaceBetween pushes the two animated header slots to opposite edges of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left slot slides in from and out toward the left edge, because a negative
                // full-width offset starts or ends the content off-screen left.
                AnimatedContent(
                    targetState = isAddNewAccountOpen,
                    transitionSpec = {
                        if (targetState) {
                            slideInHorizontally { -it } togetherWith slideOutHorizontally { -it }
                        } else {
                            slideInHorizontally { -it } togetherWith slideOutHorizontally { -it }
                        }
                    }
                ) { isOpen ->
                    if (!isOpen) {
                        // In list mode, the left slot stays empty when isNewAccount is false.
                        if (isNewAccount) {
                            Icon(
                                painter = painterResource(R.drawable.add),
                                contentDescription = "AddPaymentType",
                                modifier = Modifier
                                    .padding(start = 12.dp, top = 12.dp, end = 4.dp, bottom = 12.dp)
                                    .size(48.dp)
                                    .scale(0.8f)
                                    .align(Alignment.CenterVertically)
                                    .clickable {
                                        // The local flag is set before onAddNew, so the form opens
                                        // whatever the caller does in that callback.
                                        isAddNewAccountOpen = true
                                        onAddNew()
                                    },
                                tint = IconColor
                            )
                        }
                    } else {
                        // Form mode replaces the add icon with the cancel and create buttons, side
                        // by side.
                        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                            // Cancel returns to the list and clears the error flags along with
                            // the typed name and amount, so a reopened form starts empty.
                            TextButton(
                                onClick = {
                                    isAddNewAccountOpen = false
                                    accountName = ""
                                    accountAmount = ""
                                    accountNameError = false
                                    accountAmountError = false
                                },
                                modifier = Modifier
                                    .padding(12.dp)
                                    .align(Alignment.CenterVertically)
                            ) {
                                Text(text = "صرف نظر")
                            }
                            // This runs the same checks as typing, so an untouched form is caught
                            // too. The name must trim to at least 2 characters: " a " trims to "a"
                            // and fails. The amount may be empty; "abc" fails because toLongOrNull
                            // gives null, "-5" fails, and "1200" passes.
                            TextButton(
                                onClick = {
                                    accountNameError = accountName.isEmpty() || accountName.trim().length < 2
                                    accountAmountError = accountAmount.isNotEmpty() &&
                                        accountAmount.toLongOrNull().let { it == null || it < 0 }
                                    if (!accountNameError && !accountAmountError) {
                                        // Only trailing whitespace is removed from the name, so "
                                        // Cash  " is sent as "  Cash". The amount goes out as the
                                        // stored string, which may be empty.
                                        onSubmitNew(
                                            accountName.trimEnd(),
                                            accountAmount
                                        )
                                        // The error flags are reset before the dismiss, but the
                                        // typed name and amount are left as they are.
                                        accountNameError = false
                                        accountAmountError = false
                                        // A successful submit closes the whole sheet instead of
                                        // returning to the list.
                                        onDismiss()
                                    }
                                },
                                modifier = Modifier.align(Alignment.CenterVertically)
                            ) {
                                Text(text = "ایجاد حساب")
                            }
                        }
                    }
                }
                // The right slot uses a positive offset, so it slides in from and out toward the
                // right edge, mirroring the left slot.
                AnimatedContent(
                    targetState = isAddNewAccountOpen,
                    transitionSpec = {
                        if (targetState) {
                            slideInHorizontally { it } togetherWith slideOutHorizontally { it }
                        } else {
                            slideInHorizontally { it } togetherWith slideOutHorizontally { it }
                        }
                    }
                ) { isOpen ->
                    if (!isOpen) {
                        // Forces right-to-left layout for the search bar, whatever the device's
                        // layout direction.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            // A stable key gives the search bar a fixed identity within this slot.
                            key("searchBar") {
                                // Every edit is forwarded to onSearch, while the shown text comes
                                // from the caller's searchQuery, with null treated as empty.
                                SearchBarByInput(
                                    modifier = Modifier.padding(8.dp),
                                    input = searchQuery ?: "",
                                    onValueChange = { onSearch(it) }
                                )
                            }
                        }
                    } else {
                        // The form heading is end-aligned across the full width.
                        Text(
                            text = "حساب جدید",
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .fillMaxWidth(),
                            style = TitleTextStyle.copy(
                                color = TitleColor,
                                fontSize = 18.sp,
                                textAlign = TextAlign.End
                            )
                        )
                    }
                }
            }
            // This divider separates the header from the body and stays in place in both modes.
            HorizontalDivider(thickness = 1.3.dp, color = DividerColor)

            // Switches between the account list and the new-account form
            AnimatedContent(
                targetState = isAddNewAccountOpen,
                transitionSpec = {
                    if (targetState) {
                        // The body slides in from the bottom and out toward the bottom, because
                        // the offset is the full height.
                        slideInVertically { it } togetherWith slideOutVertically { it }
                    } else {
                        slideInVertically { it } togetherWith slideOutVertically { it }
                    }
                }
            ) { isOpen ->
                if (!isOpen) {
                    // The list is capped at 35% of the available height, so long lists scroll
                    // inside the sheet.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight(.35f)
                    ) {
                        // The "no results" text is shown only when nothing is loading and zero
                        // items are held; while loading, the spinner below is shown instead.
                        if (items.itemCount != 0 || isLoading || items.loadState.refresh is LoadState.Loading) {
                            // Whenever either loading signal is on, only a spinner shows. For
                            // example, 5 held items with isLoading true still render just the
                            // spinner.
                            if (!isLoading && items.loadState.refresh !is LoadState.Loading) {
                                // Indexing LazyPagingItems can return null for entries not yet
                                // loaded; those produce no row and no divider.
                                items(items.itemCount) { index ->
                                    val account = items[index]
                                    // Wraps each account in an AccountListItem, using the bank
                                    // account's own name.
                                    val accountData = account?.let {
                                        AccountListItem(it.bankAccount.name, it)
                                    }
                                    // Builds the selection value from the account id and name,
                                    // defaulting the balance to 0 and the account type to BANK
                                    // when absent.
                                    accountData?.let { data ->
                                        val accountType = BankAccountInfo(
                                            data.accountBalance.bankAccount.id,
                                            data.name,
                                            data.accountBalance?.balance ?: 0L,
                                            data.accountBalance?.bankAccount?.accountType ?: AccountType.BANK
                                        )

                                        // Display model for the row, built from the same name,
                                        // balance and type that are passed to onSelect.
                                        val paymentItem = AccountInfo(
                                            data.name,
                                            accountType.balance,
                                            accountType.accountType
                                        )

                                        // The callbacks run in this order: report the pick, close
                                        // the sheet, then clear the query so the next opening
                                        // shows the full list.
                                        PaymentTypeItem(paymentItem, title) {
                                            onSelect(accountType)
                                            onDismiss()
                                            onSearch("")
                                        }
                                        // Each real account row is followed by its own divider.
                                        HorizontalDivider(thickness = 1.dp, color = DividerColor)
                                    }
                                }
                            } else {
                                // One centered spinner item stands in for the whole list while
                                // loading.
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator()
                                    }
                                }
                            }
                        } else {
                            // Reached only when zero items are held and neither loading signal is
                            // on.
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text("هیچ نتیجه‌ای یافت نشد")
                                }
                            }
                        }
                    }
                } else {
                    // The form uses the same 35% height cap, so switching modes keeps the sheet
                    // the same size.
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(0.35f)
                    ) {
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // The name is capped at 40 characters on one line and is rechecked
                                // on each keystroke with the submit rule, so the error clears once
                                // 2 trimmed characters are typed.
                                InputTextField(
                                    Modifier
                                        .padding(top = 12.dp)
                                        .outlineTextFieldWhiteBackground(),
                                    label = "نام حساب",
                                    placeholder = "مثلا دخل روزانه، بانک ملی، تنخواه، خرجکرد وام...",
                                    maxLength = 40,
                                    maxLines = 1,
                                    isError = accountNameError,
                                    errorText = "لطفا نام حساب را وارد کنید",
                                    onValueChange = {
                                        accountNameError = it.isEmpty() || it.trim().length < 2
                                        accountName = it
                                    }
                                )
                            }
                        }
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // The bottom padding drops to 0 while the error text below is
                                // visible, so the field plus message take about the same height as
                                // the field alone.
                                AmountTextField(
                                    Modifier
                                        .padding(bottom = if (accountAmountError) 0.dp else 12.dp)
                                        .outlineTextFieldWhiteBackground(),
                                    label = "موجودی فعلی",
                                    placeholder = "موجودی فعلی حساب",
                                    maxLength = 14,
                                    suffix = title,
                                    isError = accountAmountError,
                                    onValueChange = { value ->
                                        // Values in any unit other than toman are divided by 10
                                        accountAmount = if (value.isNotEmpty()) {
                                            (if (title != "تومان") value.toLong() / 10 else value).toString()
                                        } else {
                                            ""
                                        }
                                        accountAmountError = accountAmount.isNotEmpty() &&
                                            accountAmount.toLongOrNull().let { it == null || it < 0 }
                                    }
                                )
                                // Shows the amount message under the field, aligned to the end,
                                // only while accountAmountError is true.
                                AnimatedErrorText(
                                    Modifier
                                        .padding(top = 4.dp, end = 12.dp)
                                        .align(Alignment.End),
                                    accountAmountError,
                                    "لطفا موجودی فعلی را وارد کنید"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
