/*
 * Request body naming a book; localId defaults to null when not given.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CreateBookBody(
    @field:SerializedName("name") var name: String,
    var localId: String? = null
)
