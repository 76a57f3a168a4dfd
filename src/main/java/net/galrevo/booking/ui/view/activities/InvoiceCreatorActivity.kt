/*
 * Builds a sale or purchase invoice as a PDF from values passed in the launching Intent, and
 * decides what happens after the PDF is saved or shared. onCreate starts populateReport from the
 * PDFCreatorActivity base, and this class supplies the overrides bodyViews, createReportHeader and
 * createPageFooter. The body is a header strip of seller, buyer and date, then a five-column item
 * table, filler rows, a total bar, and optional balance and card lines. The bodyViews block also
 * sets isOnboarding and relabels the buttons, so onPdfSaved and onPdfShared depend on it having
 * run. The top-level extensions below are chainable setters on PdfView wrappers that return the
 * receiver, so each view can be built in one expression.
 */
package net.galrevo.booking.ui.view.activities

import unnamed.formatDate
import unnamed.parseIsoDateTime
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.scale
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrivio.pdfcreator.activity.PDFCreatorActivity
import files.openPdf
import files.sharePdf
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.change98to0
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorRes
import java.math.BigDecimal
import kotlin.math.abs
import pdf.PdfBody
import pdf.PdfHeader
import pdf.PdfPage
import pdf.PdfRow
import pdf.PdfTable
import pdfview.PdfColumnLayout
import pdfview.PdfDivider
import pdfview.PdfImage
import pdfview.PdfRowLayout
import pdfview.PdfText
import pdfview.PdfTextSize
import pdfview.PdfView
import unnamed.formatDecimal
import unnamed.formatLong

class InvoiceCreatorActivity : PDFCreatorActivity() {

    private val tag = "InvoiceCreatorActivity"

    companion object {
        /**
         * The four typefaces are created once, when the class is initialized, from font files in
         * the app assets. App.appContext() must already return a context by then, or the !!
         * throws. The row builders below reach these typefaces through InvoiceCreatorActivity.
         */
        val boldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-Bold.ttf")
        val regularTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-Regular.ttf")
        val demiBoldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-DemiBold.ttf")
        val extraBoldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-ExtraBold.ttf")
    }

    /**
     * Set only inside bodyViews; onPdfSaved and onPdfShared read it, so until the body has been
     * built they take the non-onboarding branch.
     */
    private var isOnboarding: Boolean = false

    /**
     * Because this is a getter, each read of bodyViews starts a new async block in lifecycleScope,
     * reads the Intent again and builds a fresh body tree. The block runs on the scope's main
     * dispatcher, which it needs because it changes the save and share buttons.
     */
    override val bodyViews: Deferred<PdfBody?>
        get() = lifecycleScope.async {
            intent.extras?.let { bundle ->
                for (key in bundle.keySet()) {
                    Objects.toString(bundle.get(key) ?: "NULL")
                }
            }

            val tvSellerName = intent.getStringExtra("sellerName")
            val etSellerPhone = intent.getStringExtra("sellerPhone")
            val tvBuyerName = intent.getStringExtra("buyerName")
            val etBuyerPhone = intent.getStringExtra("buyerPhone")
            val jsonLines = intent.getStringExtra("invoiceItems")

            // The invoiceItems extra must hold a JSON array of ProductWithRecord. Both the item
            // table and the grand total below read every element of the resulting list.
            val lines: ArrayList<ProductWithRecord> = Gson().fromJson(
                jsonLines,
                object : TypeToken<ArrayList<ProductWithRecord>>() {}.type
            )
            // newBalance defaults to 0 when the extra is missing, which selects the zero-balance
            // message further down.
            val newBalance = intent.getLongExtra("newBalance", 0L)
            val shouldContainBalance = intent.getBooleanExtra("shouldContainBalance", false)
            val cardNumber = intent.getStringExtra("cardNumber")
            val cartOwner = intent.getStringExtra("cardOwner")
            val customText = intent.getStringExtra("customText")

            // When the extra is missing, the invoice counts as a sale. The flag only picks the
            // closing message, and only when no customText was passed.
            val isSaleInvoice = intent.getBooleanExtra("isSaleInvoice", true)

            // --- Read the isOnboarding flag ---
            isOnboarding = intent.getBooleanExtra("isOnboarding", false)

            // --- Read the invoiceDate from the Intent ---
            val invoiceDateTimestamp = intent.getStringExtra("invoiceDate")

            // In onboarding the save button is relabelled as share and given the share icon, and
            // the share button becomes a plain continue button with no icon. onPdfSaved and
            // onPdfShared follow the same swap.
            if (isOnboarding) {
                val downloadBtn = saveButton
                val shareBtn = shareButton
                downloadBtn.text = getString(R.string.share)
                shareBtn.text = getString(R.string.continue_txt)
                shareBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                downloadBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_share___primary, 0, 0, 0)
            }

