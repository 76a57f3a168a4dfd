package unnamed

/**
 * True when the text holds something other than white space and zero-width spaces (U+200B).
 */
fun String.isNotZWSBlank(): Boolean = replace("\u200B", "").isNotBlank()
