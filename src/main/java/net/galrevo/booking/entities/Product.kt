package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.microsoft.clarity.hk.a_2

/**
 * Room table keyed by id. Rows are flagged deleted rather than assumed removed.
 */
@Keep
@Entity
data class Product(

    @PrimaryKey
    val id: a_2,

    val v: a_2,

    val deleted: Boolean,

    val name: String,

    val unit: String,

    val desc: String?,

    val photo: List<String>?,
)
