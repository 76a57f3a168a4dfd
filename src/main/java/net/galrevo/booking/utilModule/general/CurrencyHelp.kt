/*
 * Converts money amounts between Long values held as rials and the text shown for a book, which is
 * either rials or toman (rials divided by ten). initialize must run before any other member,
 * because every currency check reads the lateinit context and settings file through
 * isActiveBookInRials. Formatting takes the absolute value, divides by ten for a toman book, then
 * adds comma grouping. Parsing strips commas, turns Persian digits into ASCII digits and
 * multiplies by ten for a toman book. Overloads that take a bookId ask about that book; the others
 * ask about the active book.
 */
package net.galrevo.booking.utilModule.general

import android.content.Context
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.absoluteValue

object CurrencyHelp {
    /**
     * These three fields are set only by initialize; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var sharedPreferencesSettingFile: SharedPreferencesSettingFile
    private lateinit var updateLang: () -> Unit
    fun initialize(
        context: Context,
        sharedPreferencesSettingsFile: SharedPreferencesSettingFile,
        updateLang: () -> Unit,
    ) {
        this.context = context
        this.sharedPreferencesSettingFile = sharedPreferencesSettingsFile
        this.updateLang = updateLang
        // The language callback runs once here, and again on each getBookCurrencySymbol or
        // getBookCurrencyId call.
        updateLang()
    }

    const val CURRENCY_RIALS = "\u0631\u06cc\u0627\u0644"
    const val CURRENCY_TOMAN = "\u062a\u0648\u0645\u0627\u0646"
    const val CURRENCY_RIALS_ID = "irr"
    const val CURRENCY_TOMAN_ID = "irt"

    /**
     * A null bookId falls back to the active-book overload.
     */
    fun toBookCurrencyDelimited(value: Long, bookId: String?) =
        bookId?.let { toBookCurrencyWithDelimit(value, it) } ?: toBookCurrencyWithDelimit(value)

    fun toBookCurrencyDelimited(value: Long) =
        toBookCurrencyWithDelimit(value)

    /** The active book's currency name. */
    @get:JvmName("bookCurrencySymbol")
    val bookCurrencySymbol: String
        get() = if (isActiveBookCurrencyRials()) CURRENCY_RIALS else CURRENCY_TOMAN

    fun toBookCurrencyNotDelimited(value: Long, bookId: String?):String =
        bookId?.let { toBookCurrencyWithoutDelimit(value, it) } ?: toBookCurrencyWithoutDelimit(value)

    fun toBookCurrencyNotDelimited(value: Long):String = toBookCurrencyWithoutDelimit(value)

    fun toBookCurrencyDelimited(value: String) = value.toBookCurrencyX()

    fun toTomanDelimited(value: Long) = value.toTomanDelimitedX()

    fun toRial(value: String) = value.toRialX()

    private fun toBookCurrencyWithDelimit(value: Long, bookId: String): String =
        toBookCurrencyWithoutDelimit(value, bookId).addDelimiter()

    private fun toBookCurrencyWithDelimit(value: Long): String =
        toBookCurrencyWithoutDelimit(value).addDelimiter()

    /**
     * The sign is dropped and integer division truncates: -12345 in a toman book gives 12345 / 10
     * = 1234, shown as "1234".
     */
    private fun toBookCurrencyWithoutDelimit(value: Long, bookId: String): String {
        val rialLong = value.absoluteValue
        return (if (bookId.isActiveBookCurrencyRials()) rialLong
        else rialLong.toToman()).toString()
    }

    private fun toBookCurrencyWithoutDelimit(value: Long): String {
        val rialLong = value.absoluteValue
        return (if (isActiveBookCurrencyRials()) rialLong
        else rialLong.toToman()).toString()
    }

    /**
     * Parsing always follows the active book: "۱۲,۳۴۵" becomes "12345", and in a toman book that
     * becomes 123450. Any text that is not a whole number after cleanup throws
     * NumberFormatException.
     */
    private fun String.toBookCurrencyX(): Long {
        val persianDigitsReplaced = this.removeDelimiter().replacePersianDigitsWithEnglishDigits()
        return if (isActiveBookCurrencyRials()) persianDigitsReplaced.toLong()
        else persianDigitsReplaced.toRials().toLong()
    }

