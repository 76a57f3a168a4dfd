// Stand-in for the PDF creator library's activity (com.lanrivio.pdfcreator), which the registry
// doesn't serve. populateReport lays the report out on A4 pages (595 x 842 points): each page gets
// the subclass's header, as many body views as fit (a table breaks between rows) and the page's
// footer. It draws each page at twice the point size into the PDF (one picture a page, written by
// hand: Android's PdfDocument needs native code that Robolectric lacks), keeps the file in pdfFile
// and shows the pages as the preview. "Save" and "Share" hand the file to onPdfSaved/onPdfShared.
package com.lanrivio.pdfcreator.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdf.PdfBody
import pdf.PdfHeader
import pdf.PdfPage

abstract class PDFCreatorActivity : AppCompatActivity() {
    /** The report's content; read once by populateReport. */
    abstract val bodyViews: Deferred<PdfBody?>

    /** The header of a page (asked for every page). */
    abstract fun createReportHeader(): PdfHeader

    /** The footer of page [pageIndex] (zero-based). */
    abstract fun createPageFooter(pageIndex: Int): PdfPage

    /** "Save": the written PDF, or null when writing it failed. */
    abstract fun onPdfSaved(file: File?)

    /** "Share": the written PDF, or null when writing it failed. */
    abstract fun onPdfShared(file: File?)

    /** The PDF that the last populateReport wrote; null before that or when writing failed. */
    var pdfFile: File? = null

    /** The laid-out pages, as the PDF shows them. */
    lateinit var previewPages: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var save: Button
    private lateinit var share: Button

    /** The "Save" button (its text and icon may be changed by the subclass). */
    val saveButton: Button get() = save

    /** The "Share" button (its text and icon may be changed by the subclass). */
    val shareButton: Button get() = share

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewPages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.LTGRAY) }
        progress = ProgressBar(this)
        save = Button(this).apply { text = "Save"; isEnabled = false; setOnClickListener { onPdfSaved(pdfFile) } }
        share = Button(this).apply { text = "Share"; isEnabled = false; setOnClickListener { onPdfShared(pdfFile) } }
        val buttons = LinearLayout(this)
        buttons.addView(save, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(share, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val scroll = ScrollView(this).apply { addView(previewPages) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    /** Builds the pages from bodyViews, writes the PDF into the cache's Reports folder and shows the pages. */
    suspend fun populateReport(activity: Activity) {
        val pages = try {
            layOut(bodyViews.await()?.views.orEmpty())
        } catch (e: Exception) {
            Log.e(TAG, "the report could not be laid out", e)
            emptyList()
        }
        val pictures = pages.map { draw(it) }
        pdfFile = if (pages.isEmpty()) null else try {
            withContext(Dispatchers.IO) {
                val folder = File(activity.externalCacheDir ?: activity.cacheDir, "Reports").apply { mkdirs() }
                File(folder, "report-${System.currentTimeMillis()}.pdf").also { file ->
                    file.outputStream().use { writePdf(pictures, it) }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "the PDF could not be written", e)
            null
        }
        progress.visibility = View.GONE
        pages.forEach { previewPages.addView(it, LinearLayout.LayoutParams(PAGE_WIDTH, PAGE_HEIGHT).apply { setMargins(0, 8, 0, 8) }) }
        save.isEnabled = true
        share.isEnabled = true
    }

    /** One laid-out page view a page: header, the body views that fit, footer. */
    private fun layOut(views: List<View>): List<LinearLayout> {
        val room = PAGE_HEIGHT - heightOf(createReportHeader().view) - heightOf(createPageFooter(0).view)
        val split = mutableListOf(mutableListOf<View>())
        var used = 0
        for (view in views) {
            (view.parent as? ViewGroup)?.removeView(view)
            val height = heightOf(view)
            if (used + height > room && split.last().isNotEmpty()) {
                split += mutableListOf<View>()
                used = 0
            }
            split.last() += view
            used += height
        }
        return split.mapIndexed { index, pageViews ->
            val body = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            pageViews.forEach { body.addView(it) }
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                addView(createReportHeader().view)
                addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
                addView(createPageFooter(index).view)
                measure(exactly(PAGE_WIDTH), exactly(PAGE_HEIGHT))
                layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT)
            }
        }
    }

    private fun heightOf(view: View): Int {
        val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
        val sides = (margins?.leftMargin ?: 0) + (margins?.rightMargin ?: 0)
        view.measure(exactly(PAGE_WIDTH - sides), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight + (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun draw(page: View): Bitmap =
        Bitmap.createBitmap(PAGE_WIDTH * SCALE, PAGE_HEIGHT * SCALE, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.WHITE)
            val canvas = Canvas(it)
            canvas.scale(SCALE.toFloat(), SCALE.toFloat())
            page.draw(canvas)
        }

    /** A PDF 1.4 file: catalog, page tree, and for each page its page object, contents and picture (RGB, deflated). */
    private fun writePdf(pictures: List<Bitmap>, out: OutputStream) {
        val file = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun obj(text: String, stream: ByteArray? = null) {
            offsets += file.size()
            file.write("${offsets.size} 0 obj\n$text\n".toByteArray())
            if (stream != null) {
                file.write("stream\n".toByteArray())
                file.write(stream)
                file.write("\nendstream\n".toByteArray())
            }
            file.write("endobj\n".toByteArray())
        }
        file.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [${pictures.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }}] /Count ${pictures.size} >>")
        pictures.forEachIndexed { index, picture ->
            val first = 3 + 3 * index
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $PAGE_WIDTH $PAGE_HEIGHT] " +
                "/Resources << /XObject << /Im0 ${first + 2} 0 R >> >> /Contents ${first + 1} 0 R >>")
            val contents = "q $PAGE_WIDTH 0 0 $PAGE_HEIGHT 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${contents.size} >>", contents)
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            val rgb = ByteArrayOutputStream()
            DeflaterOutputStream(rgb).use { deflated ->
                val line = ByteArray(picture.width * 3)
                for (y in 0 until picture.height) {
                    for (x in 0 until picture.width) {
                        val pixel = pixels[y * picture.width + x]
                        line[3 * x] = (pixel shr 16).toByte()
                        line[3 * x + 1] = (pixel shr 8).toByte()
                        line[3 * x + 2] = pixel.toByte()
                    }
                    deflated.write(line)
                }
            }
            obj("<< /Type /XObject /Subtype /Image /Width ${picture.width} /Height ${picture.height} " +
                "/ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${rgb.size()} >>", rgb.toByteArray())
        }
        val xref = file.size()
        file.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { file.write("%010d 00000 n \n".format(it).toByteArray()) }
        file.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        file.writeTo(out)
    }

    private companion object {
        const val TAG = "PDFCreatorActivity"
        const val PAGE_WIDTH = 595
        const val PAGE_HEIGHT = 842
        const val SCALE = 2
    }
}
