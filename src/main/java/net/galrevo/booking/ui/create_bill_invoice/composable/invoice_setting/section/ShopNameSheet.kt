/*
 * Shows a modal bottom sheet for editing a shop name and keeps the draft text in local state until
 * the user confirms. Each edit in the text field updates that state. Confirming passes the draft
 * to onConfirm and then calls onDismiss, while cancelling or dismissing calls only onDismiss, so
 * the caller's value changes only on confirm.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.components.DebouncedButton
import net.galrevo.booking.compose.components.DebouncedOutlinedButton
import net.galrevo.booking.compose.components.custom_textfield.InputTextField
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopNameSheet(
    modifier: Modifier = Modifier,
    shopName: String?,
    onDismiss: () -> Unit,
    onConfirm: (String?) -> Unit
) {
    val bottomSheetState = rememberModalBottomSheetState()
    // Seeded from shopName only on first composition, so a later change to shopName while the
    // sheet stays shown leaves the draft unchanged.
    val nameState = remember { mutableStateOf<String?>(shopName) }
    val scrim = BottomSheetDefaults.ScrimColor.copy(alpha = 0.4f)
    // Dragging cannot close the sheet because sheet gestures are off; onDismissRequest still fires
    // on a scrim tap or back press.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        sheetGesturesEnabled = false,
        containerColor = Color(0xFFF7F9FC),
        scrimColor = scrim,
        dragHandle = null
    ) {
        // A null draft shows as empty text, and the caller's modifier is applied to this field
        // rather than to the sheet.
        InputTextField(
            modifier = modifier.padding(top = 12.dp).outlineTextFieldWhiteBackground(LocalDensity.current),
            value = nameState.value ?: "",
            label = "نام فروشگاه",
            maxLength = 30,
            maxLines = 1,
            onValueChange = { nameState.value = it },
        )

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
                text = "انصراف",
                onClick = onDismiss
            )
            // onConfirm runs before onDismiss. An untouched null name reaches it as null, while a
            // cleared name arrives as an empty string.
            DebouncedButton(
                modifier = Modifier.weight(1f),
                text = "تایید",
                onClick = {
                    onConfirm(nameState.value)
                    onDismiss()
                }
            )
        }
    }
}
