/*
 * A Room entity for a notification, plus top-level helpers that turn timestamp strings into day
 * comparisons and relative Persian labels. Every parser reads through the shared format, so
 * changing format changes all of them. isThisMonth builds Persian month bounds with
 * setPersianDate, setStartOfDay, setLastDayOfPersianMonth and setEndOfDay, then turns them back
 * into strings with toIsoString so it can compare them.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import android.view.View
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import model.NotifType
import org.bson.types.ObjectId
import java.util.Calendar
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

@Keep
@Entity
data class Notif(
        @PrimaryKey
        val id: ObjectId,
        val title: String,
        @SerializedName("subTitle")
        val subtitle: String?,
        @SerializedName("description")
        val desc: String?,
        val type: NotifType,
        val creator: ObjectId,
        val dueAt: String,
        val connectingID: ObjectId?
)

/**
 * Copies id, subtitle, dueAt and connectingID; subtitle must be non-null, or the !! throws a
 * NullPointerException.
 */
fun Notif.toReminder() = Reminder(id,subtitle!!,dueAt,connectingID)
/**
 * A shared top-level var whose 'Z' is a literal, so no zone offset is applied; text without
 * exactly three fractional digits makes parse throw a DateTimeParseException.
 */
var format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * Counts whole days from the due day to today, with both set to midnight: a due time three days
 * ago gives 3, and a due time tomorrow gives -1.
 */
fun String.getDateDiff(): Long {
    val today = LocalDateTime.now().with(LocalTime.MIN)
    val due = this.getLocalDateTime().with(LocalTime.MIN)
    return ChronoUnit.DAYS.between(due,today)
}

/**
 * Returns a label for a difference of 0, 1 or -1 days (today, yesterday, tomorrow); any other
 * difference gives the Persian long date of the due day.
 */
fun String.getDate(): String{
    val due = this.getLocalDateTime()
    val today = LocalDateTime.now().with(LocalTime.MIN)
    return when (val dateDiff = this.getDateDiff()){
        0L -> {
            "امروز"
        } 1L -> {
            "دیروز"
        } -1L -> {
            "فردا"
        }
        else -> {
            when {
                dateDiff > 1L -> this.toPersianCalendar().persianLongDate
                dateDiff < -1L -> this.toPersianCalendar().persianLongDate
                else -> {
                    val todayCal = PersianCalendar()
                    val dueCal = this.toPersianCalendar()
                    if (todayCal.persianYear != dueCal.persianYear) dueCal.persianLongDate
                    else {
                        val todayDay = PersianCalendar().get(6)
                        val dueDay = this.toPersianCalendar().get(6)

                        if (todayDay > dueDay) "${(todayDay - dueDay)} روز پیش"
                        else if (todayDay == dueDay) "امروز"
                        else if (dueDay - todayDay == 1) "فردا"
                        else "${(dueDay - todayDay)} روز دیگر"
                    }
                }
            }
        }
    }
}

fun String.getLocalDateTime(): LocalDateTime {
    return LocalDateTime.parse(this, format)
}

/**
 * True only when the moment is before today's midnight, so a time earlier today is not past.
 */
fun String.isBeforeGregorian(): Boolean {
    val date = LocalDateTime.now().with(LocalTime.MIN)
    return LocalDateTime.parse(this, format).isBefore(date)
}

fun String.isPast(): Boolean {
    return this.isBeforeGregorian()
}

fun String.isToday(): Boolean {
    return this.isTodayGregorian()
}

fun String.isFuture(): Boolean {
    return this.isFutureGregorian()
}
/**
 * Compares against today at LocalTime.MAX, so any time later today is not future.
 */
fun String.isFutureGregorian(): Boolean {
    val date = LocalDateTime.now().with(LocalTime.MAX)
    return LocalDateTime.parse(this, format).isAfter(date)
}

/**
 * The bounds are the first day of the current Persian month at 00:00:00.000 and its last day at
 * 23:59:59.999, both written in format.
 */
fun String.isThisMonth(): Boolean{
    val startMonthCal = PersianCalendar()
    startMonthCal.setPersianDate(startMonthCal.persianYear,startMonthCal.persianMonth,1)
    startMonthCal.setStartOfDay()
    val startMonth = startMonthCal.toIsoString()
    val endMonthCal = PersianCalendar()
    endMonthCal.setLastDayOfPersianMonth()
    endMonthCal.setEndOfDay()
    val endMonth = endMonthCal.toIsoString()
    // Plain string comparison works because format is fixed-width and zero-padded, so text order
    // follows time order; both bounds are exclusive.
    return  this.compareTo(startMonth) > 0 && this.compareTo(endMonth) < 0
}

/** The date in [format] as a PersianCalendar at the same wall-clock time. */
fun String.toPersianCalendar(): PersianCalendar {
    // Calendar.set takes a 0-based month, hence monthValue - 1 below, and nanoseconds are cut to
    // whole milliseconds.
    val date = this.getLocalDateTime()
    return PersianCalendar().apply {
        set(date.year, date.monthValue - 1, date.dayOfMonth, date.hour, date.minute, date.second)
        set(Calendar.MILLISECOND, date.nano / 1_000_000)
    }
}

/** The calendar's wall-clock time in [format]. */
fun PersianCalendar.toIsoString(): String = LocalDateTime.of(
    get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH),
    get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND),
    get(Calendar.MILLISECOND) * 1_000_000,
).format(format)

fun PersianCalendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun PersianCalendar.setEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/** Moves to the last day of its Persian month, keeping the time of day. */
fun PersianCalendar.setLastDayOfPersianMonth() {
    // Treats Persian months as 1 to 12: month 12 rolls over to month 1 of the next year, and any
    // other month steps to the first day of the next month.
    if (persianMonth == 12) setPersianDate(persianYear + 1, 1, 1)
    else setPersianDate(persianYear, persianMonth + 1, 1)
    // One day back from the first of the next month is this month's last day, whatever its length.
    add(Calendar.DAY_OF_MONTH, -1)
}

/**
 * True only for a moment strictly between today's midnight and LocalTime.MAX.
 */
fun String.isTodayGregorian(): Boolean {
    val today = LocalDateTime.now().with(LocalTime.MIN)
    val endOfToday = LocalDateTime.now().with(LocalTime.MAX)
    return LocalDateTime.parse(this, format).isBefore(endOfToday) && LocalDateTime.parse(this, format).isAfter(today)
}
private fun Reminder.isToday() = this.dueDate.isToday()
/**
 * Switches only between GONE and VISIBLE, through the imported visible() and gone(); INVISIBLE is
 * left as it is.
 */
fun View.swapVisibility() = when {
    this.visibility == View.GONE -> visible()
    this.visibility == View.VISIBLE -> gone()
    else -> {}
}
