package net.galrevo.booking.compose.components.datepicker

import java.util.Locale
import unnamed.JalaliDate

/** The date a field shows: yyyy/MM/dd. */
fun toDisplayDate(date: JalaliDate): String =
    String.format(Locale.US, "%04d/%02d/%02d", date.year, date.month, date.day)

/** The date ShamsiDatePicker confirms: its "year", "month" (1-12) and "day" entries, at midnight. */
fun fromCalendarMapToInputDate(calendar: Map<String, String>): JalaliDate =
    JalaliDate(calendar.getValue("year").toInt(), calendar.getValue("month").toInt(), calendar.getValue("day").toInt())