            val container = PdfBody()
            val headerLL = PdfRowLayout(applicationContext)
            headerLL.view.setPadding(20, 10, 20, 10)
            // The strip is laid out right to left, so its first child, the seller column, starts
            // at the right side, with buyer and date after it.
            headerLL.setLayoutDirectionRTL().setBackColor(applicationContext, R.color.neutral_50)
            // The weight sum of 8 is split 3 for the seller column, 3 for the buyer column and 2
            // for the date column. Each column uses width 0, so its share of the width comes from
            // its weight alone.
            headerLL.setWeightSum(8f)

            val sellerNameLL =
                PdfColumnLayout(applicationContext).setWidth(0).setBackColor(applicationContext, R.color.neutral_50).setWeight(3f)
            PdfText(applicationContext, PdfTextSize.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .setGravity(Gravity.CENTER)
                .setTextGravity(Gravity.CENTER)
                .also {
                    it.setText("فروشنده")
                    it.setTypeface(demiBoldTypeface)
                }
                .addTo(sellerNameLL)

            PdfText(applicationContext, PdfTextSize.SIZE14).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    // A missing sellerName shows as blank text instead of failing.
                    it.setText(tvSellerName.orEmpty())
                    it.setTypeface(boldTypeface)
                }
                .addTo(sellerNameLL)

            PdfText(applicationContext, PdfTextSize.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    // orEmpty runs before change98to0, so that extension always receives a
                    // non-null string.
                    it.setText(etSellerPhone.orEmpty().change98to0())
                    it.setTypeface(regularTypeface)
                }
                .addTo(sellerNameLL)

            headerLL.addChild(sellerNameLL)


            val ll2 = PdfColumnLayout(applicationContext).setBackColor(applicationContext, R.color.neutral_50).setWidth(0).setWeight(3f)

            PdfText(applicationContext, PdfTextSize.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    it.setText("خریدار")
                    it.setTypeface(demiBoldTypeface)
                }
                .addTo(ll2)

            PdfText(applicationContext, PdfTextSize.SIZE14)
                .also { it.setText(tvBuyerName.orEmpty()) }
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also { it.setTypeface(boldTypeface) }
                .addTo(ll2)

            PdfText(applicationContext, PdfTextSize.SIZE10)
                .also { it.setText(etBuyerPhone.orEmpty().change98to0()) }
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also { it.setTypeface(regularTypeface) }
                .addTo(ll2)

            headerLL.addChild(ll2)
            val ll3 = PdfColumnLayout(applicationContext).setBackColor(applicationContext, R.color.neutral_50).setWidth(0).setWeight(2f)

