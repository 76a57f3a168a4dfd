package unnamed

import android.app.Application
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bill-list section titles: today, this Persian month and this Persian year. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsoDateTimeTest {

    private fun iso(date: JalaliDate, minutesLater: Long = 0) =
        LocalDateTime.ofInstant(date.toDate().toInstant(), ZoneId.systemDefault()).plusMinutes(minutesLater)
            .formatIsoDateTime()

    @Test
    fun parseKeepsTheWallClockTime() {
        assertEquals(LocalDateTime.of(2025, 3, 21, 8, 5, 0, 7_000_000), "2025-03-21T08:05:00.007Z".parseIsoDateTime())
    }

    @Test
    fun monthAndYearFollowThePersianCalendar() {
        val now = JalaliDate()
        val monthStart = JalaliDate(now.year, now.month, 1)
        assertTrue(isThisMonth(iso(monthStart)))
        assertFalse(isThisMonth(iso(monthStart, -1)))
        val yearStart = JalaliDate(now.year, 1, 1)
        assertTrue(isThisYear(iso(yearStart)))
        assertFalse(isThisYear(iso(yearStart, -1)))
        assertTrue(isToday(iso(now)))
    }

    @Test
    fun firstDayOfThePersianMonth() {
        // 1404/1/1 is 21 March 2025; 1403/12/15 is 5 March 2025.
        val noon = LocalDateTime.of(2025, 4, 10, 12, 30)
        assertEquals(LocalDateTime.of(2025, 3, 21, 12, 30), noon.toFirstDayOfMonth())
        assertEquals("1404/1/21", noon.formatDate())
        assertEquals("1403/12/15", LocalDateTime.of(2025, 3, 5, 0, 0).formatDate())
        assertEquals("جمعه 1404/1/1", LocalDateTime.of(2025, 3, 21, 9, 0).formatDateWithTime())
    }
}
