/*
 * Holds one state string; @Keep stops shrinking from renaming its field.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class OrderUpdateBody(
    val state: String
)
