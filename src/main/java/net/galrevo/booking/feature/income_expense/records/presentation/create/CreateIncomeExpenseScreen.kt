package net.galrevo.booking.feature.income_expense.records.presentation.create

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.core.presentation.AttachmentIntent
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategory
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.CreateIncomeExpenseIntent
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.section.TwentySubscriptionDialog
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import net.galrevo.booking.ui.view.activities.MainActivity
import unnamed.AttachmentState
import unnamed.BankAccountWithBalance
import unnamed.CreateIncomeExpenseUiState
import unnamed.AppSnackbarHost
import unnamed.ScreenBackgroundColor
import unnamed.TopBarColor
import unnamed.TopBarIconColor

/**
 * Create screen for an income or expense record.
 * Collects state with lifecycle, shows the form in a scaffold together with status dialogs;
 * back clears focus and closes the screen.
 */
@Composable
fun CreateIncomeExpenseScreen(
    viewModel: CreateIncomeExpenseViewModel,
    imageUploadViewModel: AttachmentViewModel,
    bankAccounts: LazyPagingItems<BankAccountWithBalance>,
    invoiceTypeStr: String?,
    editFinalFactorId: String? = null
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Requires a FragmentActivity host; any other activity, or no activity, makes this cast throw.
    val activity = LocalActivity.current as FragmentActivity
    val snackBarHostState = remember { SnackbarHostState() }
    val focusManager = LocalFocusManager.current
    val categories = viewModel.categoriesPagingFlow.collectAsLazyPagingItems()

    val attachmentState by imageUploadViewModel.attachmentState.collectAsStateWithLifecycle()
    // Only the exact string "EXPENSE" selects EXPENSE; null or any other value falls back to
    // INCOME.
    val invoiceType = if (invoiceTypeStr == "EXPENSE") IncomeExpenseCategoryType.EXPENSE else IncomeExpenseCategoryType.INCOME

    // Keyed on type and edit id, so the form is set up again whenever either changes, not on every
    // recomposition.
    LaunchedEffect(invoiceType, editFinalFactorId) {
        viewModel.onDescriptionChanged(type = invoiceType, editFinalFactorId)
    }

    // Runs once while the screen stays in composition; leaving cancels the collection, and
    // returning starts it again.
    LaunchedEffect(Unit) {
        viewModel.collectEffects(snackBarHostState, activity)
    }

    // Forces right-to-left layout for the whole screen whatever the device locale is.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        ScreenContent(
            uiState = uiState,
            viewModel = viewModel,
            activity = activity,
            imageUploadViewModel = imageUploadViewModel,
            snackBarHostState = snackBarHostState,
            focusManager = focusManager,
            categories = categories,
            bankAccounts = bankAccounts,
            attachmentState = attachmentState
        )
    }

    // Passing false registers the handler disabled, so this lambda does not run and system back
    // uses the activity's default handling.
    BackHandler(false) {
        clearFocusAndClose(focusManager, activity)
    }
}

/**
 * Main screen content with scaffold
 */
