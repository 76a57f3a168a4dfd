/*
 * Hosts the bill and invoice screens in Compose, choosing between an onboarding flow and
 * BillInvoiceNavigation from the launching intent's extras. JSON extras are turned into model
 * objects with Gson, plain extras are read with defaults, and all of them are passed on as
 * navigation arguments. A fragment result listener copies a cheque QR scan into the activity's own
 * intent, so later reads of the intent see the scan data.
 */
package net.galrevo.booking.ui.create_bill_invoice.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.compose.components.utils.SetStatusBarIconColor
import net.galrevo.booking.ui.create_bill_invoice.IntentExtensions
import net.galrevo.booking.ui.onboarding_invocie.activity.OnBoardingInvoiceNavigation
import unnamed.BankSmsWithPartnerAndBook
import unnamed.BillItem
import unnamed.BillTransactionModel
import unnamed.IncomeExpenseNavArgs
import com.google.gson.Gson

@AndroidEntryPoint
class BillInvoiceActivity : Hilt_BillInvoiceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw behind the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Set up fragment result listener for QR scan result
        supportFragmentManager.setFragmentResultListener(
            "cheque_qr_scan_request",
            this
        ) { _, bundle ->
            // Store QR scan result in intent extras (available throughout activity lifetime)
            intent.putExtra("qr_national_code", bundle.getString("national_code") ?: "")
            // A missing field in the scan result is stored as an empty string, so these extras are
            // never null after a scan.
            intent.putExtra("qr_serial_number", bundle.getString("serial_number") ?: "")
            intent.putExtra("qr_sayadi_id", bundle.getString("sayadi_id") ?: "")
            // This flag is read later as enableVerifiedFilter and is false until a scan result
            // arrives.
            intent.putExtra("has_qr_data", true)
        }

        // Read once, before setContent. An absent extra gives false, so the onboarding flow shows
        // only when the launcher asks for it.
        val isShowOnBoarding = IntentExtensions.getBooleanOrDefault(intent, "showOnBoarding")

        setContent {
            SetStatusBarIconColor(window, true)

            if (isShowOnBoarding) {
                OnBoardingInvoiceNavigation()
            } else {
                // Extract navigation args from intent extras
                val billType = IntentExtensions.getStringOrNull(intent, "billType")
                // When invoiceType is absent, "SALE" is passed on as historyId.
                val invoiceType = IntentExtensions.getStringOrDefault(intent, "invoiceType", "SALE")
                // Each JSON extra gives null when absent. A malformed string makes Gson throw
                // here.
                val billTransaction = intent.getStringExtra("billTransaction")
                    ?.let { json -> Gson().fromJson<BillTransactionModel>(json, BillTransactionModel::class.java) }
                val invoiceTransaction = intent.getStringExtra("invoiceTransaction")
                    ?.let { json -> Gson().fromJson<BillItem>(json, BillItem::class.java) }
                // The "createInvoiceTransaction" extra is decoded into the same
                // BillTransactionModel type as billTransaction and passed as invoice.
                val smsData = intent.getStringExtra("createInvoiceTransaction")
                    ?.let { json -> Gson().fromJson<BillTransactionModel>(json, BillTransactionModel::class.java) }
                val smsItem = intent.getStringExtra("smsItem")
                    ?.let { json -> Gson().fromJson<BankSmsWithPartnerAndBook>(json, BankSmsWithPartnerAndBook::class.java) }
                val directToCheque = intent.getBooleanExtra("directToCheque", false)
                // Defaults to 0 when the launcher sent no amount.
                val chequeAmount = intent.getLongExtra("chequeAmount", 0L)
                // "chequeSource" names the opening screen; "chequeJson" is the cheque to edit.
                val chequeSource = IntentExtensions.getStringOrNull(intent, "chequeSource")
                val chequeJson = IntentExtensions.getStringOrNull(intent, "chequeJson")
                val chequeType = IntentExtensions.getStringOrNull(intent, "chequeType")
                // These values come from the extras written by the result listener above. With no
                // scan they are false and empty strings.
                val hasQrData = intent.getBooleanExtra("has_qr_data", false)
                val qrNationalCode = intent.getStringExtra("qr_national_code") ?: ""
                val qrSerialNumber = intent.getStringExtra("qr_serial_number") ?: ""
                val qrSayadiId = intent.getStringExtra("qr_sayadi_id") ?: ""

                // Handle IncomeExpenseNavArgs argument (if we have it serialized)
                val incomeExpenseNavArgs = intent.getStringExtra("incomeExpenseNavArgs")
                    ?.let { json -> Gson().fromJson<IncomeExpenseNavArgs>(json, IncomeExpenseNavArgs::class.java) }

                // isTransactionOnBoarding is always false on this path. The QR values go in as
                // enableVerifiedFilter, submissionSource, submitDate and submitBy.
                BillInvoiceNavigation(
                    screenType = billType,
                    historyId = invoiceType,
                    book = billTransaction,
                    billItems = invoiceTransaction,
                    invoice = smsData,
                    smsInvoiceData = smsItem,
                    isTransactionOnBoarding = false,
                    openChequeForm = directToCheque,
                    chequeAmount = chequeAmount,
                    chequeSource = chequeSource,
                    chequeJson = chequeJson,
                    chequeType = chequeType,
                    enableVerifiedFilter = hasQrData,
                    submissionSource = qrNationalCode,
                    submitDate = qrSerialNumber,
                    submitBy = qrSayadiId,
                    incomeExpenseArgs = incomeExpenseNavArgs,
                )
            }
        }
    }
}
