/*
 * Builds the bill-creation screen as a Scaffold with an elevated top bar, the bill form as its
 * body and a snackbar host drawn over both. CreateBillScreen reads the submit mode from the view
 * model's bill state and creates the SnackbarHostState. It passes that host down through
 * CreateBillContent to CreateBillComposable, so the form posts messages that appear at the top of
 * the screen. The toolbar back button and the system back gesture both finish the hosting
 * activity.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import unnamed.SubmitButtonMode
import unnamed.Cheque
import unnamed.ColorPalette
import net.galrevo.booking.cheque.domain.model.ChequeType
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import unnamed.AppSnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentActivity
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar

@Composable
fun CreateBillScreen(
    modifier: Modifier = Modifier,
    model: CreateBillViewModel,
    modelAttachment: AttachmentViewModel,
    billType: String = "",
    navController: (Long, Cheque?, ChequeType) -> Unit,
) {
    // The form's mode (Edit once a stored bill is loaded); getAppBarTitle switches the toolbar title on it.
    val buttonMode = model.billUiState.collectAsState().value.submitMode ?: SubmitButtonMode.Create
    // Remembered so the same host survives recomposition; the Scaffold's own snackbar slot stays
    // empty and this host is drawn separately further down.
    val host = remember { SnackbarHostState() }
    // The cast fails at runtime unless the screen is hosted in a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    val focusManager = LocalFocusManager.current

    // The outer Box exists so the snackbar host can be layered above the whole Scaffold, top bar
    // included.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.5.dp)
                ) {
                    TopAppBarContent(billType, focusManager, activity, buttonMode)
                }
            },
            snackbarHost = {},
            containerColor = ColorPalette.background
        ) { pad ->
            CreateBillContent(modifier, billType, host, model, modelAttachment, navController, pad)
        }

        // Aligned top-center with zIndex 1 so it draws above the top bar card; statusBarsPadding
        // keeps it below the status bar.
        AppSnackbarHost(
            hostState = host,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f)
                .statusBarsPadding()
        )
    }

    // System back finishes the whole activity; unlike the toolbar back button, it does not clear
    // focus first.
    BackHandler {
        activity.finish()
    }
}

@Composable
fun CreateBillContent(
    modifier: Modifier,
    billType: String,
    host: SnackbarHostState,
    model: CreateBillViewModel,
    modelAttachment: AttachmentViewModel,
    navController: (Long, Cheque?, ChequeType) -> Unit,
    pad: androidx.compose.foundation.layout.PaddingValues
) {
    // consumeWindowInsets(pad) marks the Scaffold padding as used, so inset-aware children do not
    // add it again, while padding(pad) below applies it once.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(pad)
    ) {
        CreateBillComposable(
            modifier = modifier.padding(pad),
            billNote = billType,
            snackbarHostState = host,
            viewModel = model,
            attachmentModel = modelAttachment,
            onSubmitCheque = navController
        )
    }
}

@Composable
fun ColumnScope.TopAppBarContent(
    billType: String,
    focusManager: FocusManager,
    activity: FragmentActivity,
    buttonMode: SubmitButtonMode
) {
    // On back click, focus is cleared without force before the activity is finished.
    MainTopAppBar(
        title = getAppBarTitle(billType, buttonMode),
        backgroundColor = ColorPalette.toolbar,
        iconColor = Color.White,
        titleColor = ColorPalette.toolbarTitle,
        onBackClick = {
            focusManager.clearFocus(force = false)
            activity.finish()
        }
    )
}

/**
 * Only the exact string "PAID" selects the payment titles; the default empty billType or any other
 * value selects the receipt pair. Edit picks the edit titles, and any other mode picks the create
 * titles.
 */
private fun getAppBarTitle(billType: String, buttonMode: SubmitButtonMode): String {
    val isPurchase = billType == "PAID"
    return if (buttonMode == SubmitButtonMode.Edit) {
        if (isPurchase) "ویرایش پرداختی" else "ویرایش دریافتی"
    } else {
        if (isPurchase) "پول دادم" else "پول گرفتم"
    }
}
