package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LiveData
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visibleIf

/**
 * The sheet the legacy bill and invoice forms (ActivityBill, ActivityInvoice) show once a bill or
 * invoice is saved: the partner, the partner's balance, a "send SMS" box (when the partner has a
 * phone) with the SMS count left, confirm, and a new-transaction button. Built with [Builder].
 */
class BottomSheetSuccess : BaseBottomSheetFragment() {
    private var partnerName: String? = null
    private var partnerPhone: String? = null
    private var balance = 0L
    private var smsRemaining: LiveData<Int>? = null
    private var showNewTransactionButton = true
    private var listener: SuccessDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_success_partner).text = partnerName.orEmpty()
        view.findViewById<TextView>(R.id.tv_success_balance).text =
            "${getString(R.string.remaining_balance)}: ${CurrencyHelp.toBookCurrencyDelimited(balance)} ${CurrencyHelp.bookCurrencySymbol}"
        val sendSms = view.findViewById<CheckBox>(R.id.cb_send_sms)
        val smsLeft = view.findViewById<TextView>(R.id.tv_sms_remaining)
        // The SMS box is offered only for a partner with a phone number.
        val canSendSms = !partnerPhone.isNullOrBlank()
        sendSms.visibleIf(canSendSms)
        smsLeft.visibleIf(canSendSms)
        smsRemaining?.observe(viewLifecycleOwner) { left ->
            smsLeft.text = getString(R.string.remaining_sms_template, left ?: 0)
        }
        view.findViewById<Button>(R.id.btn_success_confirm).setOnClickListener {
            listener?.onConfirm(canSendSms && sendSms.isChecked)
            dismiss()
        }
        val newTransaction = view.findViewById<Button>(R.id.btn_success_new_transaction)
        if (showNewTransactionButton) newTransaction.setOnClickListener {
            listener?.onNewTransaction()
            dismiss()
        } else newTransaction.gone()
    }

    class Builder {
        private val sheet = BottomSheetSuccess()

        /** isPositive (a deposit bill) is not shown apart on this sheet. */
        fun setBillData(isPositive: Boolean, partnerName: String?, partnerPhone: String?, balance: Long) = apply {
            sheet.partnerName = partnerName
            sheet.partnerPhone = partnerPhone
            sheet.balance = balance
        }

        /** The invoice form's data: the sheet shows the partner and the partner's balance. */
        fun setInvoiceData(
            isGreen: Boolean,
            partnerName: String,
            partnerPhone: String,
            partnerBalance: Long,
            cardNumber: String?,
            cardInfo: String,
            cardName: String?,
            balance: Long,
            totalSum: Long,
        ) = apply {
            sheet.partnerName = partnerName
            sheet.partnerPhone = partnerPhone
            sheet.balance = partnerBalance
        }

        /** The invoice form asks for its PDF itself once the sheet is confirmed; nothing is kept here. */
        fun printInvoice(print: Boolean) = apply { }

        fun setSmsRemaining(remaining: LiveData<Int>) = apply { sheet.smsRemaining = remaining }

        fun setShowNewTransactionButton(show: Boolean) = apply { sheet.showNewTransactionButton = show }

        fun setListener(listener: SuccessDialogListener) = apply { sheet.listener = listener }

        fun build(): BottomSheetSuccess = sheet
    }
}
