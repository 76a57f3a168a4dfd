/*
 * Wraps a single URL string; @Keep stops code shrinking from removing or renaming it.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class PhotoLinkGetBodyResponse(
    val url: String
)
