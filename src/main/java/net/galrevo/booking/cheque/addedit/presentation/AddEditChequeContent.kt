/*
 * Renders the add/edit cheque form as a stateless Compose screen: every value comes from
 * ChequeFormState, and each edit goes back out as an IntentEvent through onEvent. Attachment
 * picks, removals and retries go through onAttachmentEvent instead. The only state held here is
 * whether the bank picker sheet is open. Submitting sends a SubmitFormAction carrying the
 * attachment list from attachmentState at the time of the tap. Which national-code fields appear
 * depends on the cheque's source, id, type and status.
 */
package net.galrevo.booking.cheque.addedit.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import net.galrevo.booking.cheque.addedit.presentation.components.AmountField
import net.galrevo.booking.cheque.addedit.presentation.components.BankSelectionBottomSheet
import net.galrevo.booking.cheque.addedit.presentation.components.ChequeSubmitButtonsRow
import net.galrevo.booking.cheque.addedit.presentation.components.IssuerBankField
import net.galrevo.booking.cheque.addedit.presentation.components.NationalCodeField
import net.galrevo.booking.cheque.addedit.presentation.components.SayadiIdField
import net.galrevo.booking.cheque.addedit.presentation.components.SerialNumberField
import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateField
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AttachmentSection2
import unnamed.AddAttachments
import unnamed.AmountFieldEvent
import unnamed.AttachmentIntent
import unnamed.AttachmentState
import unnamed.BankModel
import unnamed.ChequeField
import unnamed.ChequeFormState
import unnamed.ContentBackground
import unnamed.CurrencyUnit
import unnamed.IntentEvent
import unnamed.RemoveAttachmentIntent
import unnamed.RetryUpload
import unnamed.SubmitButtonMode as FormMode
import unnamed.SubmitFormAction
import unnamed.UpdateAmountEvent
import unnamed.UpdateDueDateEvent
import unnamed.UpdateIssueDateEvent
import unnamed.UpdateIssuerBankEvent
import unnamed.UpdateIssuerNationalCodeEvent
import unnamed.UpdateReceiverNationalCodeEvent
import unnamed.UpdateSayadiNumberEvent
import unnamed.UpdateSerialNumberEvent

/**
 * The caller owns the form data. Nothing typed here is kept unless the caller feeds it back
 * through the updated state.
 */
