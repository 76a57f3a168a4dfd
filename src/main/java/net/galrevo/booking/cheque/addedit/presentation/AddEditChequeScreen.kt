/*
 * Renders the add/edit cheque form and wires it to navigation, toasts and the QR scanner. Form
 * state and the bank list come from AddEditChequeViewModel, attachments come from
 * AttachmentViewModel, and user input goes back through each model's onIntent. Separate
 * LaunchedEffect blocks start the form from the navigation arguments, leave the screen once an
 * entity is saved, route one-time view model events to the caller's callbacks, and apply QR
 * results left in the saved state handle.
 */
package net.galrevo.booking.cheque.addedit.presentation

import android.app.Activity
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBar
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.core.presentation.AttachmentViewModel

import unnamed.LoadAttachmentsIntent
import unnamed.Cheque
import unnamed.ChequeQrData
import unnamed.ClickEvent
import unnamed.InitializeChequeAction
import unnamed.PhotosLoadedEvent
import unnamed.QrScannedEvent
import unnamed.ShowToastEvent
import unnamed.StatusColors
import unnamed.ValueEvent

/**
 * The source argument decides how the screen exits. chequeType arrives as a string and is mapped
 * through ChequeType.fromValue.
 */
@Composable
fun AddEditChequeScreen(
    controller: NavController,
    chequeType: String,
    amount: Long,
    source: String,
    cheque: Cheque?,
    onNavigateBack: () -> Unit,
    onScanQr: () -> Unit,
    onChequeSaved: (Cheque) -> Unit,
    viewModel: AddEditChequeViewModel,
    attachmentViewModel: AttachmentViewModel,
) {
    // These flows are collected with the lifecycle, so updates are only gathered while the screen
    // is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val attachmentState by attachmentViewModel.attachmentState.collectAsStateWithLifecycle()
    val banks by viewModel.banks.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // QR data handed back by the scanner screen through the saved state handle
    val qrDataState = controller.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow<ChequeQrData?>("qr_data", null)
        ?.collectAsState()

    // The lambda is rebuilt only when source changes, so it keeps the context and onNavigateBack
    // captured at that point.
    val handleBackClick: () -> Unit = remember(source) {
        {
            // For "cheque_list" the hosting activity is finished, and if the context is not an
            // Activity the safe cast makes this do nothing. Any other source, including an empty
            // one, uses onNavigateBack.
            when (source) {
                "cheque_list" -> (context as? Activity)?.finish()
                else -> onNavigateBack()
            }
        }
    }

    // Reloads whenever the cheque type, amount or cheque changes. A change of source alone does
    // not reload.
    LaunchedEffect(chequeType, amount, cheque) {
        // source goes to the view model here even though it is not an effect key.
        viewModel.onIntent(InitializeChequeAction(ChequeType.fromValue(chequeType), amount, source, cheque))
    }

    // Leave the screen once the edited cheque has been saved
    LaunchedEffect(uiState.entity) {
        // A null entity means nothing has been saved yet. The effect runs again only when the
        // result changes.
        uiState.entity?.let {
            // A fixed message is shown with the long duration before leaving.
            Toast.makeText(
                context,
                "\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                Toast.LENGTH_LONG
            ).show()
            // Uses the same exit path as the top bar, so a save opened from "cheque_list" finishes
            // the activity.
            handleBackClick()
        }
    }

    // Handle one-time events sent by the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs for as long as the screen stays in composition.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is ShowToastEvent ->
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                is ClickEvent -> onScanQr()
                is ValueEvent -> onChequeSaved(event.cheque)
                is PhotosLoadedEvent -> attachmentViewModel.onIntent(LoadAttachmentsIntent(event.photos))
            }
        }
    }

    // Populate form when QR data arrives
    LaunchedEffect(qrDataState?.value) {
        // Skips when there is no back stack entry or no scanned data.
        val qrData = qrDataState?.value ?: return@LaunchedEffect
        viewModel.onIntent(QrScannedEvent(qrData.nationalCode, qrData.serialNumber, qrData.sayadiId))
        // Resetting the key to null stops the same scan from being applied again. The effect then
        // reruns with null and returns at the check above.
        controller.currentBackStackEntry?.savedStateHandle?.set<ChequeQrData?>("qr_data", null)
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The top bar sends its own intents to the view model, and its action uses the same back
        // handler as a completed save.
        Scaffold(
            modifier = Modifier.fillMaxSize(), containerColor = StatusColors.background, topBar = {
                val local = uiState
                ChequeFormTopBar(
                    state = local,
                    onBack = viewModel::onIntent,
                    onAction = handleBackClick,
                )
            }) { innerPadding ->
            AddEditChequeContent(
                state = uiState,
                onEvent = viewModel::onIntent,
                banks = banks,
                isSaving = uiState.isLoading,
                contentPadding = innerPadding,
                attachmentState = attachmentState,
                onAttachmentEvent = attachmentViewModel::onIntent,
            )
        }
    }
}
