/*
 * Formats money amounts and picks a currency symbol for the active book, switching between rials
 * and toman by a stored per-book setting. A lazily created singleton wraps the application
 * context. Creating it and asking for a symbol can both reapply the stored language locale to that
 * context's resources. formatAmount drops the sign and, for toman, divides by ten before grouping
 * digits. formatTomanValue appends a zero to go the other way.
 */
package net.galrevo.booking.utilModule.general

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import java.util.Locale
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.DevelopMentUtils.isDebug
import net.galrevo.booking.utilModule.general.StringUtils.getDecimalSeparated
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class CurrencyHelper(val context: Context) {

    init {

        context.applyLocale()
        context.getSharedPreferences(context.getString(R.string.title_activity_settings), Context.MODE_PRIVATE)

    }

    companion object {
        private var instance: CurrencyHelper? = null

        @Synchronized
        fun getInstance(): CurrencyHelper? {
            if (instance == null) {
                // Stays null while App.instance or its context is missing, so the next call tries
                // again.
                instance = App.instance?.applicationContext?.let { CurrencyHelper(it) }
            }
            return instance
        }

        fun Context.applyLocale() {
            isDebug()
            // An empty value leaves the configuration untouched.
            if (SharedPreferencesSettingFile.getLanguage().isNotEmpty()) {
                // Any stored value other than en falls back to fa.
                val locale = if (SharedPreferencesSettingFile.getLanguage() == "en") {
                    Locale("en")
                } else if (SharedPreferencesSettingFile.getLanguage() == "fa") {
                    Locale("fa")
                } else {
                    Locale("fa")
                }
                val resources = resources
                val configuration: Configuration = resources.configuration
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                // Layout direction follows the locale, so fa gives right-to-left views.
                configuration.setLayoutDirection(locale)
                configuration.locale = locale
                resources.updateConfiguration(configuration, displayMetrics)

            }
        }
    }

    fun formatAmount(amount: Long): String {
        var formattedAmount = 0.toLong()
        isRialsCurrency()

        // The sign is dropped, so -250 and 250 format the same.
        val absoluteStockQuantity: Long = Math.abs(amount)

        if ((absoluteStockQuantity == 0.toLong())) {
            return absoluteStockQuantity.toString()
        } else if (isRialsCurrency() == false) {
            // Divide by 10 if it's in Toman
            formattedAmount = absoluteStockQuantity / 10
            // The integer division above truncates, so 12345 becomes 1234 before grouping.
            val formattedStockQuantity = formattedAmount.toString()
            return getDecimalSeparated(formattedStockQuantity)
        } else {
            formattedAmount = absoluteStockQuantity
        }

        // Format the value and use it
        val formattedStockQuantity = formattedAmount.toString()
        return getDecimalSeparated(formattedStockQuantity)
    }

    fun formatTomanValue(tomanValue: String): String {
        isRialsCurrency()
        // For a toman book a zero is appended, turning 125 into 1250. The string 0 is left as is
        // so it never becomes 00.
        return if ((tomanValue != "0") && (isRialsCurrency() == false)) {
            "${tomanValue}0"
        } else tomanValue
    }

    fun isRialsCurrency(): Boolean {

        val mSharedPreferencesSetting = SharedPreferencesSettingFile

        var mCurrentBook = mSharedPreferencesSetting.getActiveBookKey()
        if (mCurrentBook == null) {
            mCurrentBook = ""

        }
        // A missing active book is looked up under an empty key, and a null answer counts as
        // rials.
        return mSharedPreferencesSetting.isBookInRialsCurrency(mCurrentBook) ?: true
    }


    fun getCurrencySymbol(): String {
        isRialsCurrency()


        isDebug()

        // The locale is reapplied only when the layout isn't right-to-left, so the symbol strings
        // resolve in the stored language.
        if (context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL/*RTL = 1*/) {
            context.applyLocale()
        }

        var currencySymbol: String
        currencySymbol = if (isRialsCurrency()) {
            context.getString(R.string.currency_symbol_rials)
        } else {
            context.getString(R.string.currency_symbol_toman)
        }

        return currencySymbol

    }
}
