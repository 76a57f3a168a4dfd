/*
 * Carries one bill record for Gson. Each property is bound to a JSON key through SerializedName,
 * so billId reads "id" and description reads "describe". Ids use the BSON ObjectId type, imported
 * as EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * credit and paid are Long amounts. The three deletion flags are separate Booleans for the bill,
 * its partner and its book.
 */
data class BillDto(
    @SerializedName("id")
    val billId: EntityId,
    @SerializedName("v")
    val v: EntityId,
    @SerializedName("partnerID")
    val partnerId: EntityId,
    @SerializedName("credit")
    val credit: Long,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("partnerDeleted")
    val partnerDeleted: Boolean,
    @SerializedName("bookDeleted")
    val bookDeleted: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("describe")
    val description: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("photos")
    val photos: List<String>,
    @SerializedName("sms")
    val sms: Boolean,
    @SerializedName("connectingId")
    val connectingId: EntityId?,
    @SerializedName("localId")
    val localId: EntityId?,
    @SerializedName("paid")
    val paid: Long
)
