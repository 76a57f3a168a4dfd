/*
 * Shows the cheque list as a Compose screen inside a Hilt-injected fragment, with a summary of
 * paid, received and spent cheques and a detail sheet for the chosen cheque. User actions go to
 * ChequeListViewModel as intents; the view model's state flows come back as recomposed UI, and its
 * one-shot effects come back as toasts or linked bill sheets. Status changes run through several
 * bottom sheets, picked by `uiState.statusChangeSheet`, and they appear only while the detail
 * sheet is open. Editing a cheque leaves this screen for BillInvoiceActivity, passing the cheque
 * as JSON in the intent extras. The local `showDetailSheet` flag and the view model's selected
 * detail must both allow it before the detail sheet is drawn.
 */
package net.galrevo.booking.cheque.list.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheet
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.cheque.list.presentation.state.toChequeModel
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheet
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetTwoButtonForSureToChangeChequeState.ChequeStatusConfirmationBottomSheet
import net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus.ChequeStatusBottomSheet
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheet
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId
import unnamed.BillItem
import unnamed.Partner
import unnamed.ChangeStatusIntent
import unnamed.ChequeDetailData
import unnamed.ChequePhoto
import unnamed.ChequeStatus2
import unnamed.ChequeListEffect
import unnamed.ChequeStatusConfirmation
import unnamed.ChequeItemsState
import unnamed.ChequeStatusSummary
import unnamed.ClearedAccountSheet
import unnamed.CreatePartnerIntent
import unnamed.DismissChequeDetailIntent
import unnamed.DismissStatusChangeIntent
import unnamed.LinkedBill
import unnamed.OpenLinkedBillIntent
import unnamed.SearchChanged
import unnamed.SelectAccountIntent
import unnamed.SelectChequeIntent
import unnamed.SelectNewStatusIntent
import unnamed.SelectPartnerIntent
import unnamed.Spent
import unnamed.StatusClickIntent
import unnamed.StatusSelectionSheet

@AndroidEntryPoint
class ChequeListFragment: Hilt_ChequeListFragment(){

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * by every callback below.
     */
    val viewModel: ChequeListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Acts on the whole activity window, not just this fragment: content is laid out inside
        // the system bars again for as long as the activity lives.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches, so the UI lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each flow below is collected only while the view is at least STARTED; below that
                // the last value is kept and collection pauses.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val summary by viewModel.summary.collectAsStateWithLifecycle()
                val selectedChequeDetail by viewModel.selectedChequeDetail.collectAsStateWithLifecycle()
                val filterState by viewModel.filterState.collectAsStateWithLifecycle()
                val pagingItems = viewModel.pagingData.collectAsLazyPagingItems()
                val lifecycleOwner = LocalLifecycleOwner.current
                val paymentSearchParams by viewModel.paymentSearchParams.collectAsStateWithLifecycle()
                val partnerItems = viewModel.partnerPaging.collectAsLazyPagingItems()
                val bankAccountItems = viewModel.bankAccountPaging.collectAsLazyPagingItems()
                val context = LocalContext.current
                // Plain `remember`, so the flag resets to false after a configuration change even
                // though the view model keeps the selected cheque.
                var showDetailSheet by remember { mutableStateOf(false) }

