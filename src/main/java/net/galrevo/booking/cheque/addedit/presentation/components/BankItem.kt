/*
 * Draws one clickable list row showing a bank's logo followed by its name, laid out from the start
 * edge and vertically centred.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import unnamed.BankModel
import unnamed.ScreenTextStyles

@Composable
fun BankItem(bank: BankModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // `clickable` comes before `padding`, so the 8 dp padding is part of the touch area and the
    // whole full-width row reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bank name also serves as the logo's content description for screen readers, and the
        // logo is fixed at 32 dp.
        Image(painterResource(bank.logoRes), contentDescription = bank.name, Modifier.size(32.dp))
        Spacer(Modifier.width(8.dp))
        // The name is always drawn black, whatever the theme's text colour is.
        Text(bank.name, style = ScreenTextStyles.listItem.copy(color = Color.Black))
    }
}
