/*
 * Renders the form for creating or editing an income or expense record and turns user actions into
 * intents. Form values come in through state and attachmentState. Record edits go to onEvent as
 * CreateIncomeExpenseIntent values, and attachment actions go to onAttachmentEvent. The only
 * things the composable keeps itself are a remembered scroll state and the focus manager. Small
 * private helpers wrap each intent, and a few of them also move or clear focus. A preview renders
 * the form right-to-left with empty paging data.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySection
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAccountSection
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAmountSection
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRow
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AttachmentSection2
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DateTimeSection
import net.galrevo.booking.ui.create_bill_invoice.composable.section.DescriptionSection
import unnamed.BankAccountInfo
import unnamed.BankAccountWithBalance
import unnamed.AddAttachments
import unnamed.AttachmentIntent
import unnamed.RemoveAttachmentIntent
import unnamed.RetryUpload
import unnamed.AttachmentState
import unnamed.CategoryEntry
import unnamed.CreateIncomeExpenseIntent
import unnamed.CreateIncomeExpenseUiState
import unnamed.StatusColors
import unnamed.SubmitButtonMode
import unnamed.JalaliDate as InputDate

/**
 * Holds no form data of its own: each field reads from state or attachmentState and reports back
 * through callbacks, so what it shows changes only when the caller supplies a new state.
 */
@Composable
fun CreateIncomeExpenseComposable(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    state: CreateIncomeExpenseUiState,
    categories: LazyPagingItems<CategoryEntry>,
    accounts: LazyPagingItems<BankAccountWithBalance>,
    attachmentState: AttachmentState,
    onAttachmentEvent: (AttachmentIntent) -> Unit,
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    categoryIconResolver: (String) -> Int,
) {
    // The focus manager comes from the composition and is passed into the helpers, so they can
    // move focus to the next field or clear it.
    val focusManager = LocalFocusManager.current
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // Tapping the background, anywhere a child does not consume the tap, clears focus. The
    // indication is null, so there is no ripple, and the interaction source is remembered so it is
    // not recreated on each recomposition. The caller's modifier is chained last with then, after
    // padding, background and clickable.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(StatusColors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() }
            .then(modifier)
    ) {

        // weight(1f) gives this column the height left over after SubmitButtonsRow. That gives
        // verticalScroll a bounded height and keeps the buttons pinned below the scrolling fields.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)

        ) {
            // The picked date is forwarded unchanged as DateChanged.
            DateTimeSection(
                date = state.recordDate,
                onDateChange = {
                    onDateChanged(onEvent, it)
                }
            )
            // Whether the category drawer is shown depends only on state.showCategoryDrawer. The
            // selection and the title/note callbacks receive the current state so their helpers
            // can check whether an amount is already filled in.
            IncomeExpenseCategorySection(
                type = state.type,
                selectedCategory = state.selectedCategory,
                categories = categories,
                categorySearchText = state.categorySearchText,
                hint = state.categoryError,
                onCategorySearchChanged = { text ->
                    onCategorySearchChanged(onEvent, text)
                },
                onCategorySelected = {
                    onCategorySelected(
                        onEvent,
                        state,
                        focusManager,
                        it
                    )
                },
                onClearClicked = {
                    onClearRequested(onEvent)
                },
                onTitleAndNoteChanged = { title, note ->
                    onTitleAndNoteChanged(
                        onEvent,
                        state,
                        focusManager,
                        title,
                        note
                    )
                },
                isDialogVisible = state.showCategoryDrawer,
                onDismissRequest = {
                    onCloseRequested(onEvent)
                },
                categoryIcons = state.categoryIcons,
                iconResolver = categoryIconResolver,
            )
            // Whether the input is shown follows state.requestAmountFocus. Submitting the amount
            // reports AmountFocusHandled back through onEvent, and each edit is forwarded as raw
            // text.
            IncomeExpenseAmountSection(
                type = state.type,
                title = "تومان",
                value = state.amount,
                error = state.amountError,
                visibleInput = state.requestAmountFocus,
                onSubmit = {
                    onEvent(CreateIncomeExpenseIntent.AmountFocusHandled)
                },
                onValueChange = { amountValue ->
                    onAmountChanged(amountValue, onEvent)
                },
            )

            // The account, description and attachment fields are composed only while
            // an amount has been entered (hasAmount). Hiding them removes them from composition and
            // from the scroll content.
            AnimatedVisibility(
                visible = state.hasAmount,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Wrapping the three sections in one Column makes them expand and fade as a single
                // block.
                Column {
                    // The new account's name and initial balance are passed on as the strings the
                    // section gives, with no parsing here. The selected account's info is wrapped
                    // in AccountSelected.
                    IncomeExpenseAccountSection(
                        type = state.type,
                        selectedAccount = state.selectedAccount,
                        accounts = accounts,
                        accountSearchText = state.accountSearchText,
                        isLoading = state.isAccountLoading,
                        onCreateAccount = { accountName, initialBalance ->
                            onCreateAccount(accountName, initialBalance, onEvent)
                        },
                        onAccountSelected = { account ->
                            onAccountSelected(onEvent, account)
                        },
                        onClearClicked = {
                            onEvent(CreateIncomeExpenseIntent.AccountCleared)
                        },
                        onAccountSearchChanged = { text ->
                            onEvent(CreateIncomeExpenseIntent.AccountSearchChanged(text))
                        },
                    )
                    // Each change to the description text is forwarded as DescriptionChanged.
                    DescriptionSection(
                        description = state.description,
                        onDescriptionChange = { description ->
                            onDescriptionChanged(onEvent, description)
                        },
                    )
                    // The attachments come from attachmentState, not from state. A pick sends the
                    // whole picked list in one AddAttachments. Remove and retry identify an item
                    // by its index in the list shown here, and 3 is passed as the section's
                    // maxCount.
                    AttachmentSection2(
                        attachments = attachmentState.attachments,
                        maxCount = 3,
                        onFilesPicked = { list ->
                            onAttachmentEvent(AddAttachments(list))
                        },
                        onRemoveItem = { index ->
                            onSecondaryOptionSelected(
                                index,
                                onAttachmentEvent
                            )
                        },
                        onRetryClick = { index ->
                            onOptionIndexSelected(index, onAttachmentEvent)
                        },
                    )
                }
            }
        }

        // A null recordId shows the create buttons, and any id shows the edit buttons. The
        // compiled call passes false in the row's one Boolean: no "ثبت و جدید" here.
        SubmitButtonsRow(
            mode = if (state.recordId == null) {
                SubmitButtonMode.Create
            } else {
                SubmitButtonMode.Edit
            },
            showSecondary = false,
            onSubmit = {
                onSaveClicked(focusManager, attachmentState, onEvent)
            },
        )
    }
}

