package unnamed

/** A name as partner names are compared on the bill and invoice forms: trimmed, with Arabic yeh and kaf written the Persian way. */
fun String.normalizePersian(): String = trim().replace('\u064A', '\u06CC').replace('\u0643', '\u06A9')
