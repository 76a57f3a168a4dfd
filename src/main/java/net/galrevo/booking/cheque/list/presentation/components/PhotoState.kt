package net.galrevo.booking.cheque.list.presentation.components

import unnamed.zo9

/**
 * Gives one state per URL in the same order; an empty list stays empty.
 */
fun List<String>.toLoadingPhotoStates(): List<zo9> =
    map { url -> zo9(url) }
