package unnamed

import android.content.Context
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import net.galrevo.booking.R

// The date helpers whose Java image is in CommonUtils2 (which does not compile), with the same
// bodies; the receiver is the first argument there.

/**
 * Local wall-clock time with a literal Z.
 */
fun LocalDateTime.formatIsoDateTime(): String =
    format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

/**
 * Null means now. Anything else must match exactly, three millisecond digits included; the Z is
 * literal, so no zone change.
 */
fun String?.parseIsoDateTime(): LocalDateTime =
    if (this == null) LocalDateTime.now()
    else LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

/** If either side is null the two count as the same day. */
fun isSameDay(date: String?, other: String?): Boolean =
    if (date != null && other != null) date.parseIsoDateTime().toLocalDate().isEqual(other.parseIsoDateTime().toLocalDate())
    else true

/**
 * Never throws: an ISO instant (moved to the device zone), else "yyyy-MM-dd HH:mm:ss" as local
 * time, else now; null is now too.
 */
fun String?.parseDateTimeLenient(): LocalDateTime {
    if (this == null) return LocalDateTime.now()
    return try {
        Instant.parse(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: DateTimeParseException) {
        try {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } catch (e1: DateTimeParseException) {
            LocalDateTime.now()
        }
    }
}

/**
 * The instant is read as a UTC wall-clock time and then given the device's current offset. The
 * returned instant is the input minus that offset: with +03:30, 12:00Z becomes 08:30Z.
 */
fun String.toLocalIsoString(): String {
    val instant = Instant.parse(this)
    val offset = ZoneId.systemDefault().rules.getOffset(instant)
    val dateTime = instant.atZone(ZoneOffset.UTC).toLocalDateTime().atOffset(offset)
    return DateTimeFormatter.ISO_INSTANT.format(dateTime.toInstant())
}

/** Only null yields null; malformed text still throws. */
fun String?.parseIsoDateTimeOrNull(): LocalDateTime? = this?.parseIsoDateTime()

fun LocalDateTime.startOfDay(): LocalDateTime = withHour(0).withMinute(0).withSecond(0).withNano(0)

fun LocalDateTime.endOfDay(): LocalDateTime = withHour(23).withMinute(59).withSecond(59).withNano(999999999)

/** The same day and time the given number of months later (earlier when negative). */
fun LocalDateTime.shiftDateByMonths(months: Int): LocalDateTime = plusMonths(months.toLong())

/** Epoch milliseconds as the device's local date and time. */
fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/** 9:05 becomes "09:05", in ASCII digits on any device. */
fun LocalDateTime.formatTime(): String = String.format(Locale.US, "%02d:%02d", hour, minute)

private fun LocalDateTime.jalali(): JalaliDate = JalaliDate(Date.from(atZone(ZoneId.systemDefault()).toInstant()))

/** The Persian date as year/month/day, e.g. 1403/1/5. */
fun LocalDateTime.formatDate(): String = jalali().let { "${it.year}/${it.month}/${it.day}" }

/** The Persian weekday and date, e.g. "جمعه 1404/1/1". */
fun LocalDateTime.formatDateWithTime(): String =
    dayOfWeek.getDisplayName(TextStyle.FULL, Locale("fa")) + " " + formatDate()

/** "-" for null, else the weekday, date and time joined by a bullet. */
fun String?.formatDateAndTime(): String {
    if (this == null) return "-"
    return parseIsoDateTime().formatDateWithTime() + "  •  " + parseIsoDateTime().formatTime()
}

/**
 * Today or yesterday by calendar day, else the weekday and date; future dates too. Null reads as
 * now, so as today.
 */
fun formatRelativeDate(context: Context, date: String?): String {
    val dateTime = date.parseIsoDateTime()
    return when (ChronoUnit.DAYS.between(dateTime.toLocalDate(), LocalDate.now())) {
        0L -> context.getString(R.string.today)
        1L -> context.getString(R.string.yesterday)
        else -> dateTime.formatDateWithTime()
    }
}

/** The first day of this Persian month, at the same time of day. */
fun LocalDateTime.toFirstDayOfMonth(): LocalDateTime = jalali().let {
    with(LocalDateTime.ofInstant(JalaliDate(it.year, it.month, 1).toDate().toInstant(), ZoneId.systemDefault()).toLocalDate())
}

fun isToday(date: String): Boolean = date.parseIsoDateTime().toLocalDate() == LocalDate.now()

/** In the current Persian (Jalali) month. */
fun isThisMonth(date: String): Boolean {
    val day = date.parseIsoDateTime().jalali()
    val today = JalaliDate()
    return day.year == today.year && day.month == today.month
}

/** In the current Persian (Jalali) year. */
fun isThisYear(date: String): Boolean = date.parseIsoDateTime().jalali().year == JalaliDate().year

/** The start of today. */
fun currentDay(): LocalDateTime = LocalDateTime.now().startOfDay()

/** The start of the day the given number of days back, e.g. daysBefore(30). */
fun daysBefore(days: Int): LocalDateTime = LocalDateTime.now().minusDays(days.toLong()).startOfDay()

/**
 * SQLite's form of formatIsoDateTime for column (ComposeHelpers.sqliteTimestampExpr, whose class
 * does not compile): %f gives seconds with three decimal places. column goes into the SQL as-is.
 */
fun sqliteTimestampExpr(column: String): String = "strftime('%Y-%m-%dT%H:%M:%fZ', $column)"

/** Now (the end of the report filter's recent ranges). */
fun currentDateTime(): LocalDateTime = LocalDateTime.now()

/** The day numDays before this one, at the same time of day (CommonUtils2.shiftDateByDays). */
fun LocalDateTime.shiftDateByDays(numDays: Int): LocalDateTime = minusDays(numDays.toLong())

/** The Persian date as day, month name and year, e.g. "5 فروردین 1403" (CoreUtils.formatFullDate). */
fun LocalDateTime.formatFullDate(): String =
    jalali().let { "${it.day} ${com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar.MONTH_NAMES[it.month - 1]} ${it.year}" }
