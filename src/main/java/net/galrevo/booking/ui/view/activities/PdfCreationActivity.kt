/*
 * Builds a PDF report of one account's transactions. onCreate decodes a JSON ReportInfo from the
 * intent and starts populateReport on the main thread, while the overridden bodyViews,
 * createReportHeader and createPageFooter supply the report's body, header and per-page footer.
 * bodyViews loads bill entities on the IO dispatcher, then assembles a summary block of paired
 * cells followed by a six-column table with a running balance per row. bodyViews and
 * createReportHeader both read the lateinit reportInfo, so it has to be set in onCreate first.
 * onPdfSaved and onPdfShared get the written file, record an event through ActivityUtils, and open
 * or share the file.
 */
package net.galrevo.booking.ui.view.activities

import com.google.gson.Gson
import unnamed.formatDate
import unnamed.parseIsoDateTime
import unnamed.isNoteEntry
import unnamed.toBillModel
import android.text.SpannableString
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.R
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.margin
import pdf.PdfBody
import pdf.PdfHeader
import pdf.PdfPage
import pdf.PdfRow
import pdf.PdfTable
import pdfview.PdfDivider
import pdfview.PdfImage
import pdfview.PdfRowLayout
import pdfview.PdfText
import pdfview.PdfTextSize
import pdfview.PdfTextSize.SIZE10
import pdfview.PdfTextSize.SIZE12
import pdfview.PdfTextSize.SIZE16
import files.openPdf
import files.sharePdf
import report.ReportInfo

@AndroidEntryPoint
class PdfCreationActivity : Hilt_PdfCreationActivity() {
    /**
     * Supplied by Hilt field injection, which happens during the generated base class's onCreate.
     */
    @Inject
    lateinit var billInvNoteRepository: BillInvNoteRepository
    /**
     * Holds the file most recently passed to onPdfShared.
     */
    var reportFile: File? = null
    /**
     * Set to true while building the summary when the final balance text is negative or exactly
     * "0". It gates the card-number line. Nothing in this class resets it to false, so once a
     * build sets it, later builds keep the card-number line.
     */
    var hasZeroBalance: Boolean = false
    /**
     * Filled only from the "reportInfo" intent extra in onCreate. If the extra is absent, any read
     * of it throws UninitializedPropertyAccessException.
     */
    lateinit var reportInfo: ReportInfo
    /**
     * This is a getter, so each read starts a new coroutine in lifecycleScope and loads the bills
     * again. The outer async runs on lifecycleScope's main dispatcher, so views are built there
     * and only loading moves to IO.
     */
    override val bodyViews: Deferred<PdfBody?>
        get() = lifecycleScope.async {
            if (DevelopMentUtils.isDebug()) {
            }
            val pdfBody = PdfBody()

            // Copies the property into a local once, so the whole build uses that one instance.
            val reportInfo = reportInfo

            // The inner async on Dispatchers.IO is awaited at once, which moves loadBills off the
            // main thread and suspends the builder until the list is ready.
            val result: List<BillEntity> = lifecycleScope.async(Dispatchers.IO) {
                loadBills(
                    applicationContext,
                    reportInfo.bookId,
                    reportInfo.accountId,
                    reportInfo.userId
                )
            }.await()

            val mutableResult = result.toMutableList()

            // Full-width centred title showing the report's fromDate and toDate. The 5-pixel top
            // and bottom margins separate it from the summary rows.
            val headingInfo = createTextView(SIZE16).apply {
                view.gravity = Gravity.CENTER
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,5,0,5)
                setLayoutParams(params)
                setText(
                    "تراکنش های طرف حساب " + "( ${reportInfo.fromDate} - ${reportInfo.toDate})")
            }
            pdfBody.addChild(headingInfo)

            // The left half of the first summary row. Weight 1f pairs it with the account cell, so
            // the two cells share the row width.
            val date = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                // Only the date value is bolded. The label before it stays regular.
                val dateInfo = SpannableStringBuilder().append("تاریخ ساخت گزارش: ")
                dateInfo.bold {
                    append(reportInfo.createdDate)
                }
                setText(SpannableString.valueOf(dateInfo))

