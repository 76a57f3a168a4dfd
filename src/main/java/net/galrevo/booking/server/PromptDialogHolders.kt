package net.galrevo.booking.server

/**
 * An ErrorResponseHandlerBuilder with the dialog, text and listener a screen filled in on a
 * PromptDialogHolder. (A function beside the class, so that the builder builds without the
 * holder's dialog helper.)
 */
fun ErrorResponseHandlerBuilder(holder: PromptDialogHolder): ErrorResponseHandlerBuilder =
    ErrorResponseHandlerBuilder().apply {
        dialog = holder.dialog
        text = holder.text
        listener = holder.listener
    }