            PdfText(applicationContext, PdfTextSize.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .setGravity(Gravity.START)
                .setTextGravity(Gravity.START)
                .also {
                    // The invoiceDate extra is read as a string and passed through
                    // parseIsoDateTime and then formatDate before it is displayed.
                    it.setText(invoiceDateTimestamp.parseIsoDateTime().formatDate())
                    it.setTypeface(regularTypeface)
                }
                .addTo(ll3)

            headerLL.addChild(ll3)
            container.addChild(headerLL)

            // Column widths in table order are total, unit price, quantity, description and row
            // number, and they sum to 100. They must keep the same count and order as the header
            // list below and as the cells that createInvoiceRowFromList adds.
            val invoiceTableHeaderRow = listOf(20, 20, 20, 35, 5)
            // The two price headers end with the currency word at 0.6 scale, through core-ktx
            // scale, which wraps the appended text in a RelativeSizeSpan. The last header is a
            // single space, so the row-number column still gets a header cell.
            val row = listOf(
                SpannableString.valueOf(SpannableStringBuilder().append("جمع ").scale(0.6f) { append("ریال") }),
                SpannableString.valueOf(SpannableStringBuilder().append("مبلغ واحد ").scale(0.6f) { append("ریال") }),
                SpannableString.valueOf("مقدار"),
                SpannableString.valueOf("شرح"),
                SpannableString.valueOf(" "),
            )

            val header = PdfRow(applicationContext)
                .createHeaderRowFromList(application, row)

            val invoiceTable = PdfTable(applicationContext, header)
                .also { it.setColumnWidths(invoiceTableHeaderRow.toIntArray()) }

            lines.forEachIndexed { index, it ->
                Objects.toString(it)
                // The amount and unit price columns show absolute values, but the row total
                // keeps the sign. For example, unit price -5000 with amount 2 shows 2, 5000 and
                // -10000.
                val amount = it.amount.abs()
                // The row total is the exact BigDecimal product, truncated toward zero by toLong.
                // Amount 1.5 at unit price 333 gives 499.5, which shows as 499.
                val totalAmount =
                    it.amount.multiply(it.unitPrice.toBigDecimal()).toLong()
                val tableRow = PdfRow(applicationContext)
                    .createInvoiceRowFromList(
                        application,
                        index + 1,
                        it.product.product.name,
                        amount,
                        it.unitPrice,
                        totalAmount,
                        it.product.product.unit

                    )
                // A divider follows each item row, so the table also ends with a divider after the
                // last item.
                invoiceTable.addRow(tableRow)
                invoiceTable.addSeparatorRow(PdfDivider(applicationContext).setBackColor(applicationContext, R.color.neutral_50))
            }
            invoiceTable.setColumnWidths(invoiceTableHeaderRow.toIntArray())

            container.addChild(invoiceTable)

            // pad with empty rows when there are fewer than six lines
            val itemHeight = 20
            val rows = 6
            if (lines.size < rows) {
                // The range 0..(rows - lines.size) includes both ends. With 4 lines, i takes 0, 1
                // and 2, which adds three filler rows of height 20. With 6 or more lines the if
                // skips the loop entirely.
                for (i in 0..rows - lines.size) {
                    container.addChild(
                        PdfRowLayout(applicationContext)
                            .setHeight(itemHeight)
                            .setWidth(MATCH_PARENT)
                    )
                }
            }

            // The weight sum of 13 splits the bar into 4 for the total and 9 for the closing
            // message. Both use width 0, so the weights alone set their widths.
            val bottomTable =
                PdfRowLayout(applicationContext)
                    .setHeight(40)
                    .setMargin(0, 10, 0, 0)
                    .setWeightSum(13f)
                    .setWidth(MATCH_PARENT)

            // The grand total sums the exact products and truncates once, so it can differ from
            // the sum of the row totals. Two rows of 0.5 × 3 each show 1, but the total shows 3.
            // Signs are kept while summing, so 2 × 5000 plus 1 × -3000 gives 7000. reduce throws
            // on an empty list, so at least one line is required here.
            val totalAmount =
                lines.map { it.amount.multiply(it.unitPrice.toBigDecimal()) }.reduce { acc, bigDecimal -> acc.plus(bigDecimal) }.toLong()

            // The rounded drawable is set before setBackgroundTintColor, because that setter tints
            // view.background and needs it to be non-null.
            PdfText(applicationContext, PdfTextSize.SIZE16)
                .setWidth(0)
                .setWeight(4f)
                .setHeight(40)
                .setGravity(Gravity.CENTER)
                .also { it.view.setTextColor(ContextCompat.getColor(applicationContext, R.color.white)) }
                .setBackgroundDrawableExt(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.bg_rounded_corner_on_left
                    )
                )
                .setBackgroundTintColor(applicationContext, R.color.primary_500)
                .also {
                    // The sign is dropped for display: a total of -7000 shows as 7000, followed by
                    // the scaled currency suffix.
                    it.setText(Math.abs(totalAmount).formatLong().appendScaledRial())
                    it.setTypeface(boldTypeface)
                }
                .addTo(bottomTable)