@Composable
fun AddEditChequeContent(
    state: ChequeFormState,
    onEvent: (IntentEvent) -> Unit,
    banks: List<BankModel>,
    isSaving: Boolean,
    contentPadding: PaddingValues,
    attachmentState: AttachmentState,
    onAttachmentEvent: (AttachmentIntent) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Set true by the issuer bank field and reset by both sheet callbacks. Because it uses
    // remember rather than rememberSaveable, an open sheet does not survive a configuration
    // change.
    var showBankSheet by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Only picks the saving dialog's wording. The submit buttons read state.mode directly.
    val isCreate = state.mode == FormMode.Create

    // Each padding chain below builds a new Modifier, so this base stays width-only and can be
    // reused for both cards and the amount field.
    val fieldModifier = Modifier
        .fillMaxWidth()

    Box(
        modifier = Modifier.fillMaxSize().padding(contentPadding)
    ) {
        // Emitted before the form in the same Box, so the form stays composed while the dialog
        // shows.
        if (isSaving) {
            LoadingStatusDialog(if (isCreate) "در حال ثبت چک" else "در حال ذخیره تغییرات")
        }

        // The null indication and its own interaction source make a tap on empty space clear
        // focus, and so close the keyboard, without a ripple.
        Column(modifier = Modifier.fillMaxSize()
            .clickable(remember { MutableInteractionSource() }, null) {
                focusManager.clearFocus()
            }) {
            // weight(1f) gives the scrolling column a bounded height, which verticalScroll needs.
            // It also keeps the submit row pinned below it instead of scrolling away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = ContentBackground)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                // The outer 12dp padding comes before the background, so it acts as a margin. The
                // inner 16dp padding sits inside the white rounded card.
                Box(
                    modifier = fieldModifier
                        .padding(12.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    Column {
                        // The field only ever receives the magnitude, so a negative stored amount
                        // shows without its sign. The sixth argument is true only for an
                        // invoice-sourced cheque that has no chequeId yet.
                        AmountField(
                            fieldModifier,
                            state.amount?.absoluteValue,
                            { onEvent(UpdateAmountEvent(it)) },
                            CurrencyUnit.TOMAN,
                            state.errors.amount,
                            state.source == "invoice" && state.chequeId == null,
                            onEvent
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The first callback tags the event with DUE_DATE. The second sends the
                        // chosen date.
                        SimpleShowDateField(
                            "تاریخ سررسید",
                            state.dueDate,
                            "انتخاب کنید",
                            state.errors.dueDate,
                            { onEvent(AmountFieldEvent(ChequeField.DUE_DATE)) },
                            { onEvent(UpdateDueDateEvent(it)) }
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Receives onEvent as well as its own update lambda, so it can send events
                        // beyond the value change.
                        SayadiIdField(
                            state.sayadiNumber,
                            { onEvent(UpdateSayadiNumberEvent(it)) },
                            state.errors.sayadiNumber,
                            onEvent
                        )
                    }
                }

                Box(
                    modifier = fieldModifier
                        .padding(12.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    Column {
                        // Receiver code: cheques linked to a bill or invoice, paid cheques and spent cheques
                        if ((listOf("bill", "invoice").contains(state.source) && !state.chequeId.isNullOrEmpty())
                            || state.chequeType == ChequeType.PAID || state.status == ChequeStatus.SPENT
                        ) {
                            // For example, source "bill" with chequeId "42" shows this field
                            // whatever the type. Source "invoice" with a null or empty id shows it
                            // only for PAID or SPENT cheques.
                            NationalCodeField(
                                "کد ملی دریافت کننده",
                                state.receiverNationalCode,
                                state.errors.receiverNationalCode,
                                { onEvent(UpdateReceiverNationalCodeEvent(it)) },
                                { onEvent(AmountFieldEvent(ChequeField.RECEIVER_NATIONAL_CODE)) }
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // Issuer code: cheques linked to a bill or invoice, received cheques and spent cheques
                        if ((listOf("bill", "invoice").contains(state.source) && !state.chequeId.isNullOrEmpty())
                            || state.chequeType == ChequeType.RECEIVE || state.status.name == "SPENT"
                        ) {
                            // The status check compares the enum's name string, which matches the
                            // same SPENT constant tested above. A RECEIVE cheque shows only this
                            // field unless the source/id or SPENT case also shows the receiver
                            // field.
                            NationalCodeField(
                                "کد ملی صادر کننده",
                                state.issuerNationalCode,
                                state.errors.issuerNationalCode,
                                { onEvent(UpdateIssuerNationalCodeEvent(it)) },
                                { onEvent(AmountFieldEvent(ChequeField.ISSUER_NATIONAL_CODE)) }
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        // Serial number, bank and issue date are shown for every cheque, whatever
                        // its type or source.
                        SerialNumberField(
                            state.serialNumber,
                            { onEvent(UpdateSerialNumberEvent(it)) },
                            onEvent
                        )
                        // A tap opens the bank sheet rather than editing in place. The chosen bank
                        // returns through UpdateIssuerBankEvent.
                        IssuerBankField(
                            state.issuerBank,
                            { showBankSheet = true },
                            state.errors.issuerBank,
                            onEvent = onEvent
                        )
                        // Gets no error argument, so this field never shows a validation message.
                        // The trailing lambda forwards the picked date.
                        SimpleShowDateField("تاریخ صدور", state.issueDate) {
                            onEvent(UpdateIssueDateEvent(it))
                        }
                    }
                }

                // Limits the list to two attachments. Upload progress and failures come from
                // attachmentState, and retries go back through RetryUpload.
                AttachmentSection2(
                    attachments = attachmentState.attachments,
                    maxCount = 2,
                    onFilesPicked = { onAttachmentEvent(AddAttachments(it)) },
                    onRemoveItem = { onAttachmentEvent(RemoveAttachmentIntent(it)) },
                    onRetryClick = { onAttachmentEvent(RetryUpload(it)) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Outside the weighted column, so the buttons stay visible. The attachment list is
            // read when clicked, not when composed.
            ChequeSubmitButtonsRow(
                Modifier.padding(12.dp),
                state.mode
            ) { onEvent(SubmitFormAction(attachmentState.attachments)) }
        }

        // Bottom Sheets
        if (showBankSheet)
            // Its first callback receives the selected bank and its second handles dismissal. Both
            // paths reset showBankSheet so the sheet leaves composition.
            BankSelectionBottomSheet(
                {
                    onEvent(UpdateIssuerBankEvent(it))
                    // Closed only after the event is sent, so the selection reaches the state
                    // holder before the sheet goes away.
                    showBankSheet = false
                },
                { showBankSheet = false },
                banks
            )
    }
}
