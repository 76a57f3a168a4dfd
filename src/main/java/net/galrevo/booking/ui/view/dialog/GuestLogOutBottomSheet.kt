/*
 * Presents a bottom sheet made of a header and two buttons, and hides the header's own close and
 * confirm buttons. onCreateView sets the window's resize mode and looks up the app repository
 * through a Hilt entry point. It then inflates the layout and checks each required view before it
 * builds the binding. onViewCreated relies on that binding to attach listener objects to the two
 * buttons; each listener receives this sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import dagger.hilt.android.EntryPointAccessors

import net.galrevo.booking.R
import net.galrevo.booking.databinding.BottomSheetGuestLogOutBinding

import hivatec.ir.hivatectools.views.HivaButton

import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import unnamed.SessionEntryPoint

class GuestLogOutBottomSheet : BaseBottomSheetFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    lateinit var binding: BottomSheetGuestLogOutBinding
    /**
     * Null by default and not assigned in this class; the host sets it to receive onLogOut.
     */
    var listener: LogOutListener? = null

    interface LogOutListener {
        fun onLogOut(dialog: Dialog?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens; the safe calls make this
        // a no-op when no dialog exists yet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // requireContext throws if the fragment is detached; fromApplication resolves the entry
        // point from the application-level component.
        val repository = EntryPointAccessors.fromApplication(requireContext(), SessionEntryPoint::class.java).appRepository()
        val view = inflater.inflate(R.layout.bottom_sheet_guest_log_out, container, false)

        // Every view below is required; the first one missing is reported by its id.
        var id = R.id.guest_log_out_bottom_sheet_bottom_sheet_header
        val header = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.guest_log_out_bottom_sheet_relative_layout
            // This relative layout and the linear layout below are only checked for presence and
            // are not passed to the binding.
            if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RelativeLayout?) != null) {
                id = R.id.guest_log_out_bottom_sheet_linear_layout
                if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                    id = R.id.guest_log_out_bottom_sheet_hiva_button
                    val primaryButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as HivaButton?
                    if (primaryButton != null) {
                        id = R.id.guest_log_out_bottom_sheet_guest_log_out_bottom_sheet_hiva_button
                        val secondaryButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as HivaButton?
                        if (secondaryButton != null) {
                            // The inflated root must be a CardView, or this cast throws
                            // ClassCastException.
                            binding = BottomSheetGuestLogOutBinding(view as CardView, header, primaryButton, secondaryButton)
                            return binding.root
                        }
                    }
                }
            }
        }
        // id holds the first lookup that failed; if only the second button is missing, the message
        // names that button's entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reaches into the header's own binding, so it depends on onCreateView having built the
        // binding first.
        binding.guestLogOutBottomSheetBottomSheetHeader.binding.closeButton.gone()
        binding.guestLogOutBottomSheetBottomSheetHeader.binding.confirmButton.gone()

        // The second button gets only a click listener.
        binding.guestLogOutBottomSheetGuestLogOutBottomSheetHivaButton.setOnClickListener(GuestLogOutStayClickListener(this))
        binding.guestLogOutBottomSheetHivaButton.setOnClickListener(GuestLogOutClickListener(this))
        // The first button also reacts to long presses, through a separate listener that also
        // receives this sheet.
        binding.guestLogOutBottomSheetHivaButton.setOnLongClickListener(GuestLogOutLongClickListener(this))
    }
}
