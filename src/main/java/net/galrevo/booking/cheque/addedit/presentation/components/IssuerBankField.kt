package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import unnamed.AmountFieldEvent
import unnamed.BankModel
import unnamed.ChequeField
import unnamed.ScreenTextStyles
import unnamed.fieldContentColor
import unnamed.valueTextStyle

/**
 * The issuer bank: its logo and name, or a prompt while none is chosen. A tap clears the field's
 * error and then runs onClick, which opens the bank list.
 */
@Composable
fun IssuerBankField(
    bank: BankModel?,
    onClick: () -> Unit,
    error: String?,
    modifier: Modifier = Modifier,
    onEvent: (AmountFieldEvent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onEvent(AmountFieldEvent(ChequeField.ISSUER_BANK))
                    onClick()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("بانک صادرکننده", maxLines = 1, style = ScreenTextStyles.fieldLabel)
            Row(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .then(
                        if (error != null) Modifier.border(1.dp, Color.Red, RoundedCornerShape(8.dp))
                        else Modifier
                    )
                    .padding(8.dp, 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (bank != null) {
                    Image(painterResource(bank.logoRes), contentDescription = bank.name, Modifier.size(24.dp))
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    bank?.name ?: "انتخاب کنید",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = valueTextStyle.copy(color = if (bank == null) Color.Gray else fieldContentColor)
                )
            }
        }
        AnimatedVisibility(
            error != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Text(
                error ?: "",
                modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ScreenTextStyles.errorText.copy(color = Color.Red)
            )
        }
    }
}
