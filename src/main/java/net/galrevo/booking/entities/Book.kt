/*
 * Room entity for a book, keyed by bookId, which Gson reads from the JSON key id. The three
 * balance fields set both Expose flags to false, so Gson skips them only when it is built to
 * require Expose.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

@Keep
@Entity
data class Book(
    @PrimaryKey @SerializedName("id") val bookId: ObjectId,
    val v: ObjectId,
    val creator: ObjectId,
    val deleted: Boolean = false,

    val name: String?,

    @Expose(deserialize = false, serialize = false)
    val bookBalance: Long = 0L,
    @Expose(deserialize = false, serialize = false)
    val positiveBalance: Long = 0L,
    @Expose(deserialize = false, serialize = false)
    val negativeBalance: Long = 0L
) {
    /**
     * A null name yields the text "null" here, not an empty string.
     */
    override fun toString(): String = name.toString()
}
