/*
 * Shows a modal bottom sheet where the user picks a partner and enters the recipient's national
 * code, then confirms or cancels marking a cheque as spent. The caller holds all state: it passes
 * in the selected partner id, text, error message and paged partners, and gets changes back
 * through callbacks. Partner picks go through handlePartnerSelection, which turns either a picked
 * partner or typed text into one five-value callback. Two focus requesters are created: one is
 * handed to the partner selector, and the other moves focus to the title when blank space is
 * tapped or confirm is pressed.
 */
package net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems

import net.galrevo.booking.cheque.addedit.presentation.components.NationalCodeField
import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.itemselector.partnerSelector.PartnerSelectorSection
import net.galrevo.booking.utilModule.general.toValidPhoneNo

import unnamed.AppTextStyles
import unnamed.ColorPalette
import unnamed.DropdownMode
import unnamed.PartnerWithBook2
import unnamed.normalizePersian

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeSpentBottomSheet(
    selectedPartnerId: String?,
    selectedPartnerText: String? = "",
    selectedChequeNo: String? = null,
    partnerCallback: Boolean,
    errorMessage: String?,
    partners: LazyPagingItems<PartnerWithBook2>,
    onDismiss: () -> Unit,
    onPartnerSelected: (String, String?, String, Long, Boolean) -> Unit,
    onPartnerTextChange: (String) -> Unit,
    onNationalCodeChange: (String) -> Unit,
    onClearSelectedPartner: () -> Unit,
    onConfirm: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val chequeNoFocusRequester = remember { FocusRequester() }
    val fakeFocusRequester = remember { FocusRequester() }

    // Gestures are off and there is no drag handle, so the user cannot drag the sheet; a scrim tap
    // or back press calls onDismissRequest, which is onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentHeight().navigationBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF8F8F8),
        tonalElevation = 8.dp,
        dragHandle = null,
    ) {
        // The clickable has its own interaction source and no indication, so tapping empty space
        // shows no ripple. It only moves focus to the title, which takes it off whichever text
        // field held it.
        Column(
            modifier = Modifier.fillMaxWidth().clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                fakeFocusRequester.requestFocus()
            }.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // focusable() lets the title accept focus; without it, requests through
            // fakeFocusRequester would have no target here.
            Text(
                text = "خرج کردن چک", modifier = Modifier.fillMaxWidth().padding(
                    16.dp
                ).focusRequester(fakeFocusRequester).focusable(), style = AppTextStyles.title.copy(
                    color = ColorPalette.TextPrimary, fontSize = 18.sp, textAlign = TextAlign.Center
                )
            )
            HorizontalDivider(thickness = 1.3.dp, color = ColorPalette.White04)

            Spacer(Modifier.height(8.dp))

            // Arguments are positional. When errorMessage is null, a fixed string is passed in its
            // place. The selector's onDismiss clears the selected partner rather than closing the
            // sheet. Typed queries are run through normalizePersian before being reported. The
            // add-new and phone callbacks do nothing, and no contact picker is passed.
            PartnerSelectorSection(
                selectedPartnerId,
                partnerCallback,
                errorMessage ?: "تومان",
                false,
                DropdownMode.Inline,
                partners,
                chequeNoFocusRequester,
                onDismiss = onClearSelectedPartner,
                onQueryChanged = { text ->
                    onPartnerTextChange(text.normalizePersian())
                },
                onAddNewPartnerChanged = {},
                onShowPhoneNumberChanged = {},
                onPhoneContactPicked = null,
                onPartnerPicked = { name, partner ->
                    handlePartnerSelection(onPartnerSelected, name, partner)
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Each edit goes straight to onNationalCodeChange; the field's last callback is a
            // no-op.
            NationalCodeField(
                "کد ملی دریافت کننده",
                selectedPartnerText,
                null,
                onNationalCodeChange,
                {},
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Each button has weight(1f), so the two split the row's width evenly with a 12dp gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                DebouncedButton(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f).height(48.dp).pointerInput(Unit) {
                        // On each press, move focus to the title so open input fields lose focus
                        awaitPointerEventScope {
                            // The Main pass is read without consuming the change, so
                            // DebouncedButton still gets the press and fires onConfirm. The block
                            // keeps awaiting events for as long as the button is shown.
                            while (true) {
                                val events = awaitPointerEvent(PointerEventPass.Main)
                                // This is true while any pointer is down, so a move event with a
                                // finger still down also requests focus again; the release event
                                // reports pressed as false and requests nothing.
                                val hasDown = events.changes.any { it.pressed }
                                if (hasDown) {
                                    fakeFocusRequester.requestFocus()
                                }
                            }
                        }
                    },
                    shape = RoundedCornerShape(8.dp),
                    text = "تایید",
                )
                // Cancel calls the same onDismiss as a scrim tap and does no focus handling.
                DebouncedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    contentColor = ColorPalette.Secondary,
                    text = "لغو",
                )
            }
        }
    }
}

/**
 * Reports (name, partner id, phone, balance, picked), as the bill's partner section does. Typed
 * text has no partner: id null, phone "", balance 0 and a false last flag.
 */
private fun handlePartnerSelection(
    onPartnerSelected: (String, String?, String, Long, Boolean) -> Unit,
    name: String,
    data: PartnerWithBook2?
) {
    // For a picked partner with balance 500 and phone null, this reports (name, hex id, "", 500,
    // true). An empty phone therefore does not mean the text was typed; only the last flag shows
    // that a partner was picked.
    onPartnerSelected(
        name,
        data?.partnerId?.toHexString(),
        data?.phone?.toValidPhoneNo() ?: "",
        data?.balance ?: 0L,
        data != null
    )
}