            val invoiceSuccessfulText = if (isSaleInvoice) "از خرید شما متشکریم!" else "از خدمات شما متشکریم!"
            // customText, when passed, replaces whichever default message isSaleInvoice picked.
            // The neutral background color set in this chain is replaced when the rounded drawable
            // is assigned, and the later tint gives that drawable its color.
            PdfText(applicationContext, PdfTextSize.SIZE14)
                .setWidth(0)
                .also { it.setText(customText ?: invoiceSuccessfulText) }
                .setBackColor(applicationContext, R.color.neutral_50)
                .setWeight(9f)
                .setGravity(Gravity.CENTER)
                .also { it.view.setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_500)) }
                .setBackgroundDrawableExt(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.bg_rounded_corner_on_right
                    )
                )
                .setBackgroundTintColor(applicationContext, R.color.neutral_50)
                .also { it.setTypeface(boldTypeface) }
                .setHeight(40)
                .addTo(bottomTable)

            // The sign of newBalance picks one of three messages, and only the magnitude is
            // printed. So 2500 and -2500 show the same number inside different sentences.
            val markerText = when {
                newBalance > 0 -> "شما مبلغ ${Math.abs(newBalance).formatLong()} ریال طلبکار هستید"
                newBalance < 0 -> "مانده حساب شما مبلغ ${Math.abs(newBalance).formatLong()} ریال است"
                else -> "مانده حساب شما صفر است"
            }

            // tvMarker is always built, but it is only added to the body when shouldContainBalance
            // is true.
            val tvMarker = PdfText(applicationContext, PdfTextSize.SIZE12)
                .setWidth(WRAP_CONTENT)
                .setMargin(0, 6, 0, 0)
                .also {
                    it.setTypeface(regularTypeface)
                    it.setText(markerText)
                }
                .setGravity(Gravity.START)
                .setPad(2, 2, 2, 2)
                .setTextGravity(Gravity.END)
                .also { it.view.setTextColor(ContextCompat.getColor(applicationContext, R.color.neutral_800)) }

            // The card line is built only when both card number and owner are non-empty. Otherwise
            // tvCardInfoText is null and no card view is added.
            val tvCardInfoText = if (cardNumber.isNullOrEmpty() || cartOwner.isNullOrEmpty()) null
            else SpannableStringBuilder().append("شماره کارت جهت پرداخت: ")
                .also { builder ->
                    val start = builder.length
                    // start is taken before appending, so the bold span covers exactly the card
                    // number. INCLUSIVE_EXCLUSIVE keeps the span from spreading over the
                    // connecting text appended right after it.
                    builder.append(cardNumber)
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                .append(" به نام ")
                .also { builder ->
                    val start = builder.length
                    builder.append(cartOwner)
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.let { SpannableString.valueOf(it) }

            val tvCardInfo = if (tvCardInfoText != null) {
                PdfText(applicationContext, PdfTextSize.SIZE12)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMargin(0, 6, 0, 0)
                    .setBackgroundDrawableExt(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.layout_rounded_corner
                        )
                    )
                    .setBackgroundTintColor(applicationContext, R.color.neutral_50)
                    .also {
                        it.setTypeface(regularTypeface)
                        it.setText(tvCardInfoText)
                    }
                    .setPad(6, 2, 6, 2)
                    .setGravity(Gravity.START)
            } else {
                null
            }

            // The order of addChild calls is the order in the body: total bar, then balance line,
            // then card line.
            container.addChild(bottomTable)
            if (shouldContainBalance) {
                container.addChild(tvMarker)
            }
            if (tvCardInfo != null) {
                container.addChild(tvCardInfo)
            }
            // container is the value of the async block, so it is what awaiting bodyViews yields.
            container
        }

    /**
     * Each page footer is a black divider above a row holding the page number and a fixed remark.
     * position is zero-based here, so position 0 prints page 1.
     */
    override fun createPageFooter(position: Int): PdfPage {
        val container = PdfPage(applicationContext)
        val footerView =
            PdfDivider(applicationContext)
                .also { it.setColor(Color.BLACK) }
        container.addChild(footerView)

        val pageListRow = PdfRowLayout(applicationContext)
        // The weight sum of 6 gives the page number weight 1 and the remark weight 5, through the
        // LinearLayout params set on each.
        pageListRow.setWeightSum(6.0f)

        DevelopMentUtils.isDebug()

        // the logo view is prepared but not added to the footer row
        val logo = PdfImage(applicationContext)
        // The params are 105 by 16 pixels with zero weight, so in a weighted row the logo would
        // keep a fixed width.
        val imageViewParams = LinearLayout.LayoutParams(105, 16, 0f)
        logo.view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        logo.view.setImageResource(R.drawable.ic_markets)
        imageViewParams.setMargins(10, 10, 2, 10)
        logo.setLayoutParams(imageViewParams)

        val pageNumber = PdfText(applicationContext, PdfTextSize.SIZE10)
            .also {
                it.setText("صفحه %d".format(Locale.getDefault(), position + 1))
                it.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1.0f))
                it.view.gravity = Gravity.CENTER
            }

        val invoiceRemark =
            PdfText(applicationContext, PdfTextSize.SIZE10)
                .also { it.setText("این سند با نرم\u200cافزار دفتریار ایجاد شده. دفتریار را در گوگل، مایکت، بازار یا پلی جستجو کنید") }
                .setPad(5, 5, 5, 5)
                .also {
                    it.setTypeface(regularTypeface)
                    it.view.setTextColor(ContextCompat.getColor(applicationContext, R.color.neutral_400))
                }
                .setTextGravity(Gravity.START)
                .also {
                    it.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 5.0f))
                    it.view.gravity = Gravity.START
                }

        pageListRow.addChild(pageNumber)
        pageListRow.addChild(invoiceRemark)

        container.addChild(pageListRow)

        return container
    }

    /**
     * The report header is an empty PdfHeader; all header content is placed in the body instead.
     */
    override fun createReportHeader(): PdfHeader {
        return PdfHeader(applicationContext)
    }

    /**
     * Outside onboarding, saving calls ActivityUtils.trackInMetrix with the saved-event string and
     * opens the file when one is given; a null file is skipped with no message. In onboarding the
     * save button carries the share label, so saving shares instead.
     */
    override fun onPdfSaved(file: File?) {
        if (isOnboarding) {
            shareInvoice(file)
        } else {
            ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_invoice_saved))
            file?.let {
                openPdf(this, it.absolutePath)
            }
        }

    }

    /**
     * In onboarding the share button acts as the continue button. It returns RESULT_OK with action
     * "continue" to the caller and closes the activity without sharing.
     */
    override fun onPdfShared(file: File?) {
        if (isOnboarding) {
            // This is the "Continue" button
            val intent = Intent().apply {
                putExtra("action", "continue")
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            shareInvoice(file)
        }
    }

    /**
     * The share event is tracked even when file is null. The method then shares the PDF by its
     * path, or shows a short error toast when there is no file.
     */
    fun shareInvoice(file: File?) {
        ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_invoice_shared))
        if (file != null) {
            sharePdf(this, file.absolutePath)
        } else {
            Toast.makeText(this, "خطا در ایجاد فایل", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // populateReport runs after super.onCreate has set up the activity, on the main thread,
        // because it works on views.
        lifecycleScope.launch(Dispatchers.Main) {
            populateReport(this@InvoiceCreatorActivity)
        }
    }
}

