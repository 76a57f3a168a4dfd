/*
 * Lets the user pick a new state for the selected order in a bottom sheet and sends the change
 * through the view model's repository. onCreateDialog attaches the view model and the
 * expand-on-show listener, onCreateView assembles the binding by hand from the inflated layout,
 * and onViewCreated preselects the radio button for the order's current state and wires the header
 * buttons. Saving reads the checked button's tag, runs the update on the IO dispatcher while the
 * loading overlay is visible, then hides the overlay and dismisses on the main thread. Failures go
 * to the exception handler, which hides the overlay and shows either the logout dialog or a toast.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.databinding.LoadingBinding
import net.galrevo.booking.databinding.OrderStateBinding
import net.galrevo.booking.server.UnauthorizedException
import net.galrevo.booking.ui.view.fragments.order.OrderDetailsViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.entities.Order.OrderState
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

/**
 * Bottom sheet for changing an order's state. It reads the order from the OrderDetailsViewModel that
 * belongs to the first child fragment of the parent fragment.
 */
class BottomSheetOrderState : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView; the save path and the error handler both read it later, so they
     * rely on the view having been created first.
     */
    lateinit var binding: OrderStateBinding
    /**
     * Assigned in onCreateDialog, which a DialogFragment runs before onCreateView and
     * onViewCreated, so onViewCreated can already read the selected order from it.
     */
    lateinit var viewModel : OrderDetailsViewModel
    /**
     * Handles any exception from the save coroutine: it prints the stack trace, then switches to
     * the main thread to hide the loading overlay. For UnauthorizedException it asks App to show
     * its logout dialog; otherwise it shows a short toast. It never dismisses, so the sheet stays
     * open and the user can retry.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        lifecycleScope.launch(Dispatchers.Main) {
            this@BottomSheetOrderState.binding.itemLoadingDialogOrderState.root.gone()
            if (exception is UnauthorizedException) {
                App.getInstance()?.showLogoutDialog(this@BottomSheetOrderState.requireActivity())
            }else{
                Toast.makeText(requireContext(),"خطا، دوباره تلاش کنید",Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Opens the sheet fully expanded as soon as it is shown
    private fun onDialogShow(di: DialogInterface) {
        // The cast holds because onCreateDialog returns a BottomSheetDialog; design_bottom_sheet
        // is the Material container whose BottomSheetBehavior controls expansion.
        val sheetDialog = di as BottomSheetDialog
        val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCancelClick(view: View) {
        dialog?.dismiss()
    }
    private fun onSaveClick(view: View) {
        binding.itemLoadingDialogOrderState.root.visible()
        // Stays ACCEPTED unless another option is checked
        var state = "ACCEPTED"
        // Checks every child of the group, and the last checked one wins; every child must be a
        // RadioButton or the cast throws. The checked button's tag string becomes the state passed
        // to the repository.
        for (i in 0 until binding.rgOrderState.childCount){
            val rb = binding.rgOrderState.getChildAt(i) as RadioButton
            if (rb.isChecked){
                state = rb.tag.toString()
            }
        }
        // Keeping ACCEPTED sends no request and just closes the sheet.
        if (state != "ACCEPTED"){
            // The repository call runs off the main thread, and anything it throws is routed to
            // handler instead of crashing the app.
            lifecycleScope.launch(Dispatchers.IO + handler) {
                val currentOrder = viewModel.selectedOrder.order
                viewModel.repository.updateAcceptedOrder(currentOrder,state)
                // View changes must happen on the main thread; the overlay is hidden and the sheet
                // closed only after the update has returned.
                withContext(Dispatchers.Main){
                    this@BottomSheetOrderState.binding.itemLoadingDialogOrderState.root.gone()
                    dialog?.dismiss()
                }
            }
        }else{
            dialog?.dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            onDialogShow(it)
        }
        // Using that fragment as the ViewModelProvider owner gives this sheet the same
        // OrderDetailsViewModel instance the fragment holds; an empty fragment list throws here.
        val frag = requireParentFragment().childFragmentManager.fragments[0]
        viewModel = ViewModelProvider(frag)[OrderDetailsViewModel::class.java]
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required view is looked up and null-checked in turn. A missing one throws
        // NullPointerException naming its resource id before any binding is built.
        val view = inflater.inflate(R.layout.order_state, container, false)
        val header: BottomSheetHeader? = view.findViewById(R.id.bshOrderState)
        val cancelTitle: TextView? = view.findViewById(R.id.orderDescriptionTitle)
        val loading: View? = view.findViewById(R.id.loading)
        val accept: RadioButton? = view.findViewById(R.id.accept)
        val reject: RadioButton? = view.findViewById(R.id.reject)
        val wait: RadioButton? = view.findViewById(R.id.wait)
        val rg: RadioGroup? = view.findViewById(R.id.rg)
        if (header == null) {
            val missingId = view.resources.getResourceName(R.id.bshOrderState)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (cancelTitle == null) {
            val missingId = view.resources.getResourceName(R.id.orderDescriptionTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (loading == null) {
            val missingId = view.resources.getResourceName(R.id.loading)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (accept == null) {
            val missingId = view.resources.getResourceName(R.id.accept)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (wait == null) {
            val missingId = view.resources.getResourceName(R.id.wait)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (reject == null) {
            val missingId = view.resources.getResourceName(R.id.reject)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (rg == null) {
            val missingId = view.resources.getResourceName(R.id.rg)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The layout root must be a CardView or the cast throws; the loading view is wrapped with
        // LoadingBinding so save and the error handler can show and hide it.
        binding = OrderStateBinding(
            view as CardView,
            header,
            cancelTitle,
            LoadingBinding.bind(loading),
            accept, wait, reject, rg
        )
        // Lets the dialog window resize when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Preselects the radio button for the current state. Any other state leaves nothing
        // checked, so saving then keeps the ACCEPTED default and only dismisses.
        when(viewModel.selectedOrder.order.state){
            OrderState.PENDING ->{
                binding.rbOrderPending.isChecked = true
            }
            OrderState.ACCEPTED ->{
                binding.rbOrderAccepted.isChecked = true
            }
            OrderState.REJECTED ->{
                binding.rbOrderRejected.isChecked = true
            }
            else -> {}
        }
        // For PENDING or REJECTED orders the accept option is hidden and the info view shown; for
        // every other state it is the reverse.
        if (viewModel.selectedOrder.order.state == OrderState.PENDING || viewModel.selectedOrder.order.state == OrderState.REJECTED){
            binding.infoAcceptShit.visible()
            binding.rbOrderAccepted.gone()
        }else{
            binding.infoAcceptShit.gone()
            binding.rbOrderAccepted.visible()
        }
        binding.header.binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.header.binding.confirmButton.setOnClickListener {
            onSaveClick(it)

        }
    }
}
