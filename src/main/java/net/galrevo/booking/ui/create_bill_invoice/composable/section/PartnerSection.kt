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
import unnamed.TextStyles2 as TextStyles
import unnamed.normalizePersian

@Composable
fun PartnerSection(
    partnerState: PartnerSectionState,
    bookingLinkList: LazyPagingItems<PartnerWithBook2>,
    phoneFocus: FocusRequester,
    onPartnerSelect: (partnerName: String, phone: String?, partnerId: String?, balance: Long, isExistingPartner: Boolean) -> Unit,
    onPartnerNameChange: (String) -> Unit,
    onAddNewPartner: (partnerName: String, phone: String?) -> Unit,
    onSearch: (String) -> Unit,
    onClearPartnerSelection: () -> Unit,
    onShowPartnerList: (Boolean) -> Unit,
    onShowPhoneField: (Boolean) -> Unit

) {
    val selectedPartnerName = partnerState.selectedPartnerName
    val focusManager = LocalFocusManager.current

    PartnerSelectorSection(
        partnerName = partnerState.partnerName,
        isRequired = true,
        subtitle = selectedPartnerName,
        items = bookingLinkList,
        requester = phoneFocus,
        onQueryChanged = remember(onPartnerNameChange, onSearch) {
            { bookingName: String ->
                onPartnerNameChange(bookingName)
                onSearch(bookingName.normalizePersian())
            }
        },
        onPartnerPicked = remember(onPartnerSelect) {
            { name: String, linkBook: PartnerWithBook2? ->
                onPartnerSelect(
                    name,
                    linkBook?.phone?.toValidPhoneNo(),
                    linkBook?.partnerId?.toHexString(),
                    linkBook?.balance ?: 0L,
                    linkBook != null,
                )
            }
        },
        onDismiss = onClearPartnerSelection,
        onAddNewPartnerChanged = onShowPartnerList,
        onShowPhoneNumberChanged = onShowPhoneField,
        onPhoneContactPicked = { name, phone -> onAddNewPartner(name.orEmpty(), phone) }
    )

    // Balance Warning Section
    if (partnerState.balance != 0L && !partnerState.isNewPartner) {
        // Shown only for a chosen partner with a balance; 0L shows nothing.
        PartnerBalanceStatus(
            balance = partnerState.balance,
            label = selectedPartnerName ?: partnerState.partnerName.orEmpty()
        )
    } else if (partnerState.isNewPartner) {
        // Shown only for a new partner. A null name falls back to the
        // generic label, and a null bookName leaves that spot blank.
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
        val phoneFieldModifier = Modifier
            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
            .outlineTextFieldWhiteBackground()
        // A null phone number is shown as an empty field. The keyboard's next action moves focus
        // down to the following field.
        PhoneTextField(
            modifier = phoneFieldModifier,
            text = partnerState.phoneNumber ?: "",
            onClear = remember(focusManager) {
                { focusManager.moveFocus(FocusDirection.Down) }
            },
            onValueChange = { phone -> onAddNewPartner(partnerState.partnerName.orEmpty(), phone) }
        )
    }
}