/**
 * Wraps the picked date in DateChanged. The helpers below work the same way: each wraps its
 * arguments in one intent and calls the given callback once.
 */
private fun onDateChanged(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    date: InputDate
) {
    onEvent(CreateIncomeExpenseIntent.DateChanged(date))
}

private fun onCategorySearchChanged(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    text: String,
) {
    onEvent(CreateIncomeExpenseIntent.CategorySearchChanged(text))
}

private fun onClearRequested(onEvent: (CreateIncomeExpenseIntent) -> Unit) {
    onEvent(CreateIncomeExpenseIntent.CategoryCleared)
}

private fun onDescriptionChanged(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    description: String,
) {
    onEvent(CreateIncomeExpenseIntent.DescriptionChanged(description))
}

private fun onCreateAccount(
    accountName: String,
    initialBalance: String,
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
) {
    onEvent(CreateIncomeExpenseIntent.CreateAccount(accountName, initialBalance))
}

private fun onAmountChanged(
    amountValue: String,
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
) {
    onEvent(CreateIncomeExpenseIntent.AmountChanged(amountValue))
}

// Moves focus on to the next field while no amount has been entered yet.
private fun onTitleAndNoteChanged(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    state: CreateIncomeExpenseUiState,
    focusManager: FocusManager,
    title: String,
    note: String,
) {
    // The CreateCategory intent is sent before the focus check. The check reads the state captured
    // when the lambda was built, so it sees the amount as it was at that composition, not after
    // this intent is handled.
    onEvent(CreateIncomeExpenseIntent.CreateCategory(title, note))
    if (state.amount.isEmpty()) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}

