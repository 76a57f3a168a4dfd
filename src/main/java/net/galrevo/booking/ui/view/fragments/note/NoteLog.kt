package net.galrevo.booking.ui.view.fragments.note

/**
 * Does nothing, like logD: the note screen's warning and debug lines. The receiver is still
 * evaluated at the call site.
 */
fun String.logWarning() {}

fun String.logDebugging() {}