/**
 * Resolves the color resource through the context and passes it to the wrapper's
 * setBackgroundColor, then returns the receiver for chaining.
 */
fun <T : PdfView<*>> T.setBackColor(context: Context, @ColorRes id: Int): T {
    setBackgroundColor(ContextCompat.getColor(context, id))
    return this
}

/**
 * A null drawable clears the background, after which setBackgroundTintColor would have nothing to
 * tint.
 */
fun <T : PdfView<*>> T.setBackgroundDrawableExt(drawable: Drawable?): T {
    view.background = drawable
    return this
}

/**
 * Sets the text color of the inner TextView from a color resource.
 */
fun <T : PdfText> T.setTColor(context: Context, @ColorRes id: Int): T {
    view.setTextColor(ContextCompat.getColor(context, id))
    return this
}

/**
 * Forces right-to-left layout on the wrapped view, whatever the device locale is.
 */
fun <T : PdfView<*>> T.setLayoutDirectionRTL(): T {
    view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    return this
}

/**
 * Adds the text as a child and returns Unit, so addTo can only end a builder chain.
 */
private fun PdfText.addTo(horizontalView: PdfRowLayout) {
    horizontalView.addChild(this)
}

private fun PdfText.addTo(horizontalView: PdfColumnLayout) {
    horizontalView.addChild(this)
}

