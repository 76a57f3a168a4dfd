package net.galrevo.booking.utilModule

/**
 * The photo names a request sends: null and blank entries are dropped, a null list gives none.
 */
fun List<String?>?.cleanPhotos(): List<String> = orEmpty().filterNotNull().filter { it.isNotBlank() }
