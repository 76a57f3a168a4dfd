/*
 * Immutable name, phone and registration record; registeredAt is kept as unparsed text.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class InClubResponse(
    val name: String,
    val phone: String,
    val registeredAt: String,
)
