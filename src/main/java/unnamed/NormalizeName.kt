package unnamed

/** A typed name as product names are compared on the invoice form: without surrounding spaces. */
fun normalizeName(name: String): String = name.trim()
