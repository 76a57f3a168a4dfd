/*
 * Click handler for an archived cheque item that chooses its action by variant: 0 hands the click
 * to the green view holder's bindChequeClick, 1 opens note editing, and any other value hands it
 * to the red view holder.
 */
package unnamed

import com.google.gson.Gson

import android.os.Bundle
import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterPagingBillsArchive

class BillArchiveClickListener(
    val adapter: BillAdapter,
    val item: ChequeResult,
    val variant: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                AdapterPagingBillsArchive.GreenBillViewHolder.bindChequeClick(
                    adapter,
                    item,
                    view
                )
            }
            1 -> {
                // Navigation starts from the fragment held by the adapter's click listener.
                val customerFragment = adapter.clickListener.fragment
                val bundle = Bundle()
                // The bill record is wrapped for sending and serialized by Gson as BillStateData,
                // so it travels as a JSON string under the "note" key.
                bundle.putString(
                    "note",
                    Gson().toJson(
                        BillDataForSendToCustomerChequeOrBuy(item.bill.record),
                        BillStateData::class.java
                    )
                )
                customerFragment.safeNavigate(
                    R.id.action_customer_fragment_to_note_creation_fragment_in_order_to_edit,
                    bundle
                )
            }
            else -> {
                // Any variant other than 0 and 1, including negatives, ends up here.
                AdapterPagingBillsArchive.RedBillViewHolder.bindChequeClick(
                    adapter,
                    item,
                    view
                )
            }
        }
    }
}
