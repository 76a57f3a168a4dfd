package unnamed

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Amounts show grouped in threes with ASCII digits and are read back from what the user typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppHelpersTest {

    @Test
    fun amountsAreGroupedAndQuantitiesKeepUpToThreeDecimals() {
        assertEquals("1,234,567", AppHelpers.formatLong(1234567L))
        assertEquals("-12,500", (-12500L).formatLong())
        assertEquals("2.5", BigDecimal("2.500").formatDecimal())
        assertEquals("1,000.125", AppHelpers.formatDecimal(BigDecimal("1000.1254")))
    }

    @Test
    fun typedTextIsReadWithoutSeparatorsAndPersianDigits() {
        val input = EditText(RuntimeEnvironment.getApplication())
        input.setText("۱۲,۵۰۰")
        assertEquals(12500L, AppHelpers.readLongFromInput(input))
        input.setText("2.75")
        assertEquals(BigDecimal("2.75"), AppHelpers.readDecimalFromInput(input))
        input.setText("")
        assertEquals(0L, AppHelpers.readLongFromInput(input))
    }
}
