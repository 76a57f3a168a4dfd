/*
 * Holds a required name and a nullable phone for a partner update.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class PartnerUpdateBody(
    val name: String,
    val phone: String?
)