private fun PdfText.addToRow(row: PdfRow) {
    row.addChild(this)
}

/**
 * The view of a row or column is a LinearLayout, whose children's weights are shared out of
 * [weightSum].
 */
fun <T : PdfView<LinearLayout>> T.setWeightSum(weightSum: Float): T {
    this.view.weightSum = weightSum
    return this
}

/**
 * The view's layout params, as a LinearLayout's child: a view that has none yet starts with
 * wrap-content params, and setting them again makes the view request a new layout with the
 * changed size.
 */
private fun PdfView<*>.linearParams(): LinearLayout.LayoutParams =
    (view.layoutParams as? LinearLayout.LayoutParams)
        ?: view.layoutParams?.let { LinearLayout.LayoutParams(it) }
        ?: LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

/**
 * Each size setter reads the current params through linearParams, changes one field and assigns
 * the params back. Earlier width, height, weight, margin and gravity settings are therefore kept.
 */
fun <T : PdfView<*>> T.setWidth(width: Int): T {
    val layoutParams = linearParams()
    layoutParams.width = width
    view.layoutParams = layoutParams
    return this
}

fun <T : PdfView<*>> T.setHeight(height: Int): T {
    val layoutParams = linearParams()
    layoutParams.height = height
    view.layoutParams = layoutParams
    return this
}

/**
 * Weight only has an effect inside a LinearLayout parent. With width 0, as used for the header and
 * bottom columns, the width comes entirely from the weight.
 */
fun <T : PdfView<*>> T.setWeight(weight: Float): T {
    val layoutParams = linearParams()
    layoutParams.weight = weight
    view.layoutParams = layoutParams
    return this
}

/**
 * Margins are in pixels, which is what setMargins takes, and they sit outside the view, unlike
 * setPad.
 */
fun <T : PdfView<*>> T.setMargin(left: Int, top: Int, right: Int, bottom: Int): T {
    val layoutParams = linearParams()
    layoutParams.setMargins(left, top, right, bottom)
    view.layoutParams = layoutParams
    return this
}

/**
 * Only the text alignment inside the view changes; the view's own position in its parent is set by
 * setGravity.
 */
fun PdfText.setTextGravity(gravity: Int): PdfText {
    view.gravity = gravity
    return this
}

/**
 * Sets both the layout gravity in the parent and the text gravity, so a setTextGravity call placed
 * before it is overwritten. The callers in this file pass the same value to both.
 */
fun PdfText.setGravity(gravity: Int): PdfText {
    val layoutParams = linearParams()
    layoutParams.gravity = gravity
    view.layoutParams = layoutParams
    view.gravity = gravity
    return this
}

/**
 * view.background must be non-null, so a background drawable has to be set first. The tint is
 * applied to that drawable object.
 */
fun <T : PdfView<*>> T.setBackgroundTintColor(applicationContext: Context, @ColorRes id: Int): T {
    view.background.setTint(ContextCompat.getColor(applicationContext, id))
    return this
}

/**
 * Padding is applied inside the view, in pixels, unlike setMargin.
 */
fun <T : PdfView<*>> T.setPad(left: Int, top: Int, right: Int, bottom: Int): T {
    view.setPadding(left, top, right, bottom)
    return this
}

/**
 * The suffix, with a space in front, is drawn at 60% size, and the span covers the space too. For
 * example, "2".appendCustomText("kg") gives "2 kg" with " kg" drawn smaller.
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
    return SpannableString.valueOf(spannableString)
}

/**
 * Works like appendCustomText but with a fixed currency word; it is used for the grand total.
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
    return SpannableString.valueOf(spannableString)
}

/**
 * Adds one bold, centered cell per header string, in list order, each with weight 1. The final
 * column widths come from PdfTable.setColumnWidths.
 */
