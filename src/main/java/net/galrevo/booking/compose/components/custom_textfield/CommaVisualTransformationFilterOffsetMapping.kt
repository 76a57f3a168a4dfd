package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.ui.text.input.OffsetMapping

class CommaVisualTransformationFilterOffsetMapping(
    private val normalizedRaw: String,
    private val formatted: String
) : OffsetMapping {

    // Position in the formatted text just after the digits of the raw prefix up to the offset
    override fun originalToTransformed(offset: Int): Int {
        val rawPrefix = normalizedRaw.take(offset)
        // For example, raw "12345" at offset 4 covers four digits, ending at "12,34" in "12,345", so 5. A prefix
        // that is not a valid Long maps to its own length.
        val numeric = rawPrefix.toLongOrNull()
        val formattedPrefix = if (numeric != null) {
            formatted.take(transformedIndexAfterDigits(rawPrefix.count { it.isDigit() }))
        } else {
            rawPrefix
        }
        return formattedPrefix.length
    }

    // Number of digits in the formatted prefix up to the offset
    override fun transformedToOriginal(offset: Int): Int {
        val prefix = formatted.take(offset)
        // For example, "1,234" at offset 3 gives "1,2", so 2.
        val digitsOnly = prefix.filter { it.isDigit() }
        return digitsOnly.length
    }

    private fun transformedIndexAfterDigits(digits: Int): Int {
        if (digits == 0) return 0
        var seen = 0
        formatted.forEachIndexed { index, c ->
            if (c.isDigit()) {
                seen++
                if (seen == digits) return index + 1
            }
        }
        return formatted.length
    }
}
