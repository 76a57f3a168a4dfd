package com.lanrivio.pdfcreator.views

import android.app.Application
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lanrivio.pdfcreator.activity.PDFCreatorActivity
import tables.PDFTable
import tables.TimePickedCallback
import widgets.ActivityBillCompanion
import widgets.BankAccountSelectorListener
import widgets.ClickListener
import widgets.PDFContainer
import widgets.PDFView

/**
 * [PDFCreatorActivity] -> Create a [tableRow]
 *
 * [TimePickedCallback] -> Add views to this table row using [addToRow] and pass it with [addRow]
 */
fun PDFCreatorActivity.tableRow(): TimePickedCallback =
    TimePickedCallback(this)

/**
 * [PDFCreatorActivity] -> Create a [horizontalView]
 *
 * [ClickListener] -> Add views to this horizontalView view using [addView]
 */
fun PDFCreatorActivity.horizontalView(): ClickListener = ClickListener(this)

/**
 * [PDFCreatorActivity] -> Create a [pdfTextView] with the given size
 *
 * [BankAccountSelectorListener] -> Add this [BankAccountSelectorListener] to [ClickListener] using [addView] or to [TimePickedCallback] using [addToRow]
 */
fun PDFCreatorActivity.pdfTextView(size: ActivityBillCompanion = ActivityBillCompanion.SIZE12): BankAccountSelectorListener =
    BankAccountSelectorListener(this, size)

/**
 * [Application] -> Create a [pdfTextView] with the given size
 */
fun Application.pdfTextView(size: ActivityBillCompanion = ActivityBillCompanion.SIZE12): BankAccountSelectorListener =
    BankAccountSelectorListener(this, size)

/**
 * To Add [BankAccountSelectorListener] into [TimePickedCallback]
 */
fun BankAccountSelectorListener.addToRow(parent: TimePickedCallback) {
    parent.addCell(this)
}

/**
 * [PDFCreatorActivity] -> Create a [PDFTable] with the given header row
 */
fun PDFCreatorActivity.pdfTableViewWithHeaderRow(headerRowView: TimePickedCallback): PDFTable =
    PDFTable(this, headerRowView)

/**
 * Adds one text cell per entry of [headerText] to this row
 */
private fun TimePickedCallback.createInvoiceRowFromList(application: Application, headerText: List<String>): TimePickedCallback {
    // An empty list adds no cells and returns the row unchanged. Every cell gets weight 1 with a
    // WRAP_CONTENT width, so the row's spare width is split evenly. With three headers, each cell
    // grows by a third of the width left over after the text is measured.
    headerText.forEach { text ->
        application.pdfTextView(ActivityBillCompanion.SIZE10)
            .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setTextExt(text)
            .setWeight(1f)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .addToRow(this)
    }
    // Returns the same row so calls can be chained.
    return this
}

/**
 * To Add [TimePickedCallback] into [PDFTable]
 */
fun TimePickedCallback.addToTable(table: PDFTable) {
    table.addRow(this)
}

/**
 * [BankAccountSelectorListener] -> [setTextExt] to set it's text
 */
fun BankAccountSelectorListener.setTextExt(text: String): BankAccountSelectorListener {
    this.setText(text)
    return this
}

/**
 * [TimePickedCallback] -> Use this to [setColumnWidths]
 */
fun TimePickedCallback.setColumnWidthExt(vararg widths: Int): TimePickedCallback {
    // The spread operator forwards the vararg array as separate arguments.
    this.setColumnWidths(*widths)
    return this
}


/**
 * Table -> Use this to [setHeight]
 */
fun PDFTable.setHeight(height: Int): PDFTable {
    // Any LayoutParams subtype passes this cast, but a view with no params yet fails it. Writing
    // the params back through the setter makes Android request a new layout pass.
    val params = this.view.layoutParams as ViewGroup.LayoutParams
    params.height = height
    this.view.layoutParams = params
    return this
}

/**
 * Table -> Use this to [setWidth]
 */
fun PDFTable.setWidth(width: Int): PDFTable {
    val params = this.view.layoutParams as ViewGroup.LayoutParams
    params.width = width
    this.view.layoutParams = params
    return this
}

