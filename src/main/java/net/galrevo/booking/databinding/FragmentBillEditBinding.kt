package net.galrevo.booking.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import databinding.ItemRemainingBalanceSsBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView
import unnamed.TransactionKeyboardBinding

/**
 * View binding of res/layout/fragment_bill_edit.xml, the bill edit screen: the amount (typed on
 * the calculator keyboard), the bill's rows, its buttons, and the remaining-balance card that is
 * shared as a picture.
 */
class FragmentBillEditBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val deleteButton: MaterialButton,
    @JvmField val shareButton: MaterialButton,
    @JvmField val saveButton: MaterialButton,
    @JvmField val amountLayout: ConstraintLayout,
    @JvmField val expressionText: TextView,
    @JvmField val priceText: EditText,
    @JvmField val runningBalanceView: RunningBalanceCustomView,
    @JvmField val bankAccountItem: ListItem,
    @JvmField val billDateItem: ListItem,
    @JvmField val billDescriptionItem: ListItem,
    @JvmField val billTimeItem: ListItem,
    @JvmField val itemListPhoto: ListItemAttachment,
    @JvmField val transactionTypeItem: ListItem,
    @JvmField val keyboard: TransactionKeyboardBinding,
    @JvmField val remainingLayout: ItemRemainingBalanceSsBinding,
    @JvmField val currencyText: TextView,
    @JvmField val accentView: View,
    @JvmField val loadingLayout: LoadingBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBillEditBinding {
            val root = inflater.inflate(R.layout.fragment_bill_edit, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentBillEditBinding = FragmentBillEditBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.delete_button),
            root.findViewById(R.id.share_button),
            root.findViewById(R.id.save_button),
            root.findViewById(R.id.amount_layout),
            root.findViewById(R.id.expression_text),
            root.findViewById(R.id.price_text),
            root.findViewById(R.id.running_balance_view),
            root.findViewById(R.id.bank_account_item),
            root.findViewById(R.id.bill_date_item),
            root.findViewById(R.id.bill_description_item),
            root.findViewById(R.id.bill_time_item),
            root.findViewById(R.id.item_list_photo),
            root.findViewById(R.id.transaction_type_item),
            TransactionKeyboardBinding.bind(root.findViewById(R.id.keyboard)),
            ItemRemainingBalanceSsBinding.bind(root.findViewById(R.id.remaining_layout)),
            root.findViewById(R.id.currency_text),
            root.findViewById(R.id.accent_view),
            LoadingBinding.bind(root.findViewById(R.id.loading_layout)),
        )
    }
}
