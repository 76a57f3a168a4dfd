/*
 * Turns a tap in the bills list into navigation to the customer screen. Each handler serializes
 * the partner with Gson, adds the selected bill's id, navigates through the fragment's
 * safeNavigate, then logs a "bill_clicked" event. The bill is read from billHolder when the tap
 * happens, so whichever bill it holds at that moment is the one sent.
 */
package unnamed

import com.google.gson.Gson
import android.os.Bundle

import java.util.Objects

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.utilModule.ActivityUtils

class BillClickNavigator(
    private val partner: BillResultSink,
    private val billHolder: BillHolder,
    private val fragment: BillsListFragment,
) {

    fun onBillClick() {
        fragment.TAG
        val currentBill = billHolder.bill
        Objects.toString(BillAccessor.entryOf(currentBill).transaction)
        val bundle = Bundle().apply {
            putString(
                "serializedPartner", Gson().toJson(partner, BillResultSink::class.java)
            )
            putString("selectedBill", BillAccessor.entryOf(currentBill).transaction.billId)
        }
        fragment.safeNavigate(
            R.id.action_bottom_nav_books_to_customer_fragment, bundle
        )
        // requireActivity throws if the fragment is not attached to an activity when this runs.
        ActivityUtils.trackEvent("bill_clicked", fragment.requireActivity())
    }

    /**
     * Sends the same bundle to the same destination as onBillClick, so a partner tap and a bill
     * tap open the same screen with the same arguments.
     */
    fun onPartnerClick() {
        val currentBill = billHolder.bill
        val bundle = Bundle().apply {
            putString(
                "serializedPartner", Gson().toJson(partner, BillResultSink::class.java)
            )
            putString("selectedBill", BillAccessor.entryOf(currentBill).transaction.billId)
        }
        fragment.safeNavigate(
            R.id.action_bottom_nav_books_to_customer_fragment, bundle
        )
        ActivityUtils.trackEvent("bill_clicked", fragment.requireActivity())
    }

}
