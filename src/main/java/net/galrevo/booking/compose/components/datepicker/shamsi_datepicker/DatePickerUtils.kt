/*
 * Month arithmetic for the Jalali date picker, keyed on each month's position in MonthData.months.
 * generateDaysList builds the grid of day labels, and getDaysInMonth gives the month's length,
 * using isJalaliLeapYear for the last month. nextMonth and previousMonth step through the months
 * and change the year when passing either end.
 */
package net.galrevo.booking.compose.components.datepicker.shamsi_datepicker

import unnamed.JalaliCalendar
import unnamed.MonthData

fun generateDaysList(weekDay: Int, daysInMonth: Int): MutableList<String> {
    val daysList = mutableListOf<String>()

    // Adds weekDay blank cells so that day 1 lands in its column, and a weekDay of 7 adds none.
    // Example: weekDay 3 with 30 days gives 3 blanks and then "1" to "30", 33 items in all.
    if (weekDay != 7) for (j in 0 until weekDay) daysList.add(" ")

    for( j in 1..daysInMonth) daysList.add(j.toString())

    return daysList
}

fun getDaysInMonth(month: String, year: Int): Int {
    val index = MonthData.months.indexOf(month)

    return when {
        // Positions 0–5 get 31 days and positions 6–10 get 30. Position 11, or -1 for a name not
        // in the list, falls through to the leap check and gets 30 in a leap year, otherwise 29.
        index in 0..5 -> 31
        index in 6..10 -> 30
        else -> if (isJalaliLeapYear(year)) 30 else 29
    }
}

fun isJalaliLeapYear(year: Int): Boolean {
    return JalaliCalendar().isLeapYear(year)
}

fun nextMonth(
    selectedMonth: String,
    selectedYear: String,
    setMonth: (String) -> Unit,
    setYear: (String) -> Unit
) {
    val months = MonthData.months
    if (months.indexOf(selectedMonth) < 11) {
        setMonth(months[months.indexOf(selectedMonth) + 1])
    } else {
        setMonth(months[0])
        // Only this branch parses the year, so a non-numeric year string throws
        // NumberFormatException here. Example: "1402" becomes "1403".
        setYear((selectedYear.toInt() + 1).toString())
    }
}

fun previousMonth(
    selectedMonth: String,
    selectedYear: String,
    setMonth: (String) -> Unit,
    setYear: (String) -> Unit
) {
    val months = MonthData.months
    // A month name not in the list gives index -1, so it takes the else branch and is treated like
    // the first month.
    if (months.indexOf(selectedMonth) > 0) {
        setMonth(months[months.indexOf(selectedMonth) - 1])
    } else {
        setMonth(months[11])
        setYear((selectedYear.toInt() - 1).toString())
    }
}
