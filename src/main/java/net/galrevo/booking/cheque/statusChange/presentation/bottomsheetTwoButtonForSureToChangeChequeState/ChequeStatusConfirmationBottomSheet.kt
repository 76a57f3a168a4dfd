package net.galrevo.booking.cheque.statusChange.presentation.bottomsheetTwoButtonForSureToChangeChequeState

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import unnamed.ChequeStatusUi
import unnamed.ScreenTextStyles as TextStyles

/**
 * Asks whether a cheque really moves from currentStatus to newStatus: confirm or cancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeStatusConfirmationBottomSheet(
    currentStatus: ChequeStatusUi,
    newStatus: ChequeStatusUi,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = "وضعیت چک از «${currentStatus.title}» به «${newStatus.title}» تغییر کند؟",
                color = Color.Black,
                style = TextStyles.body
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = newStatus.color)
                ) {
                    Text(text = "تایید", color = Color.White, style = TextStyles.body)
                }
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(text = "انصراف", color = Color.Black, style = TextStyles.body)
                }
            }
        }
    }
}
