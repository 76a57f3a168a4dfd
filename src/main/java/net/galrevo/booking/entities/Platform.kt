/*
 * Holds a mutable name and version; as a plain class it gets no generated equals.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
class Platform(
    var name: String,
    var version: String
)
