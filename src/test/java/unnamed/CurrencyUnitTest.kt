package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A book's unit is stored by its Persian name and shown after each amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyUnitTest {

    @Test
    fun storedNameGivesTheUnitShownAfterAnAmount() {
        val unit = CurrencyUnit.fromTitle("تومان")
        assertEquals(CurrencyUnit.TOMAN, unit)
        assertEquals("۱۵۰۰ تومان", "۱۵۰۰ ${unit.value}")
        assertEquals(CurrencyUnit.RIAL, CurrencyUnit.fromTitle(CurrencyUnit.RIAL.value))
    }

    @Test
    fun unknownNameIsRialAsTheParserReadsIt() {
        for (name in listOf("ریال", "دلار", "")) {
            assertEquals(CurrencyParser.parseCurrency(name), CurrencyUnit.fromTitle(name))
        }
        assertEquals(CurrencyUnit.RIAL, CurrencyUnit.fromTitle(null))
    }
}
