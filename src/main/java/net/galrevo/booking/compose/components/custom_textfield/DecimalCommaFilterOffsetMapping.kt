/*
 * Maps caret positions between raw numeric text and a displayed copy whose integer part has
 * thousands separators. The forward direction reformats the text up to the caret and measures it.
 * The backward direction counts only digits and dots, so the separators drop out.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.ui.text.input.OffsetMapping

class DecimalCommaFilterOffsetMapping(
    private val raw: String,
    private val formatted: String
) : OffsetMapping {
    /**
     * The whole integer part is formatted, so the caret counts the separators added
     * before it. For example, "1234.5" at offset 6 becomes "1,234" + "." + "5", which is 7.
     */
    override fun originalToTransformed(offset: Int): Int {
        // Splitting only the text before the caret shows whether the caret is already past the
        // decimal point.
        val prefix = raw.take(offset).split(".")
        val intPart = prefix.getOrNull(0).orEmpty()
        val fracPart = prefix.getOrNull(1)
        val formattedInt = intPart.toLongOrNull()?.let {
            String.format("%,d", it)
        } ?: intPart

        return when {
            fracPart != null -> formattedInt.length + 1 + fracPart.length
            else -> intCaret(intPart)
        }
    }

    /**
     * Walks the fully formatted integer until as many digit or sign characters have been passed as
     * intPart has, skipping the separators. For example, with raw "1234" shown as "1,234" and
     * intPart "12", it stops at position 3.
     */
    private fun intCaret(intPart: String): Int {
        val fullInt = raw.substringBefore(".")
        val formattedFull = fullInt.toLongOrNull()?.let { String.format("%,d", it) } ?: fullInt
        var seen = 0
        var pos = 0
        while (pos < formattedFull.length && seen < intPart.length) {
            if (formattedFull[pos].isDigit() || formattedFull[pos] == '-') seen++
            pos++
        }
        return pos
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Separators are neither digits nor dots, so they add nothing to the original offset.
        val digitsBefore = formatted.take(offset).count { it.isDigit() }
        val dotsBefore = formatted.take(offset).count { it == '.' }
        return digitsBefore + dotsBefore
    }
}
