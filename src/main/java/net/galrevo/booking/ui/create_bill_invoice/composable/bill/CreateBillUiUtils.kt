/*
 * Helpers for the bill-creation screen. The first is a composable row that shows a partner balance
 * as its absolute amount, with the colour and the closing word picked by the balance's sign. The
 * second turns an entered amount into a signed credit string, and the third opens the
 * connection-check dialog. The helpers share no state; calculateCredit is called by
 * createAndSubmitBill when it builds the bill request.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill

import android.app.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.ColorPalette
import unnamed.DialogHelper
import unnamed.ScreenTextStyles as TextStyles
import kotlin.math.abs

@Composable
fun PartnerBalanceStatus(
    modifier: Modifier = Modifier,
    balance: Long = 0L,
    label: String,
) {
    val context = LocalContext.current
    val iIndept = context.getString(R.string.i_indept)
    val iOwe = context.getString(R.string.i_owe)

    // The sign picks the colour three ways: below zero uses the negative palette colour, above
    // zero the positive one, and exactly zero the settled one.
    val userBalanceTextColor: Color =
        if (balance < 0) {
            ColorPalette.negativeBalance
        } else if (balance > 0) {
            ColorPalette.positiveBalance
        } else {
            ColorPalette.settledBalance
        }
    val textStyle = TextStyles.body.copy(color = userBalanceTextColor, fontSize = 13.sp)

    Row(
        modifier =
            modifier
                .padding(start = 12.dp, end = 12.dp, top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text =
                " تا این مبلغ ",
            style = textStyle,
        )
        // Only the magnitude is printed, so the sign is carried by the colour and the closing
        // word; for example, -5000 shows 5000 in the negative colour followed by the i_indept
        // string.
        Text(text = CurrencyHelp.toBookCurrencyDelimited(abs(balance)), style = textStyle)
        Text(text = " $label ", style = textStyle)
        // This uses the same three-way sign split as the colour, and a zero balance gets a fixed
        // literal word instead of a string resource.
        Text(text = if (balance < 0) iIndept else if (balance > 0) iOwe else "تسویه", style = textStyle)
    }
}

/**
 * billType alone sets the sign: "PAID" makes the amount negative and any other value makes it
 * positive, whatever sign was typed. For example, "250" with "PAID" and Toman becomes "-250" and
 * then "-2500". credit must parse as a Long, or toLong throws NumberFormatException.
 */
fun calculateCredit(
    credit: String,
    billType: String,
    currency: String,
): String {
    val correctCredit =
        if (billType == "PAID") {
            (abs(credit.toLong()) * -1).toString()
        } else {
            abs(credit.toLong()).toString()
        }
    // Toman amounts are converted to rials
    return if (currency == "تومان") {
        (correctCredit.toLong() * 10).toString()
    } else {
        correctCredit
    }
}

/**
 * A new Dialog is built on the activity on each call and passed to the helper together with the
 * activity.
 */
fun showNetworkDialog(activity: FragmentActivity) {
    DialogHelper(activity.applicationContext)
        .showCheckConnectionDialog(activity, Dialog(activity))
}
