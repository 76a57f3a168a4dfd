package net.galrevo.booking.entities

import android.view.View
import com.microsoft.clarity.ak.d
import com.microsoft.clarity.gj.w
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

/**
 * Throws NullPointerException when subtitle is null.
 */
fun Notif.toReminder() = w(id,subtitle!!,dueAt,connectingID)
/**
 * The 'Z' is matched as a literal, not read as an offset, so times parse as local wall-clock time.
 * Input must carry exactly three millisecond digits.
 */
var format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * Whole days from due to today, both taken at midnight: positive means past. For example, due
 * yesterday at 23:00 gives 1.
 */
fun String.getDateDiff(): Long {
    val today = LocalDateTime.now().with(LocalTime.MIN)
    val due = this.getLocalDateTime().with(LocalTime.MIN)
    return ChronoUnit.DAYS.between(due,today)
}

fun String.getDate(): String{
    val due = this.getLocalDateTime()
    val today = LocalDateTime.now().with(LocalTime.MIN)
    // 0 is today, 1 is yesterday and -1 is tomorrow.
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
                dateDiff > 1L -> d.c(this).h()
                dateDiff < -1L -> d.c(this).h()
                else -> {
                    val todayCal = PersianCalendar()
                    val dueCal = d.c(this)
                    if (todayCal.a != dueCal.a) dueCal.h()
                    else {
                        val todayDay = PersianCalendar().get(6)
                        val dueDay = d.c(this).get(6)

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
    // Throws DateTimeParseException if the string doesn't match format.
    return LocalDateTime.parse(this, format)
}

/**
 * True only for yesterday or earlier, because today's midnight is the cut-off.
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
fun String.isFutureGregorian(): Boolean {
    // True only for tomorrow or later, because the cut-off is the last instant of today.
    val date = LocalDateTime.now().with(LocalTime.MAX)
    return LocalDateTime.parse(this, format).isAfter(date)
}

fun String.isThisMonth(): Boolean{
    val startMonthCal = PersianCalendar()
    startMonthCal.l(startMonthCal.a,startMonthCal.b,1)
    d.g(startMonthCal)
    val startMonth = d.h(startMonthCal)
    val endMonthCal = PersianCalendar()
    d.e(endMonthCal)
    d.f(endMonthCal)
    val endMonth = d.h(endMonthCal)
    // The comparison is lexicographic, so it orders correctly only when both sides share the same
    // fixed-width layout. Both bounds are exclusive.
    return  this.compareTo(startMonth) > 0 && this.compareTo(endMonth) < 0
}

fun String.isTodayGregorian(): Boolean {
    val today = LocalDateTime.now().with(LocalTime.MIN)
    val endOfToday = LocalDateTime.now().with(LocalTime.MAX)
    // Both bounds are exclusive, so exactly midnight doesn't count.
    return LocalDateTime.parse(this, format).isBefore(endOfToday) && LocalDateTime.parse(this, format).isAfter(today)
}
private fun w.isToday() = this.c.isToday()
/**
 * INVISIBLE views are left unchanged.
 */
fun View.swapVisibility() = when {
    this.visibility == View.GONE -> visible()
    this.visibility == View.VISIBLE -> gone()
    else -> {}
}