                setLayoutParams(params)
            }

            val account = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                val accountName = SpannableStringBuilder().append("طرف‌حساب: ")
                accountName.bold {
                    append(reportInfo.accountName)
                }
                setText(SpannableString.valueOf(accountName))
                setLayoutParams(params)
            }

            // Each summary row is a PdfRowLayout with two weighted cells. The RTL direction is set
            // on the row's layout params.
            val firstLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                setLayoutParams(params)
                addChild(date)
                addChild(account)
            }
            pdfBody.addChild(firstLine)

            val initialBalance = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                // initialBalance is converted with toLong(), so it must hold a whole number.
                // toBookCurrencyDelimited then adds grouping, with a space before currencySymbol.
                val initialBalance = reportInfo.initialBalance.toLong()
                val start = SpannableStringBuilder().append("مانده ابتدا (${reportInfo.fromDate}):")
                start.bold {
                    append(CurrencyHelp.toBookCurrencyDelimited(initialBalance) + " " + currencySymbol)
                }
                setText(SpannableString.valueOf(start))

                setLayoutParams(params)
            }

            // This cell shows only the closing-balance label. The amount itself sits in
            // finalBalanceForCount on the next row, under the same primary_50 background and 10f
            // left margin.
            val finalBalance = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                setText("مانده نهایی (${reportInfo.toDate}):")

                setLayoutParams(params)

                // margin is a project extension on the view. Its four values appear to be in left,
                // top, right, bottom order.
                view.margin(10f, 0f, 0f, 0f)

                setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_50
                    )
                )
            }

            val secondLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                setLayoutParams(params)
                addChild(initialBalance)
                addChild(finalBalance)
            }
            pdfBody.addChild(secondLine)

            val countOfBills = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                val countInfo = SpannableStringBuilder().append("تعداد تراکنش‌ها: ")
                // Counts only entries whose type is "bill" in the full loaded list, before the
                // showAllTypes filter. Invoices and other types are therefore never included in
                // this number.
                val count = result.filter { it.type == "bill" }.size
                countInfo.bold {
                    append(count.toString())
                }
                countInfo.append(" تراکنش")
                setText(SpannableString.valueOf(countInfo))
                setLayoutParams(params)
            }

            val finalBalanceForCount = createTextView(SIZE12).apply {
                view.gravity = Gravity.CENTER
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                // finalBalance is text here. toLong() throws NumberFormatException unless it is a
                // plain integer such as "-250000" or "0".
                val finalBalance = reportInfo.finalBalance.toLong()
                val fb = SpannableStringBuilder()
                fb.bold {
                    append(CurrencyHelp.toBookCurrencyDelimited(finalBalance) + " " + currencySymbol)
                }
                setText(SpannableString.valueOf(fb))
                setLayoutParams(params)
                view.margin(10f, 0f, 0f, 0f)
                setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_50
                    )
                )
            }

            val thirdLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                setLayoutParams(params)
                addChild(countOfBills)
                addChild(finalBalanceForCount)
            }
            pdfBody.addChild(thirdLine)

            // Credit total in green_600. Unlike the balance cells, currencySymbol is appended with
            // no space, inside the same colour span.
            val creditWrapper = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                val creditorTotal = reportInfo.creditorTotal.toLong()
                val ct = SpannableStringBuilder().append("مجموع بستانکاری: ")
                ct.color(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.green_600
                    )
                ) {
                    bold {
                        append(CurrencyHelp.toBookCurrencyDelimited(creditorTotal))
                    }
                    append(currencySymbol)
                }
                setText(SpannableString.valueOf(ct))
                setLayoutParams(params)
            }

            val allBills = createTextView(SIZE12).apply {
                view.gravity = Gravity.CENTER
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                val allText = StringBuilder()

                // The case is picked from the text of finalBalance. For example, "-250000"
                // contains "-", so the account is shown as debtor; "0" matches exactly and uses
                // the zero-balance string resource; "1200" falls to the creditor text. Only the
                // first two cases set hasZeroBalance.
                if (reportInfo.finalBalance.contains("-")) {
                    hasZeroBalance = true
                    allText.append("(${reportInfo.accountName} بدهکار است)")
                } else if (reportInfo.finalBalance == "0") {
                    hasZeroBalance = true
                    allText.append(applicationContext.getString(R.string.total_balance_in_toolbar_zero_balance))
                } else {
                    allText.append("(${reportInfo.accountName} بستانکار است)")
                }

                setText(allText.toString())
                setLayoutParams(params)

                view.margin(10f, 0f, 0f, 0f)

                setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_50
                    )
                )
            }

            val fourthLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                setLayoutParams(params)
                addChild(creditWrapper)
                addChild(allBills)
            }
            pdfBody.addChild(fourthLine)

            // Debit total, built like creditWrapper but coloured red_600.
            val debtorWrapper = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                val debtorTotal = reportInfo.debtorTotal.toLong()
                val ct = SpannableStringBuilder().append("مجموع بدهکاری: ")
                ct.color(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.red_600
                    )
                ) {
                    bold {
                        append(CurrencyHelp.toBookCurrencyDelimited(debtorTotal))
                    }
                    append(currencySymbol)
                }
                setText(SpannableString.valueOf(ct))

                setLayoutParams(params)


            }

            // A blank weighted cell, so the debit total takes half the row like the cells in the
            // rows above.
            val space = createTextView(SIZE12).apply {
                view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                setText("  ")
                setLayoutParams(params)
            }

            val fifthLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
                setLayoutParams(params)
                addChild(debtorWrapper)
                addChild(space)
            }
            pdfBody.addChild(fifthLine)

            // Built every time, but added to pdfBody only when the card-number line below is
            // created.
            val sixthLine = PdfRowLayout(applicationContext).apply {
                val params =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setLayoutParams(params)
                view.gravity = Gravity.CENTER
            }
            // The card-number line appears only when hasZeroBalance is true and cardNumber is
            // non-null. Inside let, it is the card number, and holderName is appended in bold
            // after it.
            if (hasZeroBalance) {
                reportInfo.cardNumber?.let {
                    val desc = createTextView(SIZE12).apply {
                        view.gravity = Gravity.CENTER
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        val message = SpannableStringBuilder().append("شماره کارت جهت پرداخت: ")
                        message.bold {
                            append(it)
                        }
                        message.append(" به نام ")
                        message.bold {
                            append(reportInfo.holderName)
                        }
                        setText(SpannableString.valueOf(message))

                        setLayoutParams(params)

                        view.margin(0f, 5f, 0f, 5f)
                        // The padding is in pixels, giving a little room around the highlighted
                        // text on its background.
                        view.setPadding(3, 1, 3, 1)
                        setBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.primary_50
                            )
                        )
                    }
                    sixthLine.addChild(desc)
                    pdfBody.addChild(sixthLine)
                }
            }

            // Relative widths of the six columns, in the same order as headerNames and as the
            // cells added to each row. They add up to 100: 16+16+16+35+12+5.
            val headers = intArrayOf(16, 16, 16, 35, 12, 5)

            val headerNames: Array<String> = arrayOf(
                "مانده ($currencySymbol)",
                "طلب ($currencySymbol)",
                "بدهی ($currencySymbol)",
                "شرح تراکنش",
                "تاریخ",
                "ردیف"
            )

            // The header row is shaded with neutral_100 and has one centred cell for each
            // headerNames entry. Its loop bound of 0..5 must match the six columns.
            val table = PdfRow(applicationContext).apply {
                setBackgroundColor(
                    ContextCompat.getColor(applicationContext, R.color.neutral_100)
                )

                for (column in 0..5) {

                    val textView = createTextView(SIZE12)
                    textView.view.gravity = Gravity.CENTER
                    textView.setText(headerNames[column])
                    addChild(textView)
                }
            }
            // Passed to PdfTable together with the header row. Data rows are added later through
            // addRow.
            val tableLayout =
                PdfRow(applicationContext)
            tableLayout.view.gravity = Gravity.CENTER
            val pdfTable = PdfTable(applicationContext, table, tableLayout)

            // The running balance starts from the opening balance, and each row's credit is added
            // in createdAt order. For example, an opening balance of 1000 with credits 500 and
            // -200 shows 1500 and then 1300.
            var running = reportInfo.initialBalance.toLong()
            // This is the 1-based row number. It is read for striping before it is incremented in
            // the rowNo cell.
            var current= 1


            // اگر showAllTypes = false، فقط bill/invoice رو بذار
            val filtered = mutableResult
                .filter {
                    reportInfo.showAllTypes ||
                            it.type == "bill" ||
                            it.type == "invoice"
                }

            // Rows are ordered by the natural order of createdAt. That same value is also parsed
            // at the date cell.
            filtered.sortedBy { it.createdAt }.forEach {
                val row = PdfRow(applicationContext).apply {
                    this.view.setPadding(0, 1, 0, 1)
                    this.view.gravity = Gravity.CENTER
                    // Even-numbered rows, such as 2 and 4, get the neutral_50 stripe. Odd rows
                    // keep the default background.
                    if(current%2 ==0) {
                        setBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.neutral_50)
                        )
                    }
                }

                // This runs before the note check, so note entries still change the running
                // balance even though their amount cells show "-".
                running += it.credit

                val amount = it.credit


                val remain = createTextView(SIZE12).apply {
                    view.gravity = Gravity.CENTER
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // A negative balance gets a "-" prepended to its formatted value. Zero and
                    // positive balances are formatted as they are.
                    val amountStr = if(running > 0){
                        "${CurrencyHelp.toBookCurrencyDelimited(running)}"
                    }else if(running < 0){
                        "-${CurrencyHelp.toBookCurrencyDelimited(running)}"
                    }else{
                        "${CurrencyHelp.toBookCurrencyDelimited(running)}"
                    }

                    // For note entries (isNoteEntry on the converted bill model), all three amount
                    // columns show "-" instead of numbers.
                    if(isNoteEntry(it.toBillModel())){
                        setText("-")
                    }else {
                        setText(amountStr)
                    }
                }
                row.addChild(remain)

                // Formatted once and shared by the second and third columns. Which column shows it
                // depends on the sign of amount.
                val aBalance = CurrencyHelp.toBookCurrencyDelimited(amount)

                // Second column: shows the amount when it is positive, otherwise "0".
                val debt = createTextView(SIZE12).apply {
                    view.gravity = Gravity.CENTER
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    if(isNoteEntry(it.toBillModel())){
                        setText("-")
                    }else {
                        if (amount > 0) {
                            setText("${aBalance}")
                        } else {
                            setText("0")
                        }
                    }
                }
                row.addChild(debt)

                // Third column: shows the amount when it is negative, otherwise "0". A zero amount
                // therefore shows "0" in both columns.
                val credit = createTextView(SIZE12).apply {
                    val creditStr = aBalance
                    view.gravity = Gravity.CENTER
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    if(isNoteEntry(it.toBillModel())){
                        setText("-")
                    }else {
                        if (amount < 0) {
                            setText(creditStr)
                        } else {
                            setText("0")
                        }
                    }
                }
                row.addChild(credit)

                val description = createTextView(SIZE12).apply {
                    view.gravity = Gravity.START
                    this.view.setPadding(5, 0, 5, 0)
                    this.view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                    val text1 = StringBuilder()

                    // Invoices get a prefix label with a trailing space before the description. A
                    // null description becomes an empty string.
                    if(it.type == "invoice"){
                        text1.append("(فاکتور)".addTrailingSpace())
                        text1.append(it.description ?: "")
                    }else{
                        text1.append(it.description ?: "")
                    }

                    setText(text1.toString())
                }
                row.addChild(description)

                // createdAt is parsed as an ISO date-time and reformatted for display.
                val persianDate = it.createdAt.parseIsoDateTime().formatDate()

                val date = createTextView(SIZE12).apply {
                    view.gravity = Gravity.CENTER
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setText(persianDate)
                }
                row.addChild(date)

                val rowNo = createTextView(SIZE12).apply {
                    view.gravity = Gravity.CENTER
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // The postfix increment shows this row's number first, then advances current
                    // for the next row's stripe check.
                    setText("${current++}")
                }
                row.addChild(rowNo)


                pdfTable.addRow(row)
            }


            // The widths are applied after all rows have been added. copyOfRange(0, 6) passes a
            // copy of all six values.
            pdfTable.setColumnWidths(headers.copyOfRange(0, 6))
            pdfBody.addChild(pdfTable)

            // A black divider closes the table at the end of the body.
            val div3 = PdfDivider(applicationContext).apply {
                setColor(Color.BLACK)
            }
            pdfBody.addChild(div3)


            pdfBody
        }

    /**
     * Every text cell in this report comes from here. It loads the Persian-numeral font from
     * assets on each call and adds 1 pixel of vertical padding.
     */
    fun createTextView(pdfTextSize: PdfTextSize): PdfText {
        return PdfText(applicationContext, pdfTextSize).apply {
            setTypeface(Typeface.createFromAsset(
                applicationContext.assets,
                "fonts/Dana-FaNum-Regular.ttf"
            ))
            view.setPadding(0, 1, 0, 1)
        }
    }

    /**
     * pageIndex is zero-based, so it is shown plus one. It is formatted with the device's default
     * locale, which decides the digits used; for example, index 0 is shown as page 1.
     */
    override fun createPageFooter(pageIndex: Int): PdfPage {
        val cPage =
            PdfPage(applicationContext)
        val div2 = PdfDivider(applicationContext)
        @Suppress("Annotator")
        div2.setColor(Color.BLACK)
        cPage.addChild(div2)

        val footer = PdfRowLayout(applicationContext)

        if (DevelopMentUtils.isDebug()) {
        }
        val footerImg = PdfImage(applicationContext)
        // A fixed 105×16 image with weight 0. The page-number cell next to it also has weight 0.
        val imgLayoutParams = LinearLayout.LayoutParams(105, 16, 0f)
        footerImg.view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        footerImg.view.setImageResource(R.drawable.ic_markets)
        imgLayoutParams.setMargins(10, 10, 2, 10)
        footerImg.setLayoutParams(imgLayoutParams)
        footer.addChild(footerImg)

        val pageNum = createTextView(SIZE10).apply {
            setText(String.format(Locale.getDefault(), "صفحه %d", (pageIndex + 1)))
            setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0f))
            view.setGravity(Gravity.CENTER)
        }
        footer.addChild(pageNum)

        cPage.addChild(footer)
        return cPage
    }

    /**
     * The header row holds the title and subtitle joined by " - ", a fixed label, and the launcher
     * icon. The two text cells have zero width and weight 5 each, so they split the space that the
     * 30×30 icon leaves. A black divider follows the row.
     */
    override fun createReportHeader(): PdfHeader {
        if (DevelopMentUtils.isDebug()) {
        }
        val header = PdfHeader(applicationContext)
        val header1 = PdfRowLayout(applicationContext)

        val left = createTextView(SIZE16)
        left.setText(reportInfo.title + " - " + reportInfo.subtitle)
        left.setLayoutParams(LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 5f))
        left.view.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        header1.addChild(left)

        val date = createTextView(SIZE16)
        date.setText("رقم")
        val datLayoutParams = LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 5f)
        datLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        date.setLayoutParams(datLayoutParams)
        date.view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        date.view.setGravity(Gravity.CENTER_VERTICAL)
        header1.addChild(date)

        val imgView = PdfImage(applicationContext)
        val imgLayoutParams = LinearLayout.LayoutParams(30, 30, 0f)
        imgView.view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imgView.view.setImageResource(R.mipmap.ic_launcher)
        imgLayoutParams.setMargins(10, 10, 10, 10)
        imgView.setLayoutParams(imgLayoutParams)
        header1.addChild(imgView)

        header.addChild(header1)

        val div = PdfDivider(applicationContext)
        @Suppress("Annotator")
        div.setColor(Color.BLACK)
        header.addChild(div)

        return header
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reportInfo is expected as a JSON string decoded by Gson into ReportInfo. If the extra is
        // missing, the field stays unset.
        val info = intent.getStringExtra("reportInfo")
        if (info != null) {
            reportInfo = Gson().fromJson(info, ReportInfo::class.java)
        }
        if (DevelopMentUtils.isDebug()) {
        }

        // Hides the action bar when the theme provides one.
        if(supportActionBar!= null)
           supportActionBar!!.hide()
        // populateReport is launched only after reportInfo has had its chance to be set above.
        lifecycleScope.launch(Dispatchers.Main) {
            populateReport(this@PdfCreationActivity)
        }
    }

    /**
     * A null file returns early, so no event is recorded and nothing is opened.
     */
    override fun onPdfSaved(file: File?) {
        if (file == null) {
            return
        }
        ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_report_saved))
        val absolutePath = file.absolutePath
        openPdf(this, absolutePath)
    }

    override fun onPdfShared(file: File?) {
        // The share event is recorded even when the file turns out to be null.
        ActivityUtils.trackInMetrix(resources.getString(R.string.metrix_event_report_shared))
        // nothing else sets reportFile: the file to share is the one the base wrote
        reportFile = file
        if (reportFile != null) {
            val absolutePath = reportFile!!.absolutePath
            sharePdf(this, absolutePath)
        } else {
            // A missing file is reported to Sentry at INFO level, and a short Persian retry
            // message is shown to the user.
            Sentry.captureMessage("pdf initialization failed", SentryLevel.INFO)
            Toast.makeText(
                applicationContext,
                "مشکلی پیش آمده، دوباره امتحان کنید",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Read once when the activity is constructed. bodyViews runs later, so this field is already
     * set when amounts and headers are labelled.
     */
    private val currencySymbol = CurrencyHelp.getBookCurrencySymbol()
}
