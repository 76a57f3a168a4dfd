package net.galrevo.booking.ui.catalog.fragments

import androidx.navigation.findNavController
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.BillDescriptionListener
import unnamed.OltChangeSelectListener
import unnamed.DialogCallback as AskDialogCallback

/**
 * Listeners of the complete-order screen: its order lines (the total follows the list), the
 * description sheet, the info sheets, the order-registered dialog and the error dialog.
 */
class DialogCallback(val fragment: FragmentCompleteOrder) :
    BillDescriptionListener, OltChangeSelectListener, AskDialogCallback,
    ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {

    /** The description for the seller goes to the shared view model; its observer shows it. */
    override fun onPositiveClicked(text: String?) {
        fragment.viewModel.description.postValue(text)
    }

    // The info sheets only close.
    override fun setBillListVisibility(visible: Boolean) {}

    /** After the order is registered, back to the catalogue. */
    override fun onApprove() {
        fragment.requireActivity().findNavController(R.id.nav_host_fragment_catalog).popBackStack()
    }

    override fun onReject() {}
}
