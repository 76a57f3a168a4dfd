package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.R

/** The views of R.layout.bottom_sheet_view_bill that BottomSheetViewBill uses. */
class BottomSheetViewBillBinding private constructor(private val rootView: View) : ViewBinding {
    val btnClose: ImageButton = rootView.findViewById(R.id.btn_close)
    val btnDelete: ImageButton = rootView.findViewById(R.id.btn_delete)
    val btnEdit: MaterialButton = rootView.findViewById(R.id.btn_edit)
    val btnShare: MaterialButton = rootView.findViewById(R.id.btn_share)
    val composeView: ComposeView = rootView.findViewById(R.id.compose_view)
    val tvLinkedChequeTitle: TextView = rootView.findViewById(R.id.tv_linked_cheque_title)
    val linkedChequeSeparator: View = rootView.findViewById(R.id.linked_cheque_separator)
    val runningBalanceOperator: TextView = rootView.findViewById(R.id.running_balance_operator)
    val progressDelete: ProgressBar = rootView.findViewById(R.id.progress_delete)
    val rvPhotoList: RecyclerView = rootView.findViewById(R.id.rv_photo_list)
    val containerRvPhotoList: View = rootView.findViewById(R.id.container_rv_photo_list)
    val tvNoPhotoAvailable: TextView = rootView.findViewById(R.id.tv_no_photo_available)
    val tvBillDescriptionTitle: TextView = rootView.findViewById(R.id.tv_bill_description_title)
    val tvBillDescription: TextView = rootView.findViewById(R.id.tv_bill_description)
    val tvBillDescriptionSeparator: View = rootView.findViewById(R.id.tv_bill_description_separator)
    val bankDetailGroup: View = rootView.findViewById(R.id.bank_detail_group)
    val bankDetailContainer: View = rootView.findViewById(R.id.bank_detail_container)
    val tvBankAccountName: TextView = rootView.findViewById(R.id.tv_bank_account_name)
    val tvBankDetailTransactionType: TextView = rootView.findViewById(R.id.tv_bank_detail_transaction_type)
    val groupButtons: View = rootView.findViewById(R.id.group_buttons)
    val tvBillTypeWarning: TextView = rootView.findViewById(R.id.tv_bill_type_warning)
    val tvRunningBalance: TextView = rootView.findViewById(R.id.tv_running_balance)
    val tvRunningBalanceCurrencyTypeTitle: TextView = rootView.findViewById(R.id.tv_running_balance_currency_type_title)
    val tvBillPersonName: TextView = rootView.findViewById(R.id.tv_bill_person_name)
    val tvBillDate: TextView = rootView.findViewById(R.id.tv_bill_date)
    val container: View = rootView.findViewById(R.id.container)
    val tvBillType: TextView = rootView.findViewById(R.id.tv_bill_type)
    val chequeBankContainer: View = rootView.findViewById(R.id.cheque_bank_container)
    val constraintLayout: View = rootView.findViewById(R.id.constraint_layout)
    val imvBillIcon: ImageView = rootView.findViewById(R.id.imv_bill_icon)
    val ivTopRightBubble: ImageView = rootView.findViewById(R.id.iv_top_right_bubble)
    val containerRunningBalance: View = rootView.findViewById(R.id.container_running_balance)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BottomSheetViewBillBinding =
            BottomSheetViewBillBinding(inflater.inflate(R.layout.bottom_sheet_view_bill, parent, false))
    }
}
