package net.galrevo.booking.ui.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.gson.Gson
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.dialog.SmsTransactionActionBottomSheet
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BankSmsWithPartnerAndBook
import unnamed.BillPaymentType
import unnamed.ChequeDetails
import unnamed.IncomeExpenseNavArgs
import unnamed.SelectedBankSms
import unnamed.SmsTransactionAction

/**
 * Manual entry of a bank SMS linked to nothing, opened by the SMS list with the chosen book
 * ("bookKey") and the SMS ("selectedSms", a SelectedBankSms as JSON). The action sheet picks what
 * the SMS becomes; the app's bill or income/expense form (BillInvoiceActivity) takes it from there,
 * and the form's result goes back to the SMS list.
 */
class ManualSmsBillInputActivity : AppCompatActivity() {
    private var chosen = false

    private val formLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sms = Gson().fromJson(intent.getStringExtra("selectedSms"), SelectedBankSms::class.java).bankSms
        // The forms file what they make in the active book, so the chosen book becomes it.
        SharedPreferencesSettingFile.setActiveBookKey(intent.getStringExtra("bookKey"))
        // A sheet restored with the activity is taken up again rather than shown twice.
        val sheet = supportFragmentManager.findFragmentByTag("sms_action") as SmsTransactionActionBottomSheet?
            ?: SmsTransactionActionBottomSheet().apply {
                arguments = bundleOf("KEY_ACTION_MODE" to sms.bankSmsType.name)
                show(supportFragmentManager, "sms_action")
            }
        sheet.onActionClick = { action -> chosen = true; openForm(sms, action) }
        // Closing the sheet without a choice leaves the SMS as it was.
        sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !chosen && !isChangingConfigurations) finish()
        })
    }

    private fun openForm(sms: ChequeDetails, action: SmsTransactionAction) {
        val intent = Intent(this, BillInvoiceActivity::class.java)
        when (action) {
            SmsTransactionAction.INCOME, SmsTransactionAction.EXPENSE -> {
                val type = if (action == SmsTransactionAction.INCOME) IncomeExpenseCategoryType.INCOME else IncomeExpenseCategoryType.EXPENSE
                val args = IncomeExpenseNavArgs(categoryType = type.name, categoryName = null,
                    amount = sms.smsCredit / 10, date = sms.smsCreatedAt, smsId = sms.smsId)
                intent.putExtra("incomeExpenseNavArgs", Gson().toJson(args))
            }
            else -> {
                val billType = if (action == SmsTransactionAction.RECEIVE_MONEY) BillPaymentType.RECEIVE else BillPaymentType.PAID
                intent.putExtra("billType", billType.name)
                intent.putExtra("smsItem", Gson().toJson(BankSmsWithPartnerAndBook(sms)))
            }
        }
        formLauncher.launch(intent)
    }
}
