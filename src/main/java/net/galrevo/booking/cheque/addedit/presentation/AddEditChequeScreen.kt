package net.galrevo.booking.cheque.addedit.presentation

import android.app.Activity
import android.widget.Toast

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBar
import net.galrevo.booking.core.presentation.AttachmentIntent
import net.galrevo.booking.core.presentation.AttachmentViewModel

import unnamed.ChequeInfo
import unnamed.ChequeQrData
import unnamed.StatusColors

@Composable
fun AddEditChequeScreen(
    controller: NavController,
    chequeId: String,
    partyId: Long,
    source: String,
    chequeInfo: ChequeInfo?,
    onNavigateBack: () -> Unit,
    onScanQr: () -> Unit,
    onOpenAttachment: (String) -> Unit,
    viewModel: AddEditChequeViewModel,
    attachmentViewModel: AttachmentViewModel,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val attachmentState by attachmentViewModel.attachmentState.collectAsStateWithLifecycle()
    val banks by viewModel.banks.collectAsStateWithLifecycle()
    // Saveable so the flag survives configuration changes. It flips to true on the first pick
    // request and is never reset here.
    var attachmentsChecked by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // The host must be a FragmentActivity because attachment picking needs it. The cast throws for
    // any other host.
    val activity = LocalActivity.current as FragmentActivity

    // QR data handed back by the scanner screen through the saved state handle
    val qrDataState = controller.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow<ChequeQrData?>("qr_data", null)
        ?.collectAsState()

    val handleBackClick: () -> Unit = remember(source) {
        {
            // Coming from "cheque_list" closes the whole activity instead of popping the nav
            // stack. If the context is not an Activity, nothing happens.
            when (source) {
                "cheque_list" -> (context as? Activity)?.finish()
                else -> onNavigateBack()
            }
        }
    }

    // Reloads whenever the cheque, party or prefilled info changes. A change of source alone does
    // not reload.
    LaunchedEffect(chequeId, partyId, chequeInfo) {
        viewModel.onIntent(ChequeUiIntent.Load(chequeId, partyId, source, chequeInfo))
    }

    // Leave the screen once the cheque has been saved
    LaunchedEffect(uiState.saveResult) {
        // A null saveResult means nothing has been saved yet. The effect runs again only when the
        // result changes.
        uiState.saveResult?.let { result ->
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
            handleBackClick()
        }
    }

    // Handle one-time events sent by the view model
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is ChequeUiEvent.NavigateBack -> handleBackClick()
                is ChequeUiEvent.ShowMessage ->
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                is ChequeUiEvent.OpenScanner -> onScanQr()
                is ChequeUiEvent.OpenAttachment -> onOpenAttachment(event.path)
                is ChequeUiEvent.PickAttachments -> {
                    attachmentsChecked = true
                    attachmentViewModel.onIntent(AttachmentIntent.Pick(activity))
                }
            }
        }
    }

    // Populate form when QR data arrives
    LaunchedEffect(qrDataState?.value) {
        val qrData = qrDataState?.value ?: return@LaunchedEffect
        viewModel.onIntent(ChequeUiIntent.QrScanned(qrData))
        // Clear the key once the data has been applied. The flow keeps its last value, so without
        // this the same scan would be applied again whenever this effect restarts.
        controller.currentBackStackEntry?.savedStateHandle?.set<ChequeQrData?>("qr_data", null)
    }

    // Forces right-to-left layout whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            modifier = Modifier.fillMaxSize(), containerColor = StatusColors.background, topBar = {
                val local = uiState
                ChequeFormTopBar(
                    uiState = local,
                    onIntent = viewModel::onIntent,
                    onBackClick = handleBackClick,
                )
            }) { innerPadding ->
            AddEditChequeContent(
                uiState = uiState,
                onIntent = viewModel::onIntent,
                banks = banks,
                attachmentsChecked = attachmentsChecked,
                innerPadding = innerPadding,
                attachmentState = attachmentState,
                onAttachmentIntent = attachmentViewModel::onIntent,
            )
        }
    }
}