private fun PdfRow.createHeaderRowFromList(
    application: Application,
    headerText: List<SpannableString>
): PdfRow {
    headerText.forEach {
        val cell = PdfText(application, PdfTextSize.SIZE10)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setWeight(1f)
            .setTextGravity(Gravity.CENTER)
            .setGravity(Gravity.CENTER)
        cell.view.setTextColor(ContextCompat.getColor(application, R.color.primary_600))
        cell.setText(it)
        cell.setTypeface(InvoiceCreatorActivity.boldTypeface)
        cell.addToRow(this)
    }
    return this
}

/**
 * Adds five cells in the same order as the invoice header: total, unit price, quantity with unit,
 * name, and row number. Prices are shown without their sign, and the quantity arrives already made
 * absolute by the caller.
 */
private fun PdfRow.createInvoiceRowFromList(
    application: Application,
    index: Int,
    name: String,
    amount: BigDecimal,
    unitPrice: Long,
    totalPrice: Long,
    unit: String
): PdfRow {
    PdfText(application, PdfTextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        view.setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        setText(abs(totalPrice).formatLong())
        setTypeface(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    PdfText(application, PdfTextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        view.setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        setText(abs(unitPrice).formatLong())
        setTypeface(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    PdfText(application, PdfTextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        view.setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        // The unit name follows the formatted quantity at 0.6 size, through appendCustomText.
        setText(amount.formatDecimal().appendCustomText(unit))
        setTypeface(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    PdfText(application, PdfTextSize.SIZE12).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        view.setTextColor(ContextCompat.getColor(application, R.color.neutral_700))
        setText(name)
        setTypeface(InvoiceCreatorActivity.boldTypeface)
        addToRow(this@createInvoiceRowFromList)
    }

    PdfText(application, PdfTextSize.SIZE10).apply {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWeight(1f)
        setTextGravity(Gravity.CENTER)
        setGravity(Gravity.CENTER)
        view.setTextColor(ContextCompat.getColor(application, R.color.neutral_300))
        // index is the 1-based row number passed in by the caller.
        setText(index.toString())
        setTypeface(InvoiceCreatorActivity.regularTypeface)
        addToRow(this@createInvoiceRowFromList)
    }
    return this
}

/**
 * Returns a new column layout bound to the activity's application context.
 */
fun PDFCreatorActivity.verticalView(): PdfColumnLayout = PdfColumnLayout(applicationContext)

/**
 * The header row comes from headerText, and rowText[0] becomes the first body row, passed to the
 * PdfTable constructor. Rows from index 1 on are added with addRow. rowText must have at least one
 * element, or rowText[0] throws.
 */
fun PDFCreatorActivity.createPDFTableView(
    headerText: List<String>, rowText: List<List<String>>
): PdfTable {
    val conditionWidth = listOf(5, 40, 20, 25)
    val tableHeader = PdfRow(applicationContext)
    headerText.forEach {
        val cell = PdfText(applicationContext, PdfTextSize.SIZE10)
            .setTColor(applicationContext, R.color.primary_500)
        cell.setTypeface(InvoiceCreatorActivity.boldTypeface)
        cell.setText(it)
        tableHeader.addChild(cell)
    }
    val tableRow = PdfRow(applicationContext)
    rowText[0].forEach {
        val cell = PdfText(applicationContext, PdfTextSize.SIZE10)
            .setTColor(applicationContext, R.color.neutral_700)
        cell.setTypeface(InvoiceCreatorActivity.boldTypeface)
        cell.setText(it)
        tableRow.addChild(cell)
    }
    val pdpTableView =
        PdfTable(applicationContext, tableHeader, tableRow)
    // The widths are fixed at five columns, the same as the invoice table, whatever the length of
    // headerText.
    pdpTableView.setColumnWidths(intArrayOf(20, 20, 20, 35, 5))
    // repeat runs size - 1 times, and c + 1 skips the row already given to the constructor. With
    // three lists, rows 1 and 2 are added.
    repeat(rowText.size - 1) { c ->
        val pdpTableBody = PdfRow(applicationContext)
        rowText[c + 1].forEach {
            val cell = PdfText(applicationContext, PdfTextSize.SIZE10)
                .setTColor(applicationContext, R.color.neutral_700)
            cell.setTypeface(InvoiceCreatorActivity.boldTypeface)
            cell.setText(it)
            pdpTableBody.addChild(cell)
        }
        pdpTableView.addRow(pdpTableBody)
    }
    return pdpTableView
}
