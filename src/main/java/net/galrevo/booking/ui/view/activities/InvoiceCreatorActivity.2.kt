package net.galrevo.booking.ui.view.activities

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lanrivio.pdfcreator.activity.PDFCreatorActivity
import com.lanrivio.pdfcreator.views.addToRow
import com.lanrivio.pdfcreator.views.pdfTextView
import java.math.BigDecimal
import kotlin.math.abs
import net.galrevo.booking.R
import pdfdsl.textElement
import pdftable.HorizontalView
import pdftable.PdfTable
import pdfview.Element
import pdfview.ElementText
import pdfview.MutableClickablePDFHorizontalView
import pdfview.MutableVerticalView
import pdfview.TextSize

fun <T : Element> T.setBackColor(context: Context, @ColorRes id: Int): T {
    setBackgroundColor(ContextCompat.getColor(context, id))
    return this
}

fun <T : Element> T.setBackgroundDrawableExt(drawable: Drawable?): T {
    getView().background = drawable
    return this
}

fun <T : ElementText> T.setTColor(context: Context, @ColorRes id: Int): T {
    setTextColor(ContextCompat.getColor(context, id))
    return this
}

fun <T : Element> T.setLayoutDirectionRTL(): T {
    getView().layoutDirection = View.LAYOUT_DIRECTION_RTL
    return this
}

private fun ElementText.addTo(horizontalView: MutableClickablePDFHorizontalView) {
    horizontalView.addElement(this)
}

private fun ElementText.addTo(horizontalView: MutableVerticalView) {
    horizontalView.addElement(this)
}

/**
 * The view must be a LinearLayout, or the cast throws.
 */
fun <T : MutableClickablePDFHorizontalView> T.setWeightSum(weightSum: Float): T {
    (this.view as LinearLayout).weightSum = weightSum
    return this
}

fun <T : MutableVerticalView> T.setWeightSum(weightSum: Float): T {
    this.getLayout().weightSum = weightSum
    return this
}

fun <T : Element> T.setWidth(width: Int): T {
    // layoutParams must already be set on the view; reassigning them makes the view request a new
    // layout with the changed size.
    val layoutParams = getView().layoutParams
    layoutParams.width = width
    getView().layoutParams = layoutParams
    return this
}

fun <T : Element> T.setHeight(height: Int): T {
    val layoutParams = getView().layoutParams
    layoutParams.height = height
    getView().layoutParams = layoutParams
    return this
}

fun <T : Element> T.setWeight(weight: Float): T {
    // Only valid for a view inside a LinearLayout; other params types throw ClassCastException.
    val layoutParams = this.getView().layoutParams as LinearLayout.LayoutParams
    layoutParams.weight = weight
    this.getView().layoutParams = layoutParams
    return this
}

fun ElementText.setTextGravity(gravity: Int): ElementText {
    // Throws ClassCastException unless the element's view is a TextView.
    val view = (this.view as TextView)
    view.gravity = gravity
    return this
}

fun ElementText.setGravity(gravity: Int): ElementText {
    val view = (this.view as TextView)
    view.gravity = gravity
    return this
}

fun <T : Element> T.setBackgroundTintColor(applicationContext: Context, @ColorRes id: Int): T {
    // The view must already have a background; setTint changes the drawable itself.
    this.getView().background.setTint(ContextCompat.getColor(applicationContext, id))
    return this
}

fun <T : Element> T.setPad(left: Int, top: Int, right: Int, bottom: Int): T {
    this.getView().setPadding(left, top, right, bottom)
    return this
}

/**
 * The span starts at the original length, so the separating space is scaled to 0.6 along with the
 * text. For "120" and "kg", characters 3 to 6 (" kg") are drawn smaller.
 */
