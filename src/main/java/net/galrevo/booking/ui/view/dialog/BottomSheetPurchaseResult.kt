/*
 * Shows a bottom sheet built from a fixed layout. Its dialog is adjusted when shown so the sheet
 * container fills its parent's height. onCreateDialog creates the BottomSheetDialog and sets a
 * show listener that resizes the container. onCreate fetches the activity-scoped
 * SubscriptionViewModel before the view is inflated.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.R
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

class BottomSheetPurchaseResult : BaseBottomSheetFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The container with id design_bottom_sheet is looked up only once the dialog is showing,
        // when its view hierarchy exists.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default height.
            parentLayout?.let { it ->
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                // This half-screen height goes on the same params object that setupFullHeight then
                // sets to MATCH_PARENT, so the sheet ends up at full parent height.
                layoutParams.height = requireContext().resources.displayMetrics.heightPixels/2
                setupFullHeight(it)
            }
        }
        return dialog
    }

    /**
     * Assigning layoutParams back to the view, rather than only mutating them, makes the view
     * request a new layout with the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this returns the instance shared with the activity's other
        // fragments, or creates it (the activity's Hilt factory) if none exists yet.
        val subscriptionModel = ViewModelProvider(
            requireActivity()
        ).get(
            SubscriptionViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_purchase_result, container, false)
    }
}
