/*
 * Room entity for a product keyed by a BSON ObjectId, carrying a second ObjectId v, a deleted
 * flag, and optional desc and photo list.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.bson.types.ObjectId

@Keep
@Entity
data class Product(

    @PrimaryKey
    val id: ObjectId,

    val v: ObjectId,

    val deleted: Boolean,

    val name: String,

    val unit: String,

    val desc: String?,

    val photo: List<String>?,
)
