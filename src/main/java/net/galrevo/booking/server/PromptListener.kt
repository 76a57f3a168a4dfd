package net.galrevo.booking.server

/** An error dialog's listener given as the one function run when the user approves the dialog. */
fun interface PromptListener : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
    override fun onAskPromptApprove()
}
