package unnamed

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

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

private fun persian(date: LocalDate) =
    PersianCalendar(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

fun isToday(date: String): Boolean = parseIsoDateTime(date).toLocalDate() == LocalDate.now()

/** In the current Persian (Solar Hijri) month. */
fun isThisMonth(date: String): Boolean {
    val day = persian(parseIsoDateTime(date).toLocalDate())
    val today = persian(LocalDate.now())
    return day.persianYear == today.persianYear && day.persianMonth == today.persianMonth
}

/** In the current Persian (Solar Hijri) year. */
fun isThisYear(date: String): Boolean =
    persian(parseIsoDateTime(date).toLocalDate()).persianYear == persian(LocalDate.now()).persianYear
