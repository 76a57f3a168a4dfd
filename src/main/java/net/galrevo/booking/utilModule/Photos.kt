package net.galrevo.booking.utilModule

/**
 * The photo names a request sends: null and blank entries are dropped, a null list gives none.
 * The receiver is List<*> because the Java models (Cheque, the record params) hold raw lists.
 */
fun List<*>?.cleanPhotos(): List<String> = orEmpty().filterIsInstance<String>().filter { it.isNotBlank() }