                // Reload the list whenever the screen comes back to the foreground.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // Refreshing the paging items makes edits made in BillInvoiceActivity
                            // or in a status change show up when the user returns.
                            pagingItems.refresh()
                        }
                    }
                    // A new observer is first brought up to the current state, so if the screen is
                    // already resumed it gets ON_RESUME at once and the list also refreshes on
                    // first composition.
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                if (uiState.isChangingStatus) {
                    LoadingStatusDialog("\u062f\u0631 \u062d\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631 \u0648\u0636\u0639\u06cc\u062a \u0686\u06a9")
                }

                // Keyed on Unit, so the collector is launched once for the life of this composition,
                // not once per recomposition, and it collects only while the view is started.
                LaunchedEffect(Unit) {
                    // Collection is cancelled on STOP and started again on each START, so effects
                    // are never handled while the view is off screen.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            is ChequeListEffect.ShowError ->
                                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                            is ChequeListEffect.OpenLinkedBill -> {
                                // The detail sheet is hidden while the bill or invoice sheet is
                                // up; the callback passed below sets the flag again so the detail
                                // returns when that sheet reports back.
                                showDetailSheet = false
                                // Any type other than "invoice" opens the bill sheet.
                                if (effect.linkedBill.type == "invoice") {
                                    showInvoiceBottomSheet(effect.linkedBill) { showDetailSheet = true }
                                } else {
                                    showBillBottomSheet(effect.linkedBill) { showDetailSheet = true }
                                }
                            }
                        }
                    }
                    }
                }

                // Snapshot of the current detail; everything from here to `detailUi` is rebuilt on
                // each recomposition.
                val detail = selectedChequeDetail
                val images = detail.photos
                // A missing id becomes "", and the check further down keeps the detail sheet
                // closed in that case.
                val chequeId = detail.id ?: ""
                // Used as a value, so this `when` must cover every ChequeStatus; a new status
                // needs its own branch here.
                val statusUi = when (detail.status) {
                    ChequeStatus.PENDING -> ChequeStatus2.PENDING
                    ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
                    ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
                    ChequeStatus.SPENT -> ChequeStatus2.SPENT
                }
                // Only ChequePhoto elements are kept. With one photo the front and back ids below
                // are the same, and with none both are null.
                val photos = images.filterIsInstance<ChequePhoto>()
                val detailUi = ChequeDetailData(
                    chequeId,
                    detail.amount,
                    detail.billType ?: "bill",
                    statusUi,
                    detail.issuerPartnerName ?: detail.receiverPartnerName ?: "",
                    detail.bankId?.toString() ?: "",
                    detail.bankName ?: "",
                    detail.sayadiId ?: "",
                    detail.dueDate ?: "",
                    detail.issuerNationalCode,
                    detail.bankAccountName,
                    detail.serialNumber,
                    detail.issueDate,
                    photos.firstOrNull()?.id,
                    photos.lastOrNull()?.id,
                    null,
                    detail.issuerPartnerName,
                    detail.receiverPartnerName,
                    photos,
                )
                // Amounts are passed as magnitudes, so a paid total stored as -1200 is shown as
                // 1200; the category already carries the sign.
                val summaryUi = ChequeItemsState(
                    ChequeStatusSummary(
                        summary.paidCount,
                        abs(summary.paidAmount),
                        summary.receivedCount,
                        abs(summary.receivedAmount),
                        summary.spentCount,
                        abs(summary.spentAmount),
                    )
                )

                ChequeListScreen(
                    summaryUi,
                    pagingItems,
                    Modifier.fillMaxSize(),
                    filterState,
                    { item ->
                        showDetailSheet = true
                        // The flag is set before the detail arrives; the sheet opens once the view
                        // model publishes a detail with a non-empty id.
                        viewModel.handleIntent(SelectChequeIntent(item.chequeId.value, item.billType, null))
                    },
                    {},
                    { query -> viewModel.handleIntent(SearchChanged(query)) },
                    uiState.isLoading,
                    viewModel,
                )

                // Both conditions are needed: the flag alone could show a stale or empty detail,
                // and a loaded detail alone would reopen the sheet after the user closed it.
                if (showDetailSheet && chequeId.isNotEmpty()) {
                    ChequeDetailBottomSheet(
                        detailUi,
                        {
                            showDetailSheet = false
                            // The flag is cleared first so the sheet leaves at once, without
                            // waiting for the view model's state to change.
                            viewModel.handleIntent(DismissChequeDetailIntent)
                        },
                        { bitmap ->
                            ShareHelper.shareImageBitmap(
                                viewLifecycleOwner.lifecycle.coroutineScope,
                                requireContext(),
                                requireActivity(),
                                bitmap,
                            )
                        },
                        { _ ->
                            val id = selectedChequeDetail.id
                            // A status change is started only for a cheque with a real id.
                            if (!id.isNullOrEmpty()) {
                                viewModel.handleChangeStatusIntent(
                                    StatusClickIntent(
                                        selectedChequeDetail.id ?: "",
                                        selectedChequeDetail.status,
                                        selectedChequeDetail.amount,
                                    )
                                )
                            }
                        },
                        {
                            showDetailSheet = false
                            // Read before DismissChequeDetailIntent is sent, so the model and the
                            // extras come from the cheque that was open, whatever that intent does
                            // to the state.
                            val current = selectedChequeDetail
                            // The photo ids of the current detail state are carried into the
                            // model that is serialized below.
                            val cheque = current.toChequeModel()
                            viewModel.handleIntent(DismissChequeDetailIntent)
                            // A null amount counts as 0, which falls through to RECEIVE below.
                            val signedAmount = cheque.amount ?: 0L
                            // The sign of the amount and the kind of bill decide the type. For
                            // example, -500 on a "bill" gives PAID, +500 on a "bill" gives
                            // RECEIVE, +500 on an "invoice" gives PAID, and -500 on an "invoice"
                            // or any other type falls to RECEIVE.
                            val chequeType = when {
                                signedAmount > 0L && current.billType == "bill" -> ChequeType.RECEIVE
                                signedAmount < 0L && current.billType == "bill" -> ChequeType.PAID
                                signedAmount > 0L && current.billType == "invoice" -> ChequeType.PAID
                                else -> ChequeType.RECEIVE
                            }
                            val intent = Intent(requireActivity(), BillInvoiceActivity::class.java)
                            // These extras make BillInvoiceActivity open straight to the cheque,
                            // with this screen named as the source.
                            intent.putExtra("directToCheque", true)
                            intent.putExtra("chequeAmount", current.amount)
                            intent.putExtra("chequeSource", "cheque_list")
                            // The full model goes as JSON, so it must stay serializable by Gson.
                            intent.putExtra("chequeJson", Gson().toJson(cheque))
                            intent.putExtra("chequeType", chequeType.value)
                            startActivity(intent)
                        },
                        { billId -> viewModel.handleIntent(OpenLinkedBillIntent(billId)) },
                    )

                    // Sits inside the detail-sheet branch, so none of these status sheets is drawn
                    // unless the detail sheet is showing.
                    when (val sheet = uiState.statusChangeSheet) {
                        is StatusSelectionSheet -> {
                            // First step: pick a new status. The selection is sent with the status
                            // the sheet opened with, which may differ from the detail's current
                            // state.
                            ChequeStatusBottomSheet(
                                sheet.currentStatus.toChequeStatusUi(),
                                { status ->
                                    viewModel.handleChangeStatusIntent(
                                        SelectNewStatusIntent(
                                            selectedChequeDetail.id ?: "",
                                            sheet.currentStatus,
                                            status,
                                        )
                                    )
                                },
                                { viewModel.handleChangeStatusIntent(DismissStatusChangeIntent) },
                                sheet.amount,
                                selectedChequeDetail.billType ?: "bill",
                            )
                        }
                        is ChequeStatusConfirmation -> {
                            // Confirming sends the cheque id and new status held by the sheet
                            // itself, not the ones read from the detail state.
                            ChequeStatusConfirmationBottomSheet(
                                sheet.currentStatus.toChequeStatusUi(),
                                sheet.newStatus.toChequeStatusUi(),
                                {
                                    viewModel.handleChangeStatusIntent(
                                        ChangeStatusIntent(sheet.chequeId, sheet.newStatus)
                                    )
                                },
                                { viewModel.handleChangeStatusIntent(DismissStatusChangeIntent) },
                            )
                        }
                        is Spent -> {
                            // Spending a cheque needs a receiving partner: the typed query,
                            // national code and chosen name all come from `uiState`, and the
                            // matches come from `partnerItems`.
                            ChequeSpentBottomSheet(
                                uiState.partnerQuery,
                                uiState.receiverNationalCode,
                                uiState.selectedPartnerName,
                                false,
                                null,
                                partnerItems,
                                { viewModel.handleChangeStatusIntent(DismissStatusChangeIntent) },
                                // The sheet reports (name, partner id, phone, balance, picked); typed text has no id.
                                { partnerName, partnerId, _, balance, picked ->
                                    viewModel.handleChangeStatusIntent(
                                        if (partnerId != null) SelectPartnerIntent(partnerId, null, partnerName, balance, !picked)
                                        else CreatePartnerIntent(partnerName)
                                    )
                                },
                                { query -> viewModel.onPartnerSearchChanged(query) },
                                { code -> viewModel.onReceiverNationalCodeChanged(code) },
                                { viewModel.onPartnerSearchFocusLost() },
                                {
                                    // The final step marks the sheet's cheque as SPENT, using the
                                    // partner the view model holds.
                                    viewModel.handleChangeStatusIntent(
                                        ChangeStatusIntent(sheet.chequeId, ChequeStatus.SPENT)
                                    )
                                },
                            )
                        }
                        is ClearedAccountSheet -> {
                            // Clearing a cheque asks for a bank account. The list comes from
                            // `bankAccountItems`, filtered by the payment search text the view
                            // model holds.
                            ChequePassedAccountSelectionBottomSheet(
                                uiState.selectedAccount,
                                bankAccountItems,
                                paymentSearchParams.searchText,
                                false,
                                "\u062a\u0648\u0645\u0627\u0646",
                                { viewModel.handleChangeStatusIntent(DismissStatusChangeIntent) },
                                { account -> viewModel.handleChangeStatusIntent(SelectAccountIntent(account)) },
                                {
                                    // The detail sheet is closed before the change, so it is not
                                    // left showing the old status.
                                    showDetailSheet = false
                                    viewModel.handleChangeStatusIntent(
                                        ChangeStatusIntent(sheet.chequeId, ChequeStatus.CLEARED)
                                    )
                                },
                                { _, _ -> },
                                { query -> viewModel.onPaymentSearchChanged(query) },
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the cheques string resource and is set once the view exists.
        setFragmentTitle(getString(R.string.cheques))
    }

    /**
     * Shows the linked bill in a view-only sheet. When the sheet's listener fires, `onRemoveItem`
     * runs; here that reopens the cheque detail.
     */
    fun showBillBottomSheet(
        linkedBill: LinkedBill,
        showLinkedCheque: Boolean = true,
        onRemoveItem: () -> Unit,
    ) {
        // Without a partner the sheet cannot be built, so nothing is shown and `onRemoveItem` is
        // never called.
        val partner = linkedBill.partner ?: return
        BottomSheetViewBill.Builder()
            .setArchived(partner.partnerBookDeleted)
            .setShowLinkedCheque(showLinkedCheque)
            .setBill(linkedBill.toBillItem(partner))
            .setPartner(partner)
            .setListener { onRemoveItem() }
            .build()
            .show(childFragmentManager, null)
    }

    /**
     * Works like `showBillBottomSheet` but uses the invoice sheet, with `onRemoveItem` tied to its
     * invoice view listener.
     */
    fun showInvoiceBottomSheet(
        linkedBill: LinkedBill,
        showLinkedCheque: Boolean = true,
        onRemoveItem: () -> Unit,
    ) {
        // As above, a linked bill with no partner shows nothing.
        val partner = linkedBill.partner ?: return
        BottomSheetViewInvoice.Builder()
            .setArchived(partner.partnerBookDeleted)
            .setShowLinkedCheque(showLinkedCheque)
            .setBill(linkedBill.toBillItem(partner))
            .setPartner(partner)
            .setInvoiceViewListener { onRemoveItem() }
            .build()
            .show(childFragmentManager, null)
    }
}

/** The linked bill as the bill sheets take it: the bill row alone, with no invoice, account or cheque. */
private fun LinkedBill.toBillItem(partner: Partner) = BillItem(
    BillEntity(ObjectId(id), partner.partnerId, amount, 0, false, false, false, type, title, date, emptyList()),
    null, null, null, null,
)
