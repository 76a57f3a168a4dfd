package unnamed

import androidx.compose.ui.graphics.Color
import net.galrevo.booking.R

/**
 * What the live bill's detail sheet draws around the amount: the header's colour and title, the
 * status icon, the background art and the credit row's label and colours. isFromLiveBill: the
 * partner gave the amount (green) rather than took it (red).
 */
sealed class BillHeader(val isFromLiveBill: Boolean, val currencySymbol: String) {
    val backgroundColor: Color
        get() = if (isFromLiveBill) StatusColors.positive else StatusColors.negative
    val statusIconRes: Int
        get() = if (isFromLiveBill) R.drawable.ic_arrow_down_green else R.drawable.ic_arrow_up_red
    abstract val backgroundImageRes: Int
    val creditLabel: String
        get() = "\u0645\u0628\u0644\u063a ($currencySymbol)"
    val creditBackground: Color
        get() = if (isFromLiveBill) ColorPalette.receivedBackground else ColorPalette.paidBackground
    val creditTextColor: Color
        get() = backgroundColor

    abstract fun title(): String
}

/** A plain bill: received or paid. */
class BillHeaderPrimary(isFromLiveBill: Boolean, currencySymbol: String) :
    BillHeader(isFromLiveBill, currencySymbol) {
    override val backgroundImageRes: Int
        get() = if (isFromLiveBill) R.drawable.theme_green_bill_background else R.drawable.theme_red_bill_background

    override fun title(): String = if (isFromLiveBill) "\u062f\u0631\u06cc\u0627\u0641\u062a" else "\u067e\u0631\u062f\u0627\u062e\u062a"
}

/** An invoice (or order): a purchase or a sale, as the shared bill list labels them. */
class BillHeaderSecondary(isFromLiveBill: Boolean, currencySymbol: String) :
    BillHeader(isFromLiveBill, currencySymbol) {
    override val backgroundImageRes: Int
        get() = if (isFromLiveBill) R.drawable.ic_invoice_green else R.drawable.ic_invoice_red

    override fun title(): String = if (isFromLiveBill) "\u062e\u0631\u06cc\u062f" else "\u0641\u0631\u0648\u0634"
}