@Composable
private fun ScreenContent(
    uiState: CreateIncomeExpenseUiState,
    viewModel: CreateIncomeExpenseViewModel,
    activity: FragmentActivity,
    imageUploadViewModel: AttachmentViewModel,
    snackBarHostState: SnackbarHostState,
    focusManager: FocusManager,
    categories: LazyPagingItems<IncomeExpenseCategory>,
    bankAccounts: LazyPagingItems<BankAccountWithBalance>,
    attachmentState: AttachmentState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The subscription prompt needs both the warning flag and a null remainingBills; both
        // buttons clear the flag so it does not reappear on the next recomposition.
        if (uiState.twentySubscriptionWarning && uiState.remainingBills == null) {
            TwentySubscriptionDialog(
                uiState.recordCount,
                onDismiss = {
                    viewModel.setTwentySubscriptionWarning(false)
                },
                onSubscribeClick = {
                    viewModel.setTwentySubscriptionWarning(false)
                    MainActivity.openSubscription(activity)
                }
            )
        }
        // snackbarHost is left empty because the host is drawn later in this Box, so snackbars sit
        // at the top over the scaffold instead of at its bottom.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    uiState = uiState,
                    focusManager = focusManager,
                    activity = activity
                )
            },
            snackbarHost = {},
            containerColor = ScreenBackgroundColor
        ) { contentPadding ->
            FormContent(
                uiState = uiState,
                contentPadding = contentPadding,
                viewModel = viewModel,
                imageUploadViewModel = imageUploadViewModel,
                categories = categories,
                bankAccounts = bankAccounts,
                attachmentState = attachmentState
            )
        }

        val statusState = uiState.statusState
        // onNewClick resets both the form and the attachment view model, so no attachment carries
        // over into the next record.
        if (statusState.isVisible) {
            // The "new" button is offered only when creating; in edit mode the only way out is
            // dismissing, which finishes the activity.
            LoadingStatusDialog(
                message = statusState.message,
                status = statusState.status,
                amount = uiState.formattedAmount,
                date = statusState.date,
                description = "",
                onNewClick = {
                    viewModel.reduce(CreateIncomeExpenseIntent.ClearFocus)
                    viewModel.reduce(CreateIncomeExpenseIntent.Reset)
                    imageUploadViewModel.onIntent(AttachmentIntent.Reset)
                },
                onDismiss = { clearFocusAndNavigateBack(viewModel, activity) },
                showNewButton = uiState.editId == null,
                showCloseButton = false,
                currency = "تومان",
                successMessage = uiState.type.title + " شما در فضای ابری نمونه ثبت شد",
                newButtonText = uiState.type.title + " جدید"
            )
        }
        // These two loading dialogs are independent checks, so both can be shown if both flags are
        // set.
        if (uiState.isCreatingCategory) {
            LoadingStatusDialog("در حال ایجاد دسته\u200cبندی")
        }
        if (uiState.isAccountSearchLoading) {
            LoadingStatusDialog("در حال ایجاد حساب")
        }

        AppSnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .statusBarsPadding()
        )
    }
}

/**
 * Top app bar with navigation, shown inside an elevated card
 */
@Composable
private fun TopAppBar(
    uiState: CreateIncomeExpenseUiState,
    focusManager: FocusManager,
    activity: FragmentActivity
) {
    Card(
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.5.dp
        ),
    ) {
        val titleRes = uiState.type.title
        MainTopAppBar(
            title = titleRes,
            backgroundColor = TopBarColor,
            titleColor = Color.White,
            iconColor = TopBarIconColor,
            onBackClick = { clearFocusAndClose(focusManager, activity) }
        )
    }
}

/**
 * Form content container
 */
@Composable
private fun FormContent(
    uiState: CreateIncomeExpenseUiState,
    contentPadding: PaddingValues,
    viewModel: CreateIncomeExpenseViewModel,
    imageUploadViewModel: AttachmentViewModel,
    categories: LazyPagingItems<IncomeExpenseCategory>,
    bankAccounts: LazyPagingItems<BankAccountWithBalance>,
    attachmentState: AttachmentState
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(contentPadding)
    ) {
        CreateIncomeExpenseComposable(
            modifier = Modifier,
            contentPadding = contentPadding,
            uiState = uiState,
            bankAccounts = bankAccounts,
            categoryPagingItems = categories,
            attachmentState = attachmentState,
            onIntend = viewModel::reduce,
            onImageUploadViewModelIntend = imageUploadViewModel::onIntent,
            getIcon = viewModel::getIconRes
        )
    }
}

/**
 * Closes the status and finishes the activity with a successful result
 */
private fun clearFocusAndNavigateBack(
    vm: CreateIncomeExpenseViewModel,
    activity: FragmentActivity
) {
    // The result is set before finish so the caller receives RESULT_OK after a record was saved.
    vm.reduce(CreateIncomeExpenseIntent.ClearFocus)
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

/**
 * Clears focus and closes activity
 */
private fun clearFocusAndClose(
    focusManager: FocusManager,
    activity: FragmentActivity
) {
    // Unlike the dismiss path, no result is set, so the caller sees the default RESULT_CANCELED.
    focusManager.clearFocus(false)
    activity.finish()
}
