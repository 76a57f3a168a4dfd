/*
 * Regroups the digits of an EditText each time the user edits it. afterTextChanged strips commas,
 * parses the rest as a Long, passes it to formatLong, writes the result back and moves the cursor
 * to the end. getFormattedString is a separate routine that groups the whole part with US
 * separators and keeps any decimal part.
 */
package welrevio.ir.welrevio.helper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import unnamed.formatLong

class CurrencyTextWatcher(private val ed: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Example "1234.5.6": the first dot is at 4, the whole part "1234" becomes "1,234", the tail
     * "5.6" loses its dots, giving "1,234.56"; "1234." gives "1,234.". Unparsable input such as
     * "abc" returns "".
     */
    private fun getFormattedString(text : String) : String {
        var resultFormattedText = ""
        var strAfterDot = ""
        var returnStr = ""
        try {
            val sourceRemoveComma = text.replace(",", "")
            val indexOfDotOriginal = sourceRemoveComma.indexOf(".")

            val beforeDotText = if (indexOfDotOriginal >= 0) {
                // has dot
                val firstPart = sourceRemoveComma.substring(0, indexOfDotOriginal)
                strAfterDot = if (indexOfDotOriginal + 1 <= sourceRemoveComma.length) {
                    sourceRemoveComma.substring(indexOfDotOriginal + 1).trim { it <= ' ' }
                            .replace(".", "")
                            .replace(",", "")
                } else {
                    ""
                }

                firstPart.toLong()
            } else {
                sourceRemoveComma.toLong()
            }

            val myFormatter = NumberFormat.getNumberInstance(Locale.US)
            resultFormattedText = (myFormatter as DecimalFormat).format(beforeDotText)


            returnStr = resultFormattedText

            if (strAfterDot.isNotEmpty()) {
                returnStr += ".$strAfterDot"
            } else if (indexOfDotOriginal >= 0) {
                returnStr += "."
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return returnStr
    }


    override fun afterTextChanged(s: Editable) {
        // Detached so that the setText below does not call afterTextChanged again recursively.
        ed.removeTextChangedListener(this)
        try {
            val sString = s.toString()
            // Empty text, a dot, letters or a value beyond the Long range throws here and leaves
            // the field unchanged.
            val longval:Long = (
                if (sString.contains(","))
                    sString.replace(",".toRegex(),"")
                else
                    sString
                ).toLong()

            val formattedString = longval.formatLong()
            //setting text after format to EditText
            ed.setText(formattedString)
            // set selection to the end of the text
            ed.setSelection(ed.text.length)

        }catch (nfe:NumberFormatException){
            nfe.printStackTrace()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Reattached on every path, including after a parse failure.
        ed.addTextChangedListener(this)
    }

    companion object

}
