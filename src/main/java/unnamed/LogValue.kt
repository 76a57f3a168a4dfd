package unnamed

/**
 * Does nothing, like logD: a label (the receiver, or label after the tag) and a value that may be
 * null. Arguments are still evaluated at the call site.
 */
fun String.logValue(value: String?) {}

fun String.logValue(label: String, value: String?) {}
