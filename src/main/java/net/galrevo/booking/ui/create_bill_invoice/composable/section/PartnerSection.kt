/*
 * Builds the counterparty part of the bill form: a searchable partner picker, a status line under
 * it and an optional phone field, all read from a PartnerSectionState the caller owns. Picker
 * events are adapted into the caller's callbacks, mainly onPartnerSelect, and the caller updates
 * the state so this composable recomposes from it. Under the picker it shows either a balance
 * status, when a partner id is set and the dialog flag is on, or a note that a new partner will be
 * added to the book, when the dialog flag is off and the partner is new. The phone field slides in
 * and out with showPhoneField.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems

import net.galrevo.booking.compose.components.custom_textfield.PhoneTextField
import net.galrevo.booking.compose.components.itemselector.partnerSelector.PartnerSelectorSection
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.PartnerBalanceStatus
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.utilModule.general.toValidPhoneNo

import unnamed.ColorPalette
import unnamed.PartnerWithBook2
import unnamed.PartnerSectionState
import unnamed.ScreenTextStyles as TextStyles
import unnamed.normalizePersian

@Composable
fun PartnerSection(
    partnerState: PartnerSectionState,
    bookingLinkList: LazyPagingItems<PartnerWithBook2>,
    phoneFocus: FocusRequester,
    onPartnerSelect: (partnerName: String?, partnerId: String?, phone: String, workspaceId: Long,  isExistingPartner: Boolean) -> Unit,
    onPartnerPhoneChange: (String) -> Unit,
    onPartnerNameChange: (partnerName: String, addNewPartnerInBooking: (String) -> Unit) -> Unit,
    onAddNewPartner: (bookingName: String) -> Unit,
    onDismissPartnerList: () -> Unit,
    onShowPartnerList: (String) -> Unit,
    onClearPartnerSelection: (String) -> Unit

) {
    val selectedPartnerName = partnerState.selectedPartnerName
    val showPartnerSectionDialog = partnerState.showPartnerSectionDialog
    // Read during composition so the phone field's clear handler can move focus without looking it
    // up again.
    val focusManager = LocalFocusManager.current

    // The query and pick lambdas are remembered keyed on their callbacks, so the picker gets the
    // same instances until the parent passes new ones. A pick with a link book sends its id as
    // hex, its phone through toValidPhoneNo and true. A pick without one sends a null id, an empty
    // phone, 0 and false. A phone contact always arrives as not existing. onAddNewPartnerChanged
    // acts only when adding turns on.
    PartnerSelectorSection(
        partnerName = partnerState.partnerName,
        isRequired = partnerState.showPartnerList,
        subtitle = selectedPartnerName,
        items = bookingLinkList,
        requester = phoneFocus,
        onQueryChanged = remember(onAddNewPartner) {
            { bookingName -> onAddNewPartner(bookingName.normalizePersian()) }
        },
        onPartnerPicked = remember(onPartnerSelect) {
            { name, linkBook ->
                onPartnerSelect(
                    name,
                    linkBook?.partnerId?.toHexString(),
                    linkBook?.phone?.toValidPhoneNo() ?: "",
                    linkBook?.balance ?: 0L,
                    linkBook != null,
                )
            }
        },
        onDismiss = onDismissPartnerList,
        onAddNewPartnerChanged = { adding ->
            if (adding) onPartnerNameChange(partnerState.partnerName.orEmpty(), onAddNewPartner)
        },
        onShowPhoneNumberChanged = {},
        onPhoneContactPicked = { name, phone ->
            onPartnerSelect(name, null, phone.orEmpty(), 0L, false)
        }
    )

    // Balance Warning Section
    if (partnerState.selectedPartnerId != 0L && showPartnerSectionDialog) {
        // Reached only when selectedPartnerId is nonzero and showPartnerSectionDialog is true; a
        // null selected name becomes an empty label.
        PartnerBalanceStatus(
            balance = partnerState.selectedPartnerId,
            label = selectedPartnerName.orEmpty()
        )
    } else if (!showPartnerSectionDialog && partnerState.isNewPartner) {
        // The partner name is trimmed, so surrounding spaces are dropped. A null name falls back
        // to a fixed default label, and a null bookName leaves that slot blank.
        Text(
            text = "${partnerState.partnerName?.trim() ?: "طرف حساب جدید"} " +
                    "به عنوان یک طرف حساب جدید به دفتر ${partnerState.bookName ?: ""} اضافه خواهد شد",
            style = TextStyles.regularText.copy(
                color = ColorPalette.infoText,
                fontSize = 13.sp
            ),
            modifier = Modifier.padding(
                start = 12.dp,
                top = 10.dp,
                end = 12.dp
            )
        )
    }

    // Phone Input Section
    AnimatedVisibility(
        visible = partnerState.showPhoneField
    ) {
        // Same padding and white background as the description field, so the two inputs line up in
        // the form.
        val phoneFieldModifier = Modifier
            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
            .outlineTextFieldWhiteBackground()
        // A null phoneNumber shows as empty. Typed text goes straight to onPartnerPhoneChange
        // without the toValidPhoneNo step that picked phones get. Clearing moves focus down, using
        // a handler remembered on focusManager.
        PhoneTextField(
            modifier = phoneFieldModifier,
            text = partnerState.phoneNumber ?: "",
            onClear = remember(focusManager) {
                { focusManager.moveFocus(FocusDirection.Down) }
            },
            onValueChange = onPartnerPhoneChange
        )
    }
}
