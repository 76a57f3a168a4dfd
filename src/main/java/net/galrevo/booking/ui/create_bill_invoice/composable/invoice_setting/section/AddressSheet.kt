/*
 * Shows a modal bottom sheet for editing an invoice address. Two read-only fields show the
 * province and city from the given InvoiceSettingUiState and pass taps back to the caller through
 * onSheetClick and onFieldClick. A free-text field edits a local copy of the address. That text
 * stays inside the sheet until the confirm button hands it to onAddressConfirm. The cancel button,
 * a back press or a scrim tap call onDismiss and drop it. Province and city are re-read from
 * addressDataSource on every recomposition, so the caller updates them after its own picker runs.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.custom_textfield.InputTextField
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground

import unnamed.InvoiceSettingUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddressSheet(
    modifier: Modifier = Modifier,
    addressDataSource: InvoiceSettingUiState,
    onDismiss: () -> Unit,
    onAddressConfirm: (address: String?) -> Unit,
    onSheetClick: () -> Unit,
    onFieldClick: () -> Unit,
) {
    // Gestures are turned off below, so the sheet cannot be dragged closed; it leaves only through
    // onDismissRequest or the two buttons.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // remember has no key, so the address is copied once when the sheet enters composition, and
    // later changes to addressDataSource.address do not overwrite what the user is typing; the
    // value may be null until the user types.
    var addressText by remember { mutableStateOf(addressDataSource.address) }
    val scrimColor = BottomSheetDefaults.ScrimColor.copy(alpha = 0.4f)
    val containerColor = Color(0xFFF7F9FC)
    // onDismissRequest ignores addressText, so any dismissal discards the edits.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = null,
    ) {
        // Province and city fields are read-only; tapping them opens the matching picker.
        InputTextField(
            modifier = Modifier.padding(top = 12.dp)
                .outlineTextFieldWhiteBackground(LocalDensity.current)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onSheetClick() },
            value = addressDataSource.province?.name ?: "",
            label = "استان",
            maxLength = 30,
            maxLines = 1,
            trailingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
            readOnly = true,
            enabled = false,
            onValueChange = {},
        )
        // Same read-only pattern as the province field, but taps go to onFieldClick; a null city
        // shows as an empty string.
        InputTextField(
            modifier = Modifier.padding(top = 12.dp)
                .outlineTextFieldWhiteBackground(LocalDensity.current)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onFieldClick() },
            value = addressDataSource.city?.name ?: "",
            label = "شهر",
            maxLength = 30,
            maxLines = 1,
            trailingIcon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
            readOnly = true,
            enabled = false,
            onValueChange = {},
        )
        // Edits only the local addressText, capped at 256 characters and three visible lines, with
        // verticalScroll letting longer text scroll inside the field.
        InputTextField(
            modifier = Modifier.padding(top = 12.dp).outlineTextFieldWhiteBackground()
                .verticalScroll(rememberScrollState()),
            value = addressText ?: "",
            label = "آدرس",
            maxLength = 256,
            maxLines = 3,
            onValueChange = { value -> addressText = value },
        )
        // The background repeats the sheet's container color so the row blends with the sheet, and
        // the two weight(1f) buttons split the width equally with a 12dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF7F9FC))
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DebouncedOutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = { onDismiss() },
                text = "انصراف"
            )
            // Sends the current local text. This is null if the initial address was null and
            // nothing was typed, or an empty string if the user cleared the field.
            DebouncedButton(
                modifier = Modifier.weight(1f),
                onClick = { onAddressConfirm(addressText) },
                text = "تایید"
            )
        }
    }
}
