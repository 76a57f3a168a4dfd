/*
 * Shows a modal bottom sheet for moving a cheque to another status. The permitted target statuses
 * are computed from the current UI status, the amount and the type string. One coloured button is
 * rendered per target, and a tap passes the domain ChequeStatus to onStatusSelected. Dismissal
 * goes through onDismiss, and nothing here hides the sheet after a selection.
 */
package net.galrevo.booking.cheque.statusChange.presentation.changeChequeStatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi

import unnamed.ChequeStatusUi
import unnamed.ScreenTextStyles as TextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChequeStatusBottomSheet(
    state: ChequeStatusUi,
    onStatusSelected: (ChequeStatus) -> Unit,
    onDismiss: () -> Unit,
    amount: Long,
    type: String
) {
    // Keyed on state, amount and type, so the list is rebuilt only when one of them changes.
    // Example: PENDING with type "bill" and amount 500 gives CLEARED, BOUNCED, SPENT, while amount
    // -500 gives only CLEARED, BOUNCED.
    val allowed = remember(state, amount, type) {
        // SPENT is only offered for positive bills or negative invoices
        val canSpend =
            if (type == "bill") amount > 0L else type == "invoice" && amount < 0L
        when (state) {
            ChequeStatusUi.PENDING ->
                buildList {
                    add(ChequeStatus.CLEARED)
                    add(ChequeStatus.BOUNCED)
                    if (canSpend) add(ChequeStatus.SPENT)
                }

            // From CLEARED, SPENT is never offered, whatever canSpend says.
            ChequeStatusUi.CLEARED ->
                buildList {
                    add(ChequeStatus.PENDING)
                    add(ChequeStatus.BOUNCED)
                }

            ChequeStatusUi.BOUNCED ->
                buildList {
                    add(ChequeStatus.PENDING)
                    add(ChequeStatus.CLEARED)
                    if (canSpend) add(ChequeStatus.SPENT)
                }

            // SPENT has no outgoing transitions; the empty list makes the sheet show the fallback
            // message below instead of buttons.
            ChequeStatusUi.SPENT ->
                emptyList()
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        containerColor = Color.White
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "تغییر وضعیت چک",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                textAlign = TextAlign.Start,
                style = TextStyles.body,
            )

            // Reached only for the SPENT state, since every other branch adds at least two
            // targets.
            if (allowed.isEmpty()) {
                Text(
                    text = "امکان تغییر وضعیت وجود ندارد",
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = Color.Black,
                    style = TextStyles.body
                )
            } else {
                // Buttons appear in the order the targets were added in the matching branch above.
                allowed.forEach { chequeStatusEnum ->
                    val status = chequeStatusEnum.toChequeStatusUi()
                    StatusButton(
                        state = status,
                        onClick = remember(onStatusSelected, chequeStatusEnum) {
                            { onStatusSelected(chequeStatusEnum) }
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

/**
 * Full-width 48dp button filled with the status colour, showing the status title in white.
 */
@Composable
private fun StatusButton(state: ChequeStatusUi, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = state.color,
        )
    ) {
        Text(
            text = state.title,
            color = Color.White,
            style = TextStyles.body
        )
    }
}
