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
import callbacks.BackPressedCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrivio.pdfcreator.activity.PDFCreatorActivity
import com.lanrivio.pdfcreator.views.addToTable
import com.lanrivio.pdfcreator.views.headerRow
import com.lanrivio.pdfcreator.views.horizontalView
import com.lanrivio.pdfcreator.views.pdfTableViewWithHeaderRow
import com.lanrivio.pdfcreator.views.pdfTextView
import com.lanrivio.pdfcreator.views.setColumnWidthExt
import com.lanrivio.pdfcreator.views.setMarg
import com.lanrivio.pdfcreator.views.setMargin
import com.lanrivio.pdfcreator.views.tableRow
import files.savePdf
import files.sharePdf
import hivatec.ir.hivatectools.views.HivaButton
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.InvoiceLine
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.change98to0
import pdfviews.createPdfTextView
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorRes
import com.lanrivio.pdfcreator.views.addToRow
import java.math.BigDecimal
import kotlin.math.abs
import pdfdsl.textElement
import pdftable.HorizontalView
import pdftable.PdfTable
import pdfview.Element
import pdfview.ElementText
import pdfview.MutableClickablePDFHorizontalView
import pdfview.MutableVerticalView
import pdfview.TextSize

class InvoiceCreatorActivity : PDFCreatorActivity() {

    private val tag = "InvoiceCreatorActivity"

    companion object {
        /**
         * Loaded once per process when the class is first used, so App.appContext() must already
         * be non-null by then or class initialization throws.
         */
        val boldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-Bold.ttf")
        val regularTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-Regular.ttf")
        val demiBoldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-DemiBold.ttf")
        val extraBoldTypeface: Typeface = Typeface.createFromAsset(App.appContext()!!.assets, "fonts/Dana-FaNum-ExtraBold.ttf")
    }

    /**
     * Set only inside getBodyViews; l and m read it, so until the body has been built they take
     * the non-onboarding branch.
     */
    private var isOnboarding: Boolean = false

