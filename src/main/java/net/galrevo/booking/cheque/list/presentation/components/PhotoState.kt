/*
 * Turns image URLs into ChequePhoto items, one per URL, keeping their order.
 */
package net.galrevo.booking.cheque.list.presentation.components

import unnamed.ChequePhoto

fun List<String>.toLoadingPhotoStates(): List<ChequePhoto> =
    map { url -> ChequePhoto(url) }