/**
 * Example: with an amount of "", selecting a category sends CategorySelected and then moves focus
 * down. With an amount of "1500", only the intent is sent and focus stays where it is.
 */
private fun onCategorySelected(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    state: CreateIncomeExpenseUiState,
    focusManager: FocusManager,
    category: CategoryEntry,
) {

    onEvent(CreateIncomeExpenseIntent.CategorySelected(category))
    if (state.amount.isEmpty()) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}

/**
 * Passes the section's BankAccountInfo through without copying or checking it.
 */
private fun onAccountSelected(
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
    account: BankAccountInfo,
) {
    onEvent(CreateIncomeExpenseIntent.AccountSelected(account))
}

private fun onCloseRequested(onEvent: (CreateIncomeExpenseIntent) -> Unit) {
    onEvent(CreateIncomeExpenseIntent.CategorySheetShown)
}

/**
 * Runs when SubmitButtonsRow's submit is pressed, in both Create and Edit mode.
 */
private fun onSaveClicked(
    focusManager: FocusManager,
    attachmentState: AttachmentState,
    onEvent: (CreateIncomeExpenseIntent) -> Unit,
) {
    // Focus is cleared first so the keyboard closes and no field is left editing when Submit is
    // dispatched.
    focusManager.clearFocus()
    // The attachments list is taken from the attachmentState this composition received and handed
    // over with the Submit intent.
    onEvent(CreateIncomeExpenseIntent.Submit(attachmentState.attachments))
}

/**
 * Turns the section's remove request for an index into RemoveAttachmentIntent with that same
 * index.
 */
private fun onSecondaryOptionSelected(
    index: Int,
    onAttachmentEvent: (AttachmentIntent) -> Unit
) {
    onAttachmentEvent(RemoveAttachmentIntent(index))
}

/**
 * Turns the section's retry request for an index into RetryUpload with that same index.
 */
private fun onOptionIndexSelected(
    index: Int,
    onAttachmentEvent: (AttachmentIntent) -> Unit
) {
    onAttachmentEvent(RetryUpload(index))
}

@Preview
@Composable
private fun CreateIncomeExpenseComposablePreview() {
    // The paging data is built from an empty list, so the category and account sections preview
    // with no items.
    val previewCategories = flowOf(
        PagingData.from(emptyList<CategoryEntry>())
    ).collectAsLazyPagingItems()

    val previewAccounts = flowOf(
        PagingData.from(emptyList<BankAccountWithBalance>())
    ).collectAsLazyPagingItems()

    // recordId is null, so the preview shows the Create buttons. The selected category is built
    // positionally as an INCOME entry with zero numbers and both flags false.
    val previewState = CreateIncomeExpenseUiState(
        recordId = null,
        selectedCategory = CategoryEntry(
            "test id",
            "\u0633\u06cc\u0628\u062a\u0633\u0645\u0646\u06cc\u0628\u062a\u0633\u0645\u0646\u06cc\u062a\u0644\u0633\u0645\u0646\u062a\u0627\u0644\u0633 \u0633\u06cc\u0628\u0633\u06cc\u062a\u0628\u0633",
            "test icon",
            IncomeExpenseCategoryType.INCOME,
            0L,
            0,
            false,
            false
        ),
    )

    // The preview forces right-to-left layout so the form is drawn in that direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        CreateIncomeExpenseComposable(
            contentPadding = PaddingValues(0.dp),
            state = previewState,
            categories = previewCategories,
            accounts = previewAccounts,
            attachmentState = AttachmentState(),
            onAttachmentEvent = {},
            onEvent = {},
            categoryIconResolver = { iconResIdFor(it) },
        )
    }
}

/**
 * Ignores the name and returns the same drawable for every category, so all preview icons look the
 * same.
 */
private fun iconResIdFor(name: String): Int {
    return R.drawable.ic_mehriranian_bank_big
}
