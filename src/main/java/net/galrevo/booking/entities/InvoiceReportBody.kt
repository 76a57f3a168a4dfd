/*
 * Assembles the input for an invoice report. The companion factory takes the caller's ids and
 * balance, adds a timestamped file name, a cache folder and the stored creator details, then packs
 * them into one InvoiceReportBody. Card details on the creator are adjusted according to the
 * caller's flags before the body is built.
 */
package net.galrevo.booking.entities

import android.content.Context

import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.JalaliDate
import unnamed.PayeeDetails
import org.bson.types.ObjectId as EntityId

class InvoiceReportBody(
    val partnerId: EntityId,
    val invoiceId: EntityId,
    val bookCurrencyId: String,
    val runningBalance: Long,
    val creator: PayeeDetails,
    val description: String?,
    val file: File,
    val fileName: String,
) {
    companion object {
        fun getInvoiceReportBody(
            context: Context,
            partnerId: EntityId,
            invoiceId: EntityId,
            runningBalance: Long,
            showCardInfo: Boolean = true,
            cardNumber: String? = null,
            cardOwnerName: String? = null,
            iban: String? = null,
            description: String? = null,

            ): InvoiceReportBody {
            val now = LocalDateTime.now()
            val date = JalaliDate(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()))
            // The date part uses Jalali year, month and day, and the time part uses the clock time
            // of the same instant, as yyyyMMddHHmmss. For example, Jalali 1403/1/5 at 09:07:03
            // yields 14030105090703. Locale.US keeps the digits ASCII, and two calls in the same
            // second get the same name.
            val invoiceIdValue =
                "فاکتور_${String.format(Locale.US, "%04d%02d%02d%02d%02d%02d", date.year, date.month, date.day, now.hour, now.minute, now.second)}.pdf"
            // Creates the Reports folder, with any missing parents, when it is absent; the report
            // file itself is not written here.
            val file = File(context.externalCacheDir, "Reports")
            if (!file.exists()) {
                file.mkdirs()
            }




            val creator = SharedPreferencesSettingFile.getCreator(context)
            // When card info is shown, a non-null card number or IBAN replaces the stored value,
            // while a null keeps it; cardOwner is always replaced, even by null. When card info is
            // hidden, all three card fields are cleared.
            if (showCardInfo) {
                cardNumber?.let {
                    creator.cardNumber = cardNumber
                }
                creator.cardOwner = cardOwnerName
                iban?.let {
                    creator.iban = iban
                }
            } else {
                creator.cardNumber = null
                creator.cardOwner = null
                creator.iban = null
            }
            return InvoiceReportBody(
                partnerId = partnerId,
                invoiceId = invoiceId,
                bookCurrencyId = CurrencyHelp.getBookCurrencyId(),
                runningBalance = runningBalance,
                creator = creator,
                description = description,
                file = file,
                fileName = invoiceIdValue
            )
        }


    }
}