fun String.appendCustomText(text: String): SpannableString {
    val spannableString = SpannableStringBuilder()
        .append(this)
    val sizeSpan = RelativeSizeSpan(0.6f)
    val start = spannableString.length
    spannableString.append(" ${text}")
    spannableString.setSpan(
        sizeSpan,
        start,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString.toSpannableString()
}

/**
 * Same scaling as appendCustomText, with the Rial suffix fixed.
 */
fun String.appendScaledRial(): SpannableString {
    val spannableString = SpannableStringBuilder()
        .append(this)
    val sizeSpan = RelativeSizeSpan(0.6f)
    val start = spannableString.length
    spannableString.append(" ریال")
    spannableString.setSpan(
        sizeSpan,
        start,
        spannableString.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString.toSpannableString()
}

private fun HorizontalView.createHeaderRowFromList(
    application: Application,
    headerText: List<SpannableString>
): HorizontalView {
    // Every header cell has weight 1, so the columns share the row width equally, whatever the
    // text length.
    headerText.forEach {
        val cell = pdfTextView(application, TextSize.SIZE10)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setWeight(1f)
            .setTextGravity(Gravity.CENTER)
            .setGravity(Gravity.CENTER)
        cell.setTextColor(ContextCompat.getColor(application, R.color.primary_600))
        cell.setText(it)
        cell.setCustomFont(InvoiceCreatorActivity.boldTypeface)
        cell.addToRow(this)
    }
    return this
}

private fun HorizontalView.createInvoiceRowFromList(
    application: Application,
    index: Int,
    name: String,
    amount: BigDecimal,
    unitPrice: Long,
    totalPrice: Long,
    unit: String
): HorizontalView {
    // Cells are added in the order total price, unit price, amount, name, index. A header list
    // passed to createHeaderRowFromList must follow the same order for the columns to line up,
    // since both rows give every cell weight 1.
    pdfTextView(application, TextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        // abs() drops the sign, so a total of -5000 prints the same as 5000.
        setText(abs(totalPrice).convertIranianRial())
        setCustomFont(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    pdfTextView(application, TextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        setText(abs(unitPrice).convertIranianRial())
        setCustomFont(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    pdfTextView(application, TextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        // The unit is appended at 60% size after the amount, e.g. amount 3 with unit "kg" gives
        // the amount followed by " kg".
        setText(amount.convertPersian().appendCustomText(unit))
        setCustomFont(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    pdfTextView(application, TextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        setText(name)
        setCustomFont(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    pdfTextView(application, TextSize.SIZE10).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.CENTER)
        setGravity(Gravity.CENTER)
        setTextColor(ContextCompat.getColor(application, R.color.neutral_300))
        setText(index.toString())
        setCustomFont(InvoiceCreatorActivity.regularTypeface)
        addToRow(this@createInvoiceRowFromList)
    }
    return this
}

fun PDFCreatorActivity.verticalView(): MutableVerticalView = MutableVerticalView(applicationContext)

fun PDFCreatorActivity.createPDFTableView(
    headerText: List<String>, rowText: List<List<String>>
): PdfTable {
    // The first list in rowText becomes the table's initial row and the rest are added one by one,
    // so rowText must hold at least one list; an empty list throws IndexOutOfBoundsException.
    val conditionWidth = listOf(5, 40, 20, 25)
    val tableHeader = HorizontalView(applicationContext)
    headerText.forEach {
        val cell = textElement(this, TextSize.SIZE10)
            .setTColor(applicationContext, R.color.primary_500)
        cell.setCustomFont(InvoiceCreatorActivity.boldTypeface)
        cell.setText(it)
        tableHeader.addTableCell(cell)
    }
    val tableRow = HorizontalView(applicationContext)
    rowText[0].forEach {
        val cell = textElement(this, TextSize.SIZE10)
            .setTColor(applicationContext, R.color.neutral_700)
        cell.setCustomFont(InvoiceCreatorActivity.boldTypeface)
        cell.setText(it)
        tableRow.addTableCell(cell)
    }
    val pdpTableView =
        PdfTable(applicationContext, tableHeader, tableRow)
    // Five column weights that sum to 100, so each row is expected to have five cells.
    pdpTableView.setColumnWidth(20, 20, 20, 35, 5)
    // Runs rowText.size - 1 times because index 0 was already used for the row passed to the
    // constructor.
    repeat(rowText.size - 1) { c ->
        val pdpTableBody = HorizontalView(applicationContext)
        rowText[c + 1].forEach {
            val cell = textElement(this, TextSize.SIZE10)
                .setTColor(applicationContext, R.color.neutral_700)
            cell.setCustomFont(InvoiceCreatorActivity.boldTypeface)
            cell.setText(it)
            pdpTableBody.addTableCell(cell)
        }
        pdpTableView.addRow(pdpTableBody)
    }
    return pdpTableView
}
