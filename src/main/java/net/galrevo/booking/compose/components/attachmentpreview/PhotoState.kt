/*
 * Maps each id string, in order, to a ChequePhoto with that id.
 */
package net.galrevo.booking.compose.components.attachmentpreview

import unnamed.ChequePhoto

fun List<String>.toLoadingPhotoStates(): List<ChequePhoto> = map { ChequePhoto(id = it) }
