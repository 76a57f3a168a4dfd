package unnamed

import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

/**
 * Numbers as the lists and amount sheets show and read them: ASCII digits grouped in threes
 * ("1,234,567"), quantities with up to three decimals ("2.5"); typed text is read back without
 * separators and with Persian digits made ASCII, and empty or unreadable text reads as zero.
 */
object AppHelpers {
    @JvmStatic
    fun formatLong(value: Long): String = value.formatLong()

    @JvmStatic
    fun formatNullableLong(value: Long?): String? = value?.formatLong()

    @JvmStatic
    fun formatDecimal(value: BigDecimal): String = value.formatDecimal()

    @JvmStatic
    fun readLongFromInput(input: EditText): Long = input.plainNumber().toLongOrNull() ?: 0L

    @JvmStatic
    fun readDecimalFromInput(input: EditText): BigDecimal = input.plainNumber().toBigDecimalOrNull() ?: BigDecimal.ZERO

    private fun EditText.plainNumber(): String =
        text.toString().replace(",", "").replacePersianDigitsWithEnglishDigits().trim()
}

fun Long.formatLong(): String = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(this)

fun BigDecimal.formatDecimal(): String = DecimalFormat("#,##0.###", DecimalFormatSymbols(Locale.US)).format(this)
