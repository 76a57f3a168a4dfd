/*
 * Holds user, session and advertising identifiers, each possibly null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class SetMetrixBodyId(
    val metrixUserID: String?,
    val metrixSessionID: String?,
    val advertisingID: String?
)
