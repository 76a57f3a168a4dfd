package unnamed

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

/**
 * Numbers as the lists and amount sheets show and read them: ASCII digits grouped in threes
 * ("1,234,567"), quantities with up to three decimals ("2.5"); typed text is read back without
 * separators and with Persian digits made ASCII, and empty or unreadable text reads as zero.
 */
object AppHelpers {
    @JvmStatic
    fun formatLong(value: Long): String = value.formatLong()

    @JvmStatic
    fun formatNullableLong(value: Long?): String? = value?.formatLong()

    @JvmStatic
    fun formatDecimal(value: BigDecimal): String = value.formatDecimal()

    @JvmStatic
    fun readLongFromInput(input: EditText): Long = input.plainNumber().toLongOrNull() ?: 0L

    @JvmStatic
    fun readDecimalFromInput(input: EditText): BigDecimal = input.plainNumber().toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** The views of a bill row's red, green and note sides: card_normal_cheque_bill holds all three. */
    private val billSides = listOf(
        listOf(R.id.tv_red_bill_credit, R.id.tv_red_bill_currency, R.id.iv_arrow_in_red_bill, R.id.tv_red_bill_description,
            R.id.tv_red_cheque_tag_without_partner, R.id.tv_red_cheque_tag_without_partner_only),
        listOf(R.id.tv_green_bill_credit, R.id.tv_green_bill_currency, R.id.iv_arrow_in_green_bill, R.id.tv_green_bill_description,
            R.id.tv_green_cheque_tag_without_partner, R.id.tv_green_cheque_tag_without_partner_only),
        listOf(R.id.tv_note_description)
    )

    /** Shows the side of a bill row that holds [sideViewId] and hides the other sides' views, which a recycled row still holds. */
    @JvmStatic
    fun showBillSide(rootView: View, sideViewId: Int) = billSides.forEach { side ->
        side.forEach { rootView.findViewById<View>(it)?.visibility = if (sideViewId in side) View.VISIBLE else View.GONE }
    }

    /**
     * The description and cheque tag of a red (debit) bill row: an invoice row's description ends
     * with its number; a cheque row shows its status beside the description, or alone when the
     * description is blank. A blank description is hidden, so the row draws no empty line. The tag
     * opens [onChequeStatusClick] only when [isChequeEnabled].
     */
    @JvmStatic
    fun bindRedChequeViews(
        rootView: View, context: Context, description: String?, isInvoice: Boolean, invoiceNumber: String?,
        chequeStatus: ChequeStatus?, isChequeEnabled: Boolean = false,
        onChequeStatusClick: (() -> Unit)? = null, includeCheque: Boolean = true
    ) = bindChequeViews(
        rootView, description, isInvoice, invoiceNumber, chequeStatus, isChequeEnabled, onChequeStatusClick,
        includeCheque, R.id.tv_red_bill_description, R.id.tv_red_cheque_tag_without_partner,
        R.id.tv_red_cheque_tag_without_partner_only, R.id.tv_red_cheque_tag_with_partner,
        R.id.tv_red_cheque_tag_with_partner_only
    )

    /** As [bindRedChequeViews], for a green (credit) bill row. */
    @JvmStatic
    fun bindGreenChequeViews(
        rootView: View, context: Context, description: String?, isInvoice: Boolean, invoiceNumber: String?,
        chequeStatus: ChequeStatus?, isChequeEnabled: Boolean = false,
        onChequeStatusClick: (() -> Unit)? = null, includeCheque: Boolean = true
    ) = bindChequeViews(
        rootView, description, isInvoice, invoiceNumber, chequeStatus, isChequeEnabled, onChequeStatusClick,
        includeCheque, R.id.tv_green_bill_description, R.id.tv_green_cheque_tag_without_partner,
        R.id.tv_green_cheque_tag_without_partner_only, R.id.tv_green_cheque_tag_with_partner,
        R.id.tv_green_cheque_tag_with_partner_only
    )

    private fun bindChequeViews(
        rootView: View, description: String?, isInvoice: Boolean, invoiceNumber: String?,
        chequeStatus: ChequeStatus?, isChequeEnabled: Boolean, onChequeStatusClick: (() -> Unit)?,
        includeCheque: Boolean, descriptionId: Int, tagId: Int, tagOnlyId: Int, vararg partnerTagIds: Int
    ) {
        rootView.findViewById<TextView>(descriptionId)?.apply {
            text = if (isInvoice && invoiceNumber != null) "${description.orEmpty()} $invoiceNumber".trim() else description
            if (text.isNullOrBlank()) visibility = View.GONE
        }
        partnerTagIds.forEach { rootView.findViewById<View>(it)?.visibility = View.GONE }
        val tag = rootView.findViewById<TextView>(tagId)
        val tagOnly = rootView.findViewById<TextView>(tagOnlyId)
        tag?.visibility = View.GONE
        tagOnly?.visibility = View.GONE
        if (!includeCheque || chequeStatus == null) return
        val shown = (if (description.isNullOrBlank()) tagOnly else tag) ?: return
        val status = ChequeStatusUi.valueOf(chequeStatus.name)
        shown.text = status.title
        shown.setTextColor(status.color.toArgb())
        shown.visibility = View.VISIBLE
        if (isChequeEnabled && onChequeStatusClick != null) shown.setOnClickListener { onChequeStatusClick() }
        else shown.setOnClickListener(null)
    }

    /**
     * Whether an invoice line's price, the typed quantity (empty counts as one) times the typed
     * unit price, comes to at least ten in the book's currency, the least the record sheets take
     * for a unit price; below it, [onError] gets their message ("must be more than ten", in the
     * book's currency). Unreadable text reads as zero, as the fields above are read.
     */
    @JvmStatic
    fun checkMinimumAmount(amount: String, unitPrice: String, onError: (String) -> Unit): Boolean {
        val quantity = if (amount.isBlank()) BigDecimal.ONE else amount.plainNumber().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val price = unitPrice.plainNumber().toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (quantity.multiply(price) < BigDecimal.TEN) {
            onError("باید بیش از ده ${CurrencyHelp.bookCurrencySymbol} باشد")
            return false
        }
        return true
    }

    private fun EditText.plainNumber(): String = text.toString().plainNumber()

    private fun String.plainNumber(): String =
        replace(",", "").replacePersianDigitsWithEnglishDigits().trim()
}

fun Long.formatLong(): String = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(this)

fun BigDecimal.formatDecimal(): String = DecimalFormat("#,##0.###", DecimalFormatSymbols(Locale.US)).format(this)

fun Number.toAmountText(): String = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(this)
