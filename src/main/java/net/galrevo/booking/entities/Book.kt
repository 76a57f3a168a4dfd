package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.microsoft.clarity.hk.Id

@Keep
@Entity
data class Book(
    @PrimaryKey @SerializedName("id") val bookId: Id,
    val v: Id,
    val creator: Id,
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
     * A null name renders as the text "null".
     */
    override fun toString(): String = name.toString()
}
