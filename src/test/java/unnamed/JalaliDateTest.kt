package unnamed

import android.app.Application
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Jalali dates the bill, cheque and record forms send to the server as Gregorian dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalaliDateTest {

    private fun gregorian(year: Int, month: Int, day: Int) = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, 12, 30)
    }.time

    @Test
    fun yearBoundary() {
        // 1403 is a leap year: its Esfand has 30 days, and 1404 starts on 21 March 2025.
        assertEquals(JalaliDate(1403, 12, 30, 12, 30), JalaliDate(gregorian(2025, 3, 20)))
        assertEquals(JalaliDate(1404, 1, 1, 12, 30), JalaliDate(gregorian(2025, 3, 21)))
        assertEquals(gregorian(2025, 3, 21), JalaliDate(1404, 1, 1, 12, 30).toDate())
        assertEquals(gregorian(2024, 3, 20), JalaliDate(1403, 1, 1, 12, 30).toDate())
    }

    @Test
    fun monthBoundary() {
        // Farvardin has 31 days, Mehr (month 7) 30.
        assertEquals(JalaliDate(1403, 1, 31, 12, 30), JalaliDate(gregorian(2024, 4, 19)))
        assertEquals(JalaliDate(1403, 2, 1, 12, 30), JalaliDate(gregorian(2024, 4, 20)))
        assertEquals(gregorian(2024, 10, 22), JalaliDate(1403, 8, 1, 12, 30).toDate())
        assertEquals("1403/08/01 12:30", JalaliDate(gregorian(2024, 10, 22)).toString())
    }
}
