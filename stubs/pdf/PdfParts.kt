// Stand-in for the page parts of the PDF creator library (com.lanrivio.pdfcreator), which the
// registry doesn't serve: the header and footer drawn on every page, the body whose views are
// spread over the pages, and a table whose rows may fall on different pages.
package pdf

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pdfview.PdfView

private fun column(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

/** The top of each page (PDFCreatorActivity.createReportHeader). */
class PdfHeader(context: Context) : PdfView<LinearLayout>(column(context))

/** The bottom of each page (PDFCreatorActivity.createPageFooter). */
class PdfPage(context: Context) : PdfView<LinearLayout>(column(context))

/** A table row: its cells side by side, as wide as the table's column widths say. */
class PdfRow(context: Context) : PdfView<LinearLayout>(LinearLayout(context)) {
    init {
        view.orientation = LinearLayout.HORIZONTAL
    }
}

/**
 * A table: [header] and then the rows added (the first may be given with the header), each cell
 * weighted by setColumnWidths; separator lines added between rows keep their own size.
 */
class PdfTable(context: Context, header: PdfRow) : PdfView<LinearLayout>(column(context)) {
    val rows = mutableListOf<PdfView<*>>(header)
    private var widths: IntArray? = null

    constructor(context: Context, header: PdfRow, firstRow: PdfRow) : this(context, header) {
        rows += firstRow
    }

    fun addRow(row: PdfRow) {
        rows += row
        widths?.let { weigh(row, it) }
    }

    /** A line between rows (full width, as the divider sets it). */
    fun addSeparatorRow(separator: PdfView<*>) {
        rows += separator
    }

    fun setColumnWidths(widths: IntArray) {
        this.widths = widths
        rows.filterIsInstance<PdfRow>().forEach { weigh(it, widths) }
    }

    private fun weigh(row: PdfRow, widths: IntArray) {
        for (i in 0 until minOf(row.view.childCount, widths.size)) {
            row.view.getChildAt(i).layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, widths[i].toFloat())
        }
    }
}

/** The report's content, in order; a table counts row by row, so that pages break between rows. */
class PdfBody {
    val views = mutableListOf<View>()

    fun addChild(child: PdfView<*>) {
        if (child is PdfTable) views += child.rows.map { it.view } else views += child.view
    }
}
