/*
 * Converts digits between ASCII and Persian forms, groups numbers in threes with commas, tests
 * strings for integers and blank content, and reads string resources under a Persian locale.
 * Grouping runs as a chain: separateDecimally turns a Long into text, getDecimalSeparated strips
 * the old commas, and get3Digits inserts new ones. Only getFaString reads app state, through
 * App.instance.
 */
package net.galrevo.booking.utilModule.general

import android.content.Context
import android.content.res.Configuration

import java.util.Locale
import java.util.StringTokenizer
import org.bson.types.ObjectId

import net.galrevo.booking.App

object StringUtils {

    private const val TAG = "StringUtils"

    /**
     * Indices 0..10 cover the ten Persian digits and the Arabic decimal separator, so "۱۲٫۵" gives
     * "12.5". Other characters stay as they are.
     */
    fun ToEnglishNumber(strNum: String): String {
        var strNum = strNum
        val ss =
            arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹", "٫")
        val ss2 =
            arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".")
        for (i in 0..10) {
            strNum = strNum.replace(ss[i], ss2[i])
        }
        return strNum
    }

    /**
     * The result is built only from ASCII digits turned into Persian digits, and every other
     * character is dropped, so "12a3" gives "۱۲۳". Text with no ASCII digit, empty text included,
     * comes back unchanged.
     */
    fun convertDigit(number: String): String {
        val alpha = charArrayOf(
            '\u06F0', '\u06F1', '\u06F2', '\u06F3', '\u06F4',
            '\u06F5', '\u06F6', '\u06F7', '\u06F8', '\u06F9'
        )
        val num = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
        var result = ""
        if (number.isNotEmpty()) {
            for (i in 0 until number.length) {
                val c = number[i]
                for (j in 0..9) {
                    val c1 = num[j]
                    val c2 = alpha[j]
                    if (c == c1) {
                        result += c2
                    }
                }
            }
        }
        return if (result.isEmpty()) {
            number
        } else result
    }

    /**
     * Splits on '.' and keeps at most the first two parts. It then walks the integer part from the
     * right, putting a comma before every third digit but not before a leading '-', so
     * "-1234567.89" gives "-1,234,567.89". Empty input throws at the last-character check.
     */
    fun get3Digits(value: String): String {
        var value = value
        var result = ""
        val st = StringTokenizer(value, ".")
        val count = st.countTokens()
        var after = ""
        if (count > 1) {
            value = st.nextToken()
            after = st.nextToken()
        }
        var counter = 0
        var pt = value.length - 1
        // "1234." yields a single token, so its trailing dot is set aside here and kept, giving
        // "1,234.".
        if (value[value.length - 1] == '.') {
            pt = value.length - 2
            result = "."
        }
        for (i in pt downTo 0) {
            if (counter == 3 && value[i] != '-') {
                result = ",$result"
                counter = 0
            }
            result = value[i].toString() + result
            counter++
        }
        return if (after.isNotEmpty()) {
            result + "." + after
        } else result
    }


    /**
     * Drops the separators already in the text and groups it again, as get3Digits does; empty
     * text stays empty.
     */
    fun getDecimalSeparated(value: String): String {
        val plain = value.replace(",", "")
        return if (plain.isEmpty()) plain else get3Digits(plain)
    }

    /** The number grouped in threes, as getDecimalSeparated does for text: 1234567 gives "1,234,567". */
    fun separateDecimally(value: Long): String = getDecimalSeparated(value.toString())

    /** The creation time an entity id carries (seconds in the id), in milliseconds. */
    fun to13DigitTimeStamp(id: ObjectId): Long = id.timestamp * 1000L

    /**
     * Copies the app configuration, sets the locale to Persian and reads id through a context made
     * from that copy. Returns null when App.instance or its configuration is missing.
     */
    fun getFaString(id: Int): String? {
        val context: Context? = App.instance
        var applicationContext = context?.applicationContext
        val configuration = applicationContext?.resources?.configuration ?: return null
        val overrideConfiguration = Configuration(configuration)
        overrideConfiguration.setLocale(Locale("fa"))
        applicationContext = applicationContext?.createConfigurationContext(overrideConfiguration)
        return applicationContext?.resources?.getString(id)


    }

    fun getPartnerCredentials(partnerId: String?): String? = null

    /**
     * True only when the whole text parses as an Int, so "3000000000" and " 5" both give false.
     */
    fun isAnInteger(string: String): Boolean {
        return try {
            string.toInt()
            DevelopMentUtils.isDebug()
            true
        } catch (e: NumberFormatException) {
            DevelopMentUtils.isDebug()
            false
        }
    }

    /**
     * Every character with a code up to that of ' ' counts as blank, control characters included.
     * So null, "" and " \t " give true, and " a " gives false.
     */
    fun isNullOrEmpty(str:String?):Boolean {
        if (str != null && str.isNotEmpty()) {
            var startIndex = 0
            var endIndex = str.length - 1
            var isStartIndexSet = false

            // skip characters up to ' ' at both ends
            while (startIndex <= endIndex) {
                val isWhitespace = str[if (!isStartIndexSet) startIndex else endIndex].code <= ' '.code

                if (!isStartIndexSet) {
                    if (!isWhitespace) {
                        isStartIndexSet = true
                    } else {
                        startIndex++
                    }
                } else {

                    if (!isWhitespace) {
                        break
                    }


                    endIndex--
                }


             }

            return str.subSequence(startIndex, endIndex + 1).toString().isEmpty()
        } else {
            return true
        }

    }

    /**
     * len must not be negative when str is non-empty. The result can be three characters longer
     * than len: ("abcdef", 3) gives "abc...".
     */
    fun truncate(str: String, len: Int): String {
        return if (str.length > len) str.substring(0, len) + "..." else str
    }
}