    /**
     * Always treats the input as toman and multiplies by ten, whatever the book's currency.
     */
    private fun String.toRialX(): Long {
        return this.removeDelimiter().replacePersianDigitsWithEnglishDigits().toLong().toRials()
    }

    /**
     * Divides before taking the absolute value: -125 becomes -12, then 12, then "12".
     */
    private fun Long.toTomanDelimitedX(): String {
        return this.toToman().absoluteValue.addDelimiter()
    }

    private fun isActiveBookCurrencyRials(): Boolean{
        return sharedPreferencesSettingFile.isActiveBookInRials(context)
    }

    private fun String.isActiveBookCurrencyRials(): Boolean{
        return sharedPreferencesSettingFile.isActiveBookInRials(context, this)
    }

    private fun Long.addDelimiter(): String {
        return this.toString().addDelimiter()
    }
    
    private const val CURRENCY_MULTIPLIER = 10L

    /**
     * Multiplication is unchecked, so values above Long.MAX_VALUE / 10 wrap around silently.
     */
    private fun Long.toRials(): Long {
        return this * CURRENCY_MULTIPLIER
    }

    private fun Long.toToman(): Long {
        return this / CURRENCY_MULTIPLIER
    }

    private fun String.toToman(): String {
        return this.toLong().toToman().toString()
    }

    private fun String.toRials(): String {
        return this.toLong().toRials().toString()
    }


    /**
     * Existing commas are removed first, so already grouped text is regrouped, not doubled; empty
     * text returns "". The text is parsed as a Double, so non-numeric input throws
     * NumberFormatException. Example: "1234567" becomes "1,234,567".
     */
    private fun String.addDelimiter(): String {
        val str = this.replace(",", "")
        if (str.isEmpty()) {
            return ""
        }
        val locale = Locale("en", "US")
        val symbols = DecimalFormatSymbols(locale)
        symbols.groupingSeparator = ','
        val decimalFormat = DecimalFormat("#,###,##0", symbols)
        val number = str.toDouble()
        return decimalFormat.format(number)
    }

    private fun String.removeDelimiter(): String {
        return this.replace(",", "")
    }

    private fun String.replacePersianDigitsWithEnglishDigits(): String {
        var str = this
        str = str.replace("۰", "0")
        str = str.replace("۱", "1")
        str = str.replace("۲", "2")
        str = str.replace("۳", "3")
        str = str.replace("۴", "4")
        str = str.replace("۵", "5")
        str = str.replace("۶", "6")
        str = str.replace("۷", "7")
        str = str.replace("۸", "8")
        str = str.replace("۹", "9")
        return str
    }

    private fun String.replaceEnglishDigitsWithPersianDigits(): String {
        var str = this
        str = str.replace("0", "۰")
        str = str.replace("1", "۱")
        str = str.replace("2", "۲")
        str = str.replace("3", "۳")
        str = str.replace("4", "۴")
        str = str.replace("5", "۵")
        str = str.replace("6", "۶")
        str = str.replace("7", "۷")
        str = str.replace("8", "۸")
        str = str.replace("9", "۹")
        return str
    }
    /**
     * Runs the language callback before choosing the label; the bookCurrencySymbol property picks
     * the same label without calling it.
     */
    fun getBookCurrencySymbol(): String {
        isActiveBookCurrencyRials()
        updateLang()
        return if (isActiveBookCurrencyRials()) CURRENCY_RIALS
        else CURRENCY_TOMAN
    }

    /**
     * Same choice as getBookCurrencySymbol, but returns the short currency id that is kept with
     * data, not the display label.
     */
    fun getBookCurrencyId(): String {
        isActiveBookCurrencyRials()
        updateLang()
        return if (isActiveBookCurrencyRials()) CURRENCY_RIALS_ID
        else CURRENCY_TOMAN_ID
    }


}
