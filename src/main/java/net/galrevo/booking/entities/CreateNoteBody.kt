/*
 * Note request body; partnerID and photo may be null, localId is required.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import org.bson.types.ObjectId


@Keep
data class CreateNoteBody(
    val partnerID: ObjectId?,
    val describe: String,
    val createdAt: String,
    val photo: String?,
    val localId: ObjectId,
)
