package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import net.galrevo.booking.compose.components.custom_textfield.CommaVisualTransformationFilterOffsetMapping
import java.util.Locale

/**
 * Shows an amount's digits in groups of three with commas, e.g. "1234567" as "1,234,567"; text
 * that is not a whole number is shown as it is.
 */
class AmountVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val formatted = raw.toLongOrNull()?.let { String.format(Locale.US, "%,d", it) } ?: raw
        return TransformedText(AnnotatedString(formatted), CommaVisualTransformationFilterOffsetMapping(raw, formatted))
    }
}
