package unnamed

/** Arabic yeh and kaf become their Persian forms, so names typed on either keyboard compare equal. */
fun String.normalizePersian(): String = replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').trim()
