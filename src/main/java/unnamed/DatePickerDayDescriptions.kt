/*
 * Builds an accessibility description for a date-picker day. With no date it gives a heading built
 * from the input pattern. A year outside dateRange gives a range message. A date beyond the
 * enabled millis bound for the given mode gives the input-mode action text. Otherwise it returns
 * an empty string.
 */
package unnamed

import androidx.compose.material3.internal.formatString
import androidx.compose.material3.toLocalString
import java.util.Locale

class DatePickerDayDescriptions(
    val dateRange: YearRange,
    val locale: DateSelectionPolicy,
    val dateFormatter: DateInputFormat,
    displayFormatter: DisplayDateFormatter,
    val headingDatePattern: String,
    val disableDateDescription: String,
    todayDateDescription: String,
    val changeToInputModeActionDescription: String
) {
    var firstEnabledDateMillis: Long? = null
    var lastEnabledDateMillis: Long? = null

    fun describeDay(date: ParsedDate?, mode: Int, locale: Locale): String {
        if (date == null) {
            val descriptionFormat = headingDatePattern
            // Uppercasing uses Locale.ROOT so the result does not depend on the device language.
            // For example, yyyy/MM/dd becomes YYYY/MM/DD before it is placed into
            // headingDatePattern.
            val formatDate= dateFormatter.pattern
                .uppercase(Locale.ROOT)
            val description= formatString(descriptionFormat,
                *arrayOf(formatDate)
            )
            return description
        }

        val millis = date.millis
        val year = date.year

        // The year check runs before the mode checks, so an out-of-range year gets the range text
        // in every mode.
        if (!dateRange.contains(year)) {
            return formatString(
                disableDateDescription,
                *arrayOf(
                    dateRange.first.toLocalString(locale = locale),
                    dateRange.last.toLocalString(locale = locale),
                )
            )
        }

        if (mode == 1) {
            // A null bound counts as no upper limit.
            if (millis > (lastEnabledDateMillis ?: Long.MAX_VALUE)) {
                return changeToInputModeActionDescription
            }
        }

        // Mode 1 dates that are not after the last bound also end up here.
        if (mode != 2) {
            return ""
        }
        // Only dates strictly before firstEnabledDateMillis get the action text. A null bound
        // becomes Long.MIN_VALUE, so that case never matches.
        if (millis >= (firstEnabledDateMillis ?: Long.MIN_VALUE)) {
            return ""
        }
        return changeToInputModeActionDescription
    }

}
