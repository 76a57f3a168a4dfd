// Stand-in for the views of the PDF creator library (com.lanrivio.pdfcreator), which the registry
// doesn't serve: each wraps a plain Android view that PDFCreatorActivity lays out on an A4 page
// (595 x 842, sizes in page points) and draws into the PDF.
package pdfview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A view of the report; containers add their children's views to their own. */
abstract class PdfView<V : View>(val view: V) {
    open fun addChild(child: PdfView<*>) {
        (view as ViewGroup).addView(child.view)
    }

    fun setLayoutParams(params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    fun setBackgroundColor(color: Int) {
        view.setBackgroundColor(color)
    }
}

/** Text sizes in page points. */
enum class PdfTextSize(val points: Float) {
    SIZE10(10f), SIZE12(12f), SIZE14(14f), SIZE16(16f)
}

/** A line of black text of the given size. */
class PdfText(context: Context, size: PdfTextSize) : PdfView<TextView>(TextView(context)) {
    init {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.points)
        view.setTextColor(Color.BLACK)
        view.includeFontPadding = false
    }

    fun setText(text: CharSequence) {
        view.text = text
    }

    fun setTypeface(typeface: Typeface) {
        view.typeface = typeface
    }
}

/** Children side by side. */
class PdfRowLayout(context: Context) : PdfView<LinearLayout>(LinearLayout(context)) {
    init {
        view.orientation = LinearLayout.HORIZONTAL
    }
}

/** Children one under another. */
class PdfColumnLayout(context: Context) : PdfView<LinearLayout>(LinearLayout(context)) {
    init {
        view.orientation = LinearLayout.VERTICAL
    }
}

/** A picture (setImageResource on [view]). */
class PdfImage(context: Context) : PdfView<ImageView>(ImageView(context))

/** A full-width line, one point high. */
class PdfDivider(context: Context) : PdfView<View>(View(context)) {
    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        view.setBackgroundColor(Color.BLACK)
    }

    fun setColor(color: Int) {
        view.setBackgroundColor(color)
    }
}
