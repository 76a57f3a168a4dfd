package net.galrevo.booking.ui.view.fragments.customer

import android.content.Intent
import com.google.gson.Gson
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import unnamed.BankSmsType
import unnamed.BankSmsWithPartnerAndBook
import unnamed.BillPaymentType
import unnamed.BillTransactionModel
import unnamed.ChequeRecord
import unnamed.Partner

/**
 * A tap on a partner in PartnersFragment: the bill form opens for that partner with the bank SMS
 * (received money: a receive bill; paid money: a paid bill), as the SMS screens open it.
 */
class SmsPartnerPickListener(private val smsItem: ChequeRecord?, private val fragment: PartnersFragment) {
    fun onPick(partner: Partner) {
        val sms = smsItem ?: return
        val intent = Intent(fragment.requireActivity(), BillInvoiceActivity::class.java)
        intent.putExtra("billType",
            if (sms.smsDetails.bankSmsType == BankSmsType.DEPOSIT) BillPaymentType.RECEIVE.name else BillPaymentType.PAID.name)
        intent.putExtra("activeBookKey", partner.bookId.toHexString())
        intent.putExtra("billTransaction", Gson().toJson(BillTransactionModel(partnerName = partner.name,
            partnerId = partner.partnerId.toHexString(), balance = partner.balance, partnerPhoneNumber = partner.phone)))
        intent.putExtra("smsItem", Gson().toJson(BankSmsWithPartnerAndBook(sms.smsDetails)))
        fragment.startActivity(intent)
    }
}
