package net.galrevo.booking.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

/**
 * A row of table Partner. partnerBookDeleted set means the partner is archived with its book;
 * such partners leave PartnersView for ArchivedPartnersView.
 */
@Entity(
    tableName = "Partner",
    indices = [Index(name = "partnerIdDeletedIndex", value = ["partnerId", "deleted"])]
)
data class Partner(
    @PrimaryKey @SerializedName(value = "id", alternate = ["_id"]) val partnerId: ObjectId,
    val v: ObjectId,
    val deleted: Boolean,
    @SerializedName("bookDeleted") val partnerBookDeleted: Boolean,
    val balance: Long,
    val positiveBalance: Long,
    val negativeBalance: Long,
    val observerId: ObjectId?,
    val name: String?,
    @SerializedName("bookID") val bookId: ObjectId,
    val phone: String?,
    val isRegistered: Boolean,
    val nationalCode: String?,
    @SerializedName("zipcode") val postalCode: String?,
    val address: String?,
)
