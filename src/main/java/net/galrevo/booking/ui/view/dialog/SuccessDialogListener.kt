package net.galrevo.booking.ui.view.dialog

/**
 * What the legacy bill and invoice forms are told by their success sheet (BottomSheetSuccess).
 * Each form passes its own (a factory function of this name beside the form).
 */
interface SuccessDialogListener {
    /** The confirm button; sendSms is whether the "send SMS" box was ticked. */
    fun onConfirm(sendSms: Boolean)

    /** The new-transaction button: the form is cleared for another one. */
    fun onNewTransaction()
}