/**
 * [setHeight] to set height of view
 */
fun ClickListener.setHeight(height: Int): ClickListener {
    // Throws if the view's params are not LinearLayout.LayoutParams, for example when the view has
    // none yet.
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.height = height
    this.view.layoutParams = params
    return this
}

/**
 * [setWidth] to set width of view
 */
fun ClickListener.setWidth(width: Int): ClickListener {
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.width = width
    this.view.layoutParams = params
    return this
}

/**
 * [setMargin] to set bottom, top, left, right margin of views in [ClickListener]
 */
fun ClickListener.setMargin(left: Int, top: Int, right: Int, bottom: Int): ClickListener {
    // The margins only take effect because the params object is assigned back below, which makes
    // Android request a new layout.
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.setMargins(left, top, right, bottom)
    this.view.layoutParams = params
    return this
}

/**
 * [setWeightSum] to set weightSum of views in [ClickListener]
 */
fun ClickListener.setWeightSum(weightSum: Float): ClickListener {
    // When the type declares a member with this exact signature, Kotlin resolves the call to that
    // member rather than to this extension.
    this.setWeightSum(weightSum)
    return this
}

/**
 * [setWeight] to set weight of view
 */
fun ClickListener.setWeight(view: PDFView, weight: Float): ClickListener {
    // When the type declares a member setWeight(view, weight), Kotlin calls that member here
    // instead of this extension.
    this.setWeight(view, weight)
    return this
}

/**
 * [ClickListener] -> Add a [PDFView] to this view
 */
fun ClickListener.addView(view: PDFView): ClickListener {
    // When the type declares a member addView(PDFView), Kotlin calls that member here instead of
    // this extension.
    this.addView(view)
    return this
}

/**
 * Header rows get a 16-unit top margin and no other margins. This relies on setMarg, so the row's
 * layoutView() must carry LinearLayout.LayoutParams.
 */
fun PDFCreatorActivity.headerRow(): TimePickedCallback = TimePickedCallback(this).setMarg(left = 0, top = 16, right = 0, bottom = 0)

/**
 * Table -> Use this to [addHeaderRow]
 */
fun PDFTable.addHeaderRow(headerRowView: TimePickedCallback): PDFTable {
    // When the type declares a member with this signature, Kotlin calls that member here instead
    // of this extension.
    this.addHeaderRow(headerRowView)
    return this
}

/**
 * Table -> Use this to [addRow]
 */
fun PDFTable.addRow(rowView: TimePickedCallback): PDFTable {
    // When the type declares a member with this signature, Kotlin calls that member here instead
    // of this extension.
    this.addRow(rowView)
    return this
}

/**
 * Add this [BankAccountSelectorListener]'s view to a [ViewGroup] at the given index
 */
fun BankAccountSelectorListener.addToView(parent: ViewGroup, index: Int) {
    // An index of -1 appends the view at the end of the parent.
    parent.addView(this.view, index)
}

/**
 * PDFView -> Add this [PDFView] to [PDFContainer]
 */
fun BankAccountSelectorListener.addToView(parent: PDFContainer) {
    parent.addView(this)
}

/**
 * PDFView -> Add this [PDFView] to [ClickListener]
 */
fun BankAccountSelectorListener.addToView(parent: ClickListener) {
    parent.addView(this)
}

/**
 * [BankAccountSelectorListener] -> Use this [setBold] to make it bold
 */
fun BankAccountSelectorListener.setBold(): BankAccountSelectorListener = this.setBold()

/**
 * [BankAccountSelectorListener] -> Use this [setItalic] to make it Italic
 */
fun BankAccountSelectorListener.setItalic(): BankAccountSelectorListener = this.setItalic()

/**
 * [BankAccountSelectorListener] -> Use this [setUnderline] to make it underline
 */
fun BankAccountSelectorListener.setUnderline(): BankAccountSelectorListener = this.setUnderline()

/**
 * [BankAccountSelectorListener] -> Use this [setUnderlineColor] to set underline color
 */
fun BankAccountSelectorListener.setUnderlineColor(color: Int): BankAccountSelectorListener = this.setUnderlineColor(color)

/**
 * [BankAccountSelectorListener] -> Use this [setUnderlineThickness] to set underline thickness
 */
fun BankAccountSelectorListener.setUnderlineThickness(thickness: Float): BankAccountSelectorListener = this.setUnderlineThickness(thickness)

/**
 * [BankAccountSelectorListener] -> Use this [setStrikeThrough] to make it strike through
 */
fun BankAccountSelectorListener.setStrikeThrough(): BankAccountSelectorListener = this.setStrikeThrough()

/**
 * [BankAccountSelectorListener] -> Use this [setStrikeThroughColor] to make it strike through color
 */
fun BankAccountSelectorListener.setStrikeThroughColor(color: Int): BankAccountSelectorListener = this.setStrikeThroughColor(color)

/**
 * [BankAccountSelectorListener] -> Use this [setStrikeThroughThickness] to set strike through thickness
 */
fun BankAccountSelectorListener.setStrikeThroughThickness(thickness: Float): BankAccountSelectorListener = this.setStrikeThroughThickness(thickness)

/**
 * [BankAccountSelectorListener] -> Use this [setLineSpacing] to set line spacing
 */
fun BankAccountSelectorListener.setLineSpacing(lineSpacing: Float): BankAccountSelectorListener = this.setLineSpacing(lineSpacing)

/**
 * [BankAccountSelectorListener] -> Use this [setAlignLeft] to align views to left
 */
fun BankAccountSelectorListener.setAlignLeft(): BankAccountSelectorListener = this.setAlignLeft()

/**
 * [BankAccountSelectorListener] -> Use this [setAlignRight] to align views to right
 */
fun BankAccountSelectorListener.setAlignRight(): BankAccountSelectorListener = this.setAlignRight()

/**
 * [BankAccountSelectorListener] -> Use this [setAlignJustify] to align views to justify
 */
fun BankAccountSelectorListener.setAlignJustify(): BankAccountSelectorListener = this.setAlignJustify()

/**
 * Sets the padding of the text view
 */
fun BankAccountSelectorListener.setPadding(left: Int, top: Int, right: Int, bottom: Int) = this.view.setPadding(left, top, right, bottom)

/**
 * [BankAccountSelectorListener] -> Use this [setHeight] to set layout height
 */
fun BankAccountSelectorListener.setHeight(height: Int): BankAccountSelectorListener {
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.height = height
    this.view.layoutParams = params
    return this
}

/**
 * [BankAccountSelectorListener] -> Use this [setWidth] to set layout width
 */
fun BankAccountSelectorListener.setWidth(width: Int): BankAccountSelectorListener {
    // The same cast rule applies here: the params must be LinearLayout.LayoutParams or this
    // throws.
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.width = width
    this.view.layoutParams = params
    return this
}

/**
 * [BankAccountSelectorListener] -> [setWeight] to set weight and matches
 * the weight sum of its parent layout
 */
fun BankAccountSelectorListener.setWeight(weight: Float): BankAccountSelectorListener {
    // A weight only has an effect inside a LinearLayout parent, which is why these params are cast
    // to that type.
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.weight = weight
    this.view.layoutParams = params
    return this
}

/**
 * [BankAccountSelectorListener] -> [setMargin] to set it's margin
 */
fun BankAccountSelectorListener.setMargin(left: Int, top: Int, right: Int, bottom: Int): BankAccountSelectorListener {
    val params = this.view.layoutParams as LinearLayout.LayoutParams
    params.setMargins(left, top, right, bottom)
    this.view.layoutParams = params
    return this
}

/**
 * To set Margin
 */
fun <T : PDFView> T.setMarg(left: Int, top: Int, right: Int, bottom: Int): T {
    // The margins go on layoutView()'s params rather than on view, so those params must be
    // LinearLayout.LayoutParams or the cast fails.
    val params = this.layoutView().layoutParams as LinearLayout.LayoutParams
    params.setMargins(left, top, right, bottom)
    this.layoutView().layoutParams = params
    return this
}
