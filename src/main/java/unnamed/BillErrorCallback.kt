package unnamed

import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.dialog.BottomSheetViewBill

/** The listener of the bill sheet's delete-error dialog; the dialog's own button closes it. */
class BillErrorCallback(val sheet: BottomSheetViewBill) : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener
