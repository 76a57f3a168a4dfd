/*
 * Body for editing a note, found by its ObjectId, with an optional photo.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import org.bson.types.ObjectId

@Keep
data class UpdateNoteBody(
    val noteID: ObjectId,
    val describe: String,
    val createdAt: String,
    val photo: String?
)
