package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The same text as CommonUtils2.formatIsoDateTime: local wall-clock time with a literal Z.
 */
fun formatIsoDateTime(time: LocalDateTime): String =
    time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

/**
 * The same as CommonUtils2.parseIsoDateTime: null means now; the Z is literal, so no zone change.
 */
fun parseIsoDateTime(time: String?): LocalDateTime =
    if (time == null) LocalDateTime.now()
    else LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

private fun jalali(date: String): JalaliDate =
    JalaliDate(Date.from(parseIsoDateTime(date).atZone(ZoneId.systemDefault()).toInstant()))

fun isToday(date: String): Boolean = parseIsoDateTime(date).toLocalDate() == LocalDate.now()

/** In the current Persian (Jalali) month. */
fun isThisMonth(date: String): Boolean {
    val day = jalali(date)
    val today = JalaliDate()
    return day.year == today.year && day.month == today.month
}

/** In the current Persian (Jalali) year. */
fun isThisYear(date: String): Boolean = jalali(date).year == JalaliDate().year
