/*
 * Pairs a photo name with its URL, both required and non-null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class PhotoLinkPutBodyResponse(
    val name: String,
    val url: String
)
