package net.galrevo.booking.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BillHolder
import unnamed.ChequeStatusUi
import unnamed.getTransactionTypeLabel
import unnamed.toBillModel

/**
 * The details of one bills-list row, one line each: its type, amount (green for a creditor, red
 * for a debtor transaction), description, partner and cheque status. The row is held in memory,
 * so a sheet recreated without it closes.
 */
class CheckPaidDetailsFragment : BottomSheetDialogFragment() {
    private var billTypeId = -1
    private var item: BillHolder? = null
    private var billType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (item == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        val holder = item ?: return layout
        val bill = holder.bill.toBillModel()
        // As on the row: the paid amount, or the amount when nothing is paid.
        val amount = if (bill.paidAmount == 0L) bill.amount else bill.paidAmount
        val amountColor = when (billTypeId) {
            CREDITOR_TRANSACTION -> R.color.green_700
            DEBTOR_TRANSACTION -> R.color.red_700
            else -> null
        }
        listOf(
            billType to null,
            "${CurrencyHelp.toBookCurrencyDelimited(amount)} ${CurrencyHelp.getBookCurrencySymbol()}" to amountColor,
            bill.description to null,
            holder.partner.name to null,
            holder.chequeStatus?.let { ChequeStatusUi.valueOf(it.name).title } to null,
        ).forEach { (text, color) ->
            if (text.isNullOrBlank()) return@forEach
            layout.addView(TextView(requireContext()).apply {
                this.text = text
                color?.let { setTextColor(ContextCompat.getColor(context, it)) }
            })
        }
        return layout
    }

    companion object {
        const val TAG = "CheckPaidDetailsFragment"
        const val CREDITOR_TRANSACTION = 1
        const val DEBTOR_TRANSACTION = 2

        /** [editable] is taken for the callers' sake; this sheet only shows the row. */
        fun newInstance(billTypeId: Int, item: BillHolder, editable: Boolean, billType: String) =
            CheckPaidDetailsFragment().also {
                it.billTypeId = billTypeId
                it.item = item
                it.billType = billType
            }
    }
}

/** The dialog a red or green bills-list row opens: the row's details, titled with its type. */
fun showDialogOptionsOfBill(fragmentManager: FragmentManager, item: BillHolder?) {
    item ?: return
    CheckPaidDetailsFragment.newInstance(-1, item, false, getTransactionTypeLabel(item.bill.toBillModel()))
        .show(fragmentManager, CheckPaidDetailsFragment.TAG)
}
