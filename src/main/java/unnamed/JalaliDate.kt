package unnamed

import android.icu.util.Calendar
import android.icu.util.ULocale
import java.util.Date
import java.util.Locale

/**
 * A date and time of the Persian (Jalali) calendar as the date fields show and edit it: month 1
 * is Farvardin. JalaliDate() is now; JalaliDate(date) and toDate() convert from and to the
 * Gregorian instant in the device's time zone.
 */
data class JalaliDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int = 0,
    val minute: Int = 0
) {
    constructor() : this(Date())

    constructor(date: Date) : this(persianCalendar().apply { time = date })

    private constructor(c: Calendar) : this(
        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)
    )

    /** The Gregorian instant of this date and time, at second 0. */
    fun toDate(): Date = persianCalendar().apply {
        clear()
        set(year, month - 1, day, hour, minute, 0)
    }.time

    /** yyyy/MM/dd HH:mm */
    override fun toString(): String =
        String.format(Locale.US, "%04d/%02d/%02d %02d:%02d", year, month, day, hour, minute)

    private companion object {
        fun persianCalendar(): Calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    }
}
