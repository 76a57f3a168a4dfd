/*
 * Inflates the invite layout and builds its binding by hand, looking up the header, button and
 * description by id before wrapping them with the root. onViewCreated reads localPhone only once
 * it has been set, since it is lateinit.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import net.galrevo.booking.databinding.DialogInviteBinding

import hivatec.ir.hivatectools.views.HivaButton

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

@Deprecated(message= "should be removed ASAP")
class BottomSheetinvite : BaseBottomSheetFragment() {

    private lateinit var binding: DialogInviteBinding

    private lateinit var localPhone: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_invite, container, false)
        // id always holds the last id looked up, so the exception names the first view that was
        // not found.
        var id = R.id.bsh_dialog_invite
        val header = ViewBindings.findChildViewById<BottomSheetHeader>(view, id)
        // Each lookup is nested so that a missing view stops the chain with id still set to it.
        // For example, if the header is found but btn_invite is not, the message names btn_invite.
        if (header != null) {
            id = R.id.btn_invite
            val button = ViewBindings.findChildViewById<HivaButton>(view, id)
            if (button != null) {
                id = R.id.tv_description
                val description = ViewBindings.findChildViewById<TextView>(view, id)
                if (description != null) {
                    // Requires the layout root to be a ConstraintLayout, otherwise the cast
                    // throws.
                    val root = view as ConstraintLayout
                    binding = DialogInviteBinding(root, header, button, description)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returns null. Inflation itself succeeded, so
        // the resources are available to resolve the id to its name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // localPhone is lateinit and may not be assigned before the view is created, so it is
            // read only once initialized.
            val phone = if (::localPhone.isInitialized) localPhone else null
        }
    }

}
