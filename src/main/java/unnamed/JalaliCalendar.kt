package unnamed

import android.icu.util.Calendar
import android.icu.util.ULocale

/** Jalali calendar rules, from the platform's Persian calendar. */
class JalaliCalendar {
    /** True when the Jalali year has 366 days (Esfand has 30). */
    fun isLeapYear(year: Int): Boolean {
        val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == 366
    }

    /** Days from Saturday to the first day of the month (0 for Saturday, 6 for Friday); month is 1-12. */
    fun firstWeekDay(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.get(Calendar.DAY_OF_WEEK) % 7
    }
}
