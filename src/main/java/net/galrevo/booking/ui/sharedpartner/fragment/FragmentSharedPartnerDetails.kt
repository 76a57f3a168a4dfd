/*
 * Shows one shared partner read-only and lets the user archive them. onCreateView binds the views
 * by hand. onViewCreated decodes the partner from the "SharedPartner" JSON argument into the view
 * model and fills the form. It also adds a call menu item and attaches a confirmation dialog to
 * the archive action. The view model's state LiveData then drives the rest. Loading shows an
 * overlay, an error goes through ErrorResponseHandlerBuilder, and success sends a fragment result
 * and pops back to the list.
 */
package net.galrevo.booking.ui.sharedpartner.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.v4components.ActionItem
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.ErrorResult
import net.galrevo.booking.databinding.FragmentSharedPartnerDetailsBinding
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnerDetails
import net.galrevo.booking.databinding.LoadingBinding
import com.google.gson.Gson
import unnamed.LoadingState
import unnamed.SharedPartnerSummary3
import unnamed.SuccessResult
import unnamed.WriterUser

@AndroidEntryPoint
class FragmentSharedPartnerDetails : Hilt_FragmentSharedPartnerDetails() {

    /**
     * Set in onCreateView and used by every later method, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentSharedPartnerDetailsBinding

    @Inject
    lateinit var promptHelper: DialogHelper

    /**
     * Scoped to this fragment, so sharedPartner and state outlive view recreation; onViewCreated
     * still overwrites sharedPartner from the arguments each time.
     */
    val viewModel: ViewModelSharedPartnerDetails by viewModels()

    private fun fillForm(sharedPartner: WriterUser, isArchived: Boolean) {
        // The partner's phone stands in as the title when it has no name.
        setFragmentTitle(sharedPartner.name?.ifBlank { null } ?: (sharedPartner.phone ?: "").toValidPhoneNo())

        with(binding.partnerName) {
            setEditable(false)
            // Values appear as hints on non-editable items rather than as editable text.
            setHintText(sharedPartner.name)
        }
        with(binding.partnerPhone) {
            setEditable(false)
            // The phone is normalised for display. For example, "+98 912 345 6789" becomes "0912
            // 345 6789" and then "09123456789". replaceFirst matches anywhere in the string, not
            // only at the start. A value starting "+98" is already rewritten before the "00989"
            // rule runs.
            setHintText(
                sharedPartner.phone?.replaceFirst("+98", "0")?.replaceFirst("00989", "09")?.replace(" ", "")
            )
        }

        binding.actionItem.setActionDescription(null)
        // Already-archived partners get no archive action.
        binding.actionItem.visibility = if (isArchived) View.GONE else View.VISIBLE
    }

    /**
     * Tying the provider to viewLifecycleOwner at RESUMED adds the menu only while this view is
     * resumed and drops it when the view goes away. Recreated views therefore do not stack
     * duplicate items.
     */
    private fun toolbarMenuSetup() = requireActivity().addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_shared_partner_details, menu)
            }

            // ACTION_DIAL only fills in the writer's number; false: the selection is not consumed.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_item_call)
                    viewModel.sharedPartner.user.phone?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it))) }
                return false
            }
        },
        viewLifecycleOwner,
        Lifecycle.State.RESUMED
    )

    /**
     * As in the activity's binding, id records the view currently being looked up, so the
     * exception names the first one that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_shared_partner_details, container, false)

        var id = R.id.action_item_partner_delete
        val item = layout.findViewById<ActionItem>(id)
        if (item != null) {
            id = R.id.item_loading
            val view = layout.findViewById<View>(id)
            if (view != null) {
                // The loading layout's root is passed both as the binding root and as its only
                // child view.
                val viewBinding = LoadingBinding(view as RelativeLayout, view)
                id = R.id.list_item_partner_name
                val listItem = layout.findViewById<ListItem>(id)
                if (listItem != null) {
                    id = R.id.list_item_partner_phone
                    val item1 = layout.findViewById<ListItem>(id)
                    if (item1 != null) {
                        binding = FragmentSharedPartnerDetailsBinding(
                            layout as NestedScrollView,
                            item,
                            viewBinding,
                            listItem,
                            item1
                        )
                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the form stays empty and sharedPartner keeps whatever the view
        // model already held.
        arguments?.getString("SharedPartner")?.let {
            viewModel.sharedPartner = Gson().fromJson(it, SharedPartnerSummary3::class.java)
            fillForm(viewModel.sharedPartner.user, viewModel.sharedPartner.isArchivedByObserver)
        }

        toolbarMenuSetup()

        binding.actionItem.setOnClickListener {
            DialogHelper.showAskDeleteWithDefaults(
                promptHelper,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.archive_customer_dialog_text),
                object : DialogCallback {
                    override fun onApprove() {
                        // Archiving runs in the view model; its progress and outcome come back
                        // through the state observer below.
                        viewModel.archiveCustomer()
                    }

                    override fun onReject() {}
                },
                0
            )
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding.loading) {
                val isLoading = state is LoadingState

                // The overlay shows only for LoadingState and hides on error or success.
                root.visibleIf(isLoading)

                when (state) {
                    is ErrorResult -> {
                        // The holder lives in the view model, but each error gets a fresh Dialog
                        // bound to the current activity.
                        val promptDialogHolder = viewModel.promptDialogHolder
                        promptDialogHolder.dialog = Dialog(requireActivity())
                        promptDialogHolder.text = state.message
                        ErrorResponseHandlerBuilder(promptDialogHolder).translateError(viewLifecycleOwner)
                    }

                    is LoadingState -> Unit
                    is SuccessResult<*> -> {
                        // Any listener registered for "KEY_SHARED_PARTNER_DETAILS" receives
                        // update_list = true.
                        setFragmentResult("KEY_SHARED_PARTNER_DETAILS", bundleOf("update_list" to true))
                        // With inclusive set to false, shared_partner_list stays on the stack and
                        // only the destinations above it are removed.
                        findNavController().popBackStack(R.id.shared_partner_list, false)
                    }
                }
            }
        }
    }
}
