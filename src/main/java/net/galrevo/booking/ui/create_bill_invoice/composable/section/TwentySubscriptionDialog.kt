/*
 * Shows a modal card telling the user how many transactions remain now that their subscription has
 * ended, with an illustration above the message and one purchase button below. The dialog holds no
 * state of its own. remainingCount is only inserted into the text, dismissal is left to onDismiss,
 * and the button calls onBuySubscription. Closing the dialog or moving to a purchase screen is up
 * to the caller.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import kotlin.Unit

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.RghmButton

import unnamed.AppTypography

/**
 * remainingCount is shown exactly as given; zero or negative values are not clamped or hidden, so
 * the caller decides when this dialog should appear.
 */
@Composable
fun TwentySubscriptionDialog(
    remainingCount: Int,
    onDismiss: () -> Unit,
    onBuySubscription: () -> Unit
) {
    // Dialog calls onDismiss on a back press or a tap outside the card but does not hide itself,
    // so the caller must stop composing this function to close it.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
            // wrapContentWidth lets the column take the width of its widest child within the
            // dialog, and CenterHorizontally centres the image and message inside it.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Illustration
                Image(
                    painter = painterResource(R.drawable.bg_subscr_awareness),
                    contentDescription = null,
                    modifier = Modifier.size(160.dp))

                Spacer(Modifier.height(16.dp))

                // The count is inserted into a fixed message, and TextAlign.Center keeps wrapped
                // lines centred under the illustration.
                Text(
                    text = "اشتراک ویژه شما به اتمام رسیده و فقط ${remainingCount} تراکنش دیگر می توانید ثبت کنید. " ,
                    style = AppTypography.body,
                    textAlign = TextAlign.Center
                )

                // The gap above the button totals 32.dp: this 20.dp spacer plus the row's 12.dp
                // top padding.
                Spacer(Modifier.height(20.dp))


                Row(
                    modifier = Modifier
                        .fillMaxWidth() // Ensure the row takes full width
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.End, // Align buttons to the end horizontally
                    verticalAlignment = Alignment.CenterVertically // Align buttons vertically centered
                ) {
                    // The purchase action is wired twice, once as onClick and once through
                    // clickable on the modifier. Both routes call the same onBuySubscription
                    // callback.
                    RghmButton(
                        text = "خرید اشتراک",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onBuySubscription() }
                            .padding(horizontal = 8.dp),
                        onClick = { onBuySubscription() }
                    )
                }
            }
        }
    }
}
