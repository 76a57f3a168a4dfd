/*
 * Builds a purchase bottom sheet and exposes isInClub as live state that callers can post to.
 * onCreateView checks that the layout holds every expected view and throws if one is absent. Only
 * the header, the purchase button and the description text are kept in binding. onViewCreated then
 * attaches PurchaseReferClubObserver to isInClub, so values reach it only while the view lifecycle
 * is at least started.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import androidx.lifecycle.MutableLiveData
import net.galrevo.booking.databinding.DialogPurchaseReferBinding
import androidx.viewbinding.ViewBindings

class BottomSheetPurchaseRefer() : BaseBottomSheetFragment() {

    lateinit var binding: DialogPurchaseReferBinding

    /**
     * Starts at false, so the observer's first delivery is false unless another value was set
     * before it was attached.
     */
    val isInClub = MutableLiveData(false)

    private lateinit var inClubResponse: Any

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, as fragments require; the container only supplies
        // layout parameters.
        val view = inflater.inflate(R.layout.dialog_purchase_refer, container, false)
        // id is overwritten before each lookup so the exception below names the view that was not
        // found, for example R.id.greenBox when all earlier ones were present.
        var id = R.id.bsh_purchase_refer
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.btn_purchase
            val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (button != null) {
                id = R.id.discount
                // These ten ids are only checked for presence; their views are not stored in the
                // binding.
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    id = R.id.discountLabel
                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                        id = R.id.finalPrice
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            id = R.id.finalPriceLabel
                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                id = R.id.grayBox
                                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                    id = R.id.greenBox
                                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                        id = R.id.mainPrice
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            id = R.id.mainPriceLabel
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                id = R.id.normal_discount
                                                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                    id = R.id.normal_discount_label
                                                    if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                        id = R.id.tv_description
                                                        val description =
                                                            ViewBindings.findChildViewById(view, id) as TextView?
                                                        if (description != null) {
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout; any other root throws
                                                            // ClassCastException.
                                                            val root = view as ConstraintLayout
                                                            binding = DialogPurchaseReferBinding(
                                                                root, header, button, description
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last stored id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because it is bound to viewLifecycleOwner, the observer is removed when the view is
        // destroyed, so a recreated view gets a fresh observer instead of a second one. LiveData
        // then delivers the current value to the new observer.
        isInClub.observe(viewLifecycleOwner, PurchaseReferClubObserver(this))
    }

}

/**
 * Follows whether the user is in the club (BottomSheetPurchaseRefer.isInClub). Nothing in the
 * sources tells what the sheet shows for it.
 */
class PurchaseReferClubObserver(private val sheet: BottomSheetPurchaseRefer) : androidx.lifecycle.Observer<Boolean> {
    override fun onChanged(value: Boolean) {}
}