    override fun getBodyViews(): Deferred<k3.a_2> {
        return lifecycleScope.async {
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

            // "invoiceItems" must be present and must parse to at least one line. Gson yields null
            // for a missing extra, which the non-null declaration rejects, and the reduce for the
            // grand total throws on an empty list.
            val lines: ArrayList<InvoiceLine> = Gson().fromJson(
                jsonLines,
                object : TypeToken<ArrayList<InvoiceLine>>() {}.type
            )
            val newBalance = intent.getLongExtra("newBalance", 0L)
            val shouldContainBalance = intent.getBooleanExtra("shouldContainBalance", false)
            val cardNumber = intent.getStringExtra("cardNumber")
            val cartOwner = intent.getStringExtra("cardOwner")
            val customText = intent.getStringExtra("customText")

            val isSaleInvoice = intent.getBooleanExtra("isSaleInvoice", true)

            // --- Read the isOnboarding flag ---
            isOnboarding = intent.getBooleanExtra("isOnboarding", false)

            // --- Read the invoiceDate from the Intent ---
            val invoiceDateTimestamp = intent.getStringExtra("invoiceDate")

            // In onboarding mode the download button is relabelled as share and the share button
            // as continue. lifecycleScope runs this block on the main thread, so touching views
            // here is allowed.
            if (isOnboarding) {
                val downloadBtn = findViewById<HivaButton>(net.galrevo.booking.pdfcreator.R.id.btn_download_pdf)
                val shareBtn = findViewById<HivaButton>(R.id.btn_share)
                downloadBtn.textView.text = getString(R.string.share)
                shareBtn.textView.text = getString(R.string.continue_txt)
                shareBtn.setIconVisibility(View.GONE)
                downloadBtn.setIcon(R.drawable.ic_share___primary)
            }

            val container = k3.a_2()
            val headerLL = l3.b_2(applicationContext)
            headerLL.l.setPadding(20, 10, 20, 10)
            headerLL.setLayoutDirectionRTL().setBackColor(applicationContext, R.color.neutral_50)
            // Three columns share the header: seller 3 + buyer 3 + date 2 = 8.
            headerLL.setWeightSum(8f)

            val sellerNameLL =
                l3.g_2(applicationContext).setWidth(0).setBackColor(applicationContext, R.color.neutral_50).setWeight(3f)
            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .setGravity(Gravity.CENTER)
                .setTextGravity(Gravity.CENTER)
                .also {
                    it.g("فروشنده")
                    it.i(demiBoldTypeface)
                }
                .addTo(sellerNameLL)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE14).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    it.g(tvSellerName)
                    it.i(boldTypeface)
                }
                .addTo(sellerNameLL)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    // orEmpty turns a missing phone extra into an empty string before the prefix
                    // conversion.
                    it.g(etSellerPhone.orEmpty().change98to0())
                    it.i(regularTypeface)
                }
                .addTo(sellerNameLL)

            headerLL.e(sellerNameLL)


            val ll2 = l3.g_2(applicationContext).setBackColor(applicationContext, R.color.neutral_50).setWidth(0).setWeight(3f)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also {
                    it.g("خریدار")
                    it.i(demiBoldTypeface)
                }
                .addTo(ll2)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE14)
                .also { it.g(tvBuyerName) }
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also { it.i(boldTypeface) }
                .addTo(ll2)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE10)
                .also { it.g(etBuyerPhone.orEmpty().change98to0()) }
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .also { it.i(regularTypeface) }
                .addTo(ll2)

            headerLL.e(ll2)
            val ll3 = l3.g_2(applicationContext).setBackColor(applicationContext, R.color.neutral_50).setWidth(0).setWeight(2f)

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE10).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWeight(1f)
                .setGravity(Gravity.START)
                .setTextGravity(Gravity.START)
                .also {
                    it.g(invoiceDateTimestamp.parseIsoDateTime().formatDate())
                    it.i(regularTypeface)
                }
                .addTo(ll3)

            headerLL.e(ll3)
            container.a(headerLL)

            // These are the widths of the total, unit price, quantity, description and row-number
            // columns, and they sum to 100. The same list sizes the header, every item row and the
            // table, so all of them stay aligned.
            val invoiceTableHeaderRow = listOf(20, 20, 20, 35, 5)
            val row = listOf(
                SpannableString.valueOf(SpannableStringBuilder().append("جمع ").scale(0.6f) { append("ریال") }),
                SpannableString.valueOf(SpannableStringBuilder().append("مبلغ واحد ").scale(0.6f) { append("ریال") }),
                SpannableString.valueOf("مقدار"),
                SpannableString.valueOf("شرح"),
                SpannableString.valueOf(" "),
            )

            val header = headerRow(this@InvoiceCreatorActivity)
                .setColumnWidthExt(*invoiceTableHeaderRow.toIntArray())
                .createHeaderRowFromList(application, row)

            val invoiceTable = pdfTableViewWithHeaderRow(this@InvoiceCreatorActivity, header)
                .also { it.f(*invoiceTableHeaderRow.toIntArray()) }

            lines.forEachIndexed { index, it ->
                Objects.toString(it)
                // The unit column always shows the absolute price, but the row total keeps the
                // sign. For example, price -5000 with quantity 2 shows 5000 and -10000.
                val amount = it.price.abs()
                val totalAmount =
                    it.price.multiply(it.quantity.toBigDecimal()).toLong()
                val tableRow = tableRow(this@InvoiceCreatorActivity).setColumnWidthExt(
                    *invoiceTableHeaderRow.toIntArray()
                )
                    .createInvoiceRowFromList(
                        application,
                        index + 1,
                        it.product.name,
                        amount,
                        it.quantity,
                        totalAmount,
                        it.product.unit

                    )
                tableRow.addToTable(invoiceTable)
                // A separator view follows every item row, including the last one.
                invoiceTable.a(l3.c_2(applicationContext).setBackColor(applicationContext, R.color.neutral_50))
            }
            // Widths are applied again after every row has been added, with the same list used for
            // the header.
            invoiceTable.f(*invoiceTableHeaderRow.toIntArray())

            container.a(invoiceTable)

            // pad with empty rows when there are fewer than six lines
            val itemHeight = 20
            val rows = 6
            if (lines.size < rows) {
                // The range is inclusive, so rows - lines.size + 1 spacers are added. Two lines
                // give 5 spacers of height 20.
                for (i in 0..rows - lines.size) {
                    container.a(
                        horizontalView(this@InvoiceCreatorActivity)
                            .setHeight(itemHeight)
                            .setWidth(MATCH_PARENT)
                    )
                }
            }

            // Weight sum 13 is split as total box 4 + message box 9.
            val bottomTable =
                horizontalView(this@InvoiceCreatorActivity)
                    .setHeight(40)
                    .setMarg(0, 10, 0, 0)
                    .setWeightSum(13f)
                    .setWidth(MATCH_PARENT)

            val totalAmount =
                lines.map { it.price.multiply(it.quantity.toBigDecimal()) }.reduce { acc, bigDecimal -> acc.plus(bigDecimal) }.toLong()

            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE16)
                .setWidth(0)
                .setWeight(4f)
                .setHeight(40)
                .setGravity(Gravity.CENTER)
                .also { it.h(ContextCompat.getColor(applicationContext, R.color.white)) }
                .setBackgroundDrawableExt(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.bg_rounded_corner_on_left
                    )
                )
                .setBackgroundTintColor(applicationContext, R.color.primary_500)
                .also {
                    it.f(com.bumptech.glide.d_2.g(Math.abs(totalAmount)).appendScaledRial())
                    it.i(boldTypeface)
                }
                .addTo(bottomTable)

            // A non-null customText replaces the default thank-you line. Which default is used
            // depends on isSaleInvoice, which is true when the extra is absent.
            val invoiceSuccessfulText = if (isSaleInvoice) "از خرید شما متشکریم!" else "از خدمات شما متشکریم!"
            createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE14)
                .setWidth(0)
                .also { it.g(customText ?: invoiceSuccessfulText) }
                .setBackColor(applicationContext, R.color.neutral_50)
                .setWeight(9f)
                .setGravity(Gravity.CENTER)
                .also { it.h(ContextCompat.getColor(applicationContext, R.color.primary_500)) }
                .setBackgroundDrawableExt(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.bg_rounded_corner_on_right
                    )
                )
                .setBackgroundTintColor(applicationContext, R.color.neutral_50)
                .also { it.i(boldTypeface) }
                .setHeight(40)
                .addTo(bottomTable)

            // The balance sign chooses the wording and the amount is printed as an absolute value.
            // A missing "newBalance" extra defaults to 0, which selects the zero-balance text.
            val markerText = when {
                newBalance > 0 -> "شما مبلغ ${com.bumptech.glide.d_2.g(Math.abs(newBalance))} ریال طلبکار هستید"
                newBalance < 0 -> "مانده حساب شما مبلغ ${com.bumptech.glide.d_2.g(Math.abs(newBalance))} ریال است"
                else -> "مانده حساب شما صفر است"
            }

            // Always built, but added to the page only when shouldContainBalance is true.
            val tvMarker = createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE12)
                .setWidth(WRAP_CONTENT)
                .setMargin(0, 6, 0, 0)
                .also {
                    it.i(regularTypeface)
                    it.g(markerText)
                }
                .setGravity(Gravity.START)
                .setPad(2, 2, 2, 2)
                .setTextGravity(Gravity.END)
                .also { it.h(ContextCompat.getColor(applicationContext, R.color.neutral_800)) }

            // The card line appears only when both the card number and the owner are non-empty.
            // Each start offset is taken before its append, so the bold span covers just the
            // appended value.
            val tvCardInfoText = if (cardNumber.isNullOrEmpty() || cartOwner.isNullOrEmpty()) null
            else SpannableStringBuilder().append("شماره کارت جهت پرداخت: ")
                .also { builder ->
                    val start = builder.length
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
                createPdfTextView(this@InvoiceCreatorActivity, l3.e_2.SIZE12)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMargin(0, 6, 0, 0)
                    .setBackgroundDrawableExt(
                        ContextCompat.getDrawable(
                            applicationContext,
                            net.galrevo.booking.pdfcreator.R.drawable.layout_rounded_corner
                        )
                    )
                    .setBackgroundTintColor(applicationContext, R.color.neutral_50)
                    .also {
                        it.i(regularTypeface)
                        it.f(tvCardInfoText)
                    }
                    .setPad(6, 2, 6, 2)
                    .setGravity(Gravity.START)
            } else {
                null
            }

            container.a(bottomTable)
            // The order of additions sets the vertical layout: bottom bar, then the balance line,
            // then the card line.
            if (shouldContainBalance) {
                container.a(tvMarker)
            }
            if (tvCardInfo != null) {
                container.a(tvCardInfo)
            }
            container
        }
    }

    /**
     * position is zero-based, so the first page is labelled 1.
     */
    override fun h(position: Int): k3.b_2 {
        val container = k3.b_2(applicationContext)
        val footerView =
            l3.c_2(applicationContext)
                .also { it.e(Color.BLACK) }
        container.g(footerView)

        val pageListRow = l3.b_2(applicationContext)
        // The page number takes weight 1 and the remark takes weight 5, which adds up to 6.
        pageListRow.setWeightSum(6.0f)

        DevelopMentUtils.isDebug()

        // the logo view is prepared but not added to the footer row
        val logo = l3.a_2(applicationContext)
        val imageViewParams = LinearLayout.LayoutParams(105, 16, 0f)
        (logo.l as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
        (logo.l as ImageView).setImageResource(R.drawable.ic_markets)
        imageViewParams.setMargins(10, 10, 2, 10)
        logo.e(imageViewParams)

        val pageNumber = pdfTextView(this, l3.e_2.SIZE10)
            .also {
                // Formatting with the device locale lets the digits follow that locale's numerals.
                it.g("صفحه %d".format(Locale.getDefault(), position + 1))
                it.e(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1.0f))
                (it.l as TextView).gravity = Gravity.CENTER
            }

        val invoiceRemark =
            pdfTextView(this, l3.e_2.SIZE10)
                .also { it.g("این سند با نرم\u200cافزار دفتریار ایجاد شده. دفتریار را در گوگل، مایکت، بازار یا پلی جستجو کنید") }
                .setPad(5, 5, 5, 5)
                .also {
                    it.i(regularTypeface)
                    it.h(ContextCompat.getColor(applicationContext, R.color.neutral_400))
                }
                .setTextGravity(Gravity.START)
                .also {
                    it.e(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 5.0f))
                    (it.l as TextView).gravity = Gravity.START
                }

        pageListRow.e(pageNumber)
        pageListRow.e(invoiceRemark)

        container.g(pageListRow)

        return container
    }

    override fun i(): k3.c_2 {
        return k3.c_2(applicationContext)
    }

    /**
     * In onboarding mode the file is shared instead of saved, and the save event is not tracked.
     * Otherwise a null file is skipped without any message.
     */
    override fun l(file: File?) {
        if (isOnboarding) {
            shareInvoice(file)
        } else {
            ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_invoice_saved))
            file?.let {
                savePdf(this, it.absolutePath)
            }
        }

    }

    /**
     * In onboarding mode the file is ignored. The caller receives RESULT_OK with action "continue"
     * and the activity finishes.
     */
    override fun m(file: File?) {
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

    fun shareInvoice(file: File?) {
        // The share event is tracked before the null check, so it is recorded even when only the
        // error toast is shown.
        ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_invoice_shared))
        if (file != null) {
            sharePdf(this, file.absolutePath)
        } else {
            Toast.makeText(this, "خطا در ایجاد فایل", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // initializeViews runs after super.onCreate has set up the activity, on the main thread,
        // because it works on views.
        lifecycleScope.launch(Dispatchers.Main) {
            initializeViews(this@InvoiceCreatorActivity)
        }
        onBackPressedDispatcher.addCallback(
            BackPressedCallback(
                this,
                5
            )
        )
    }
}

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
