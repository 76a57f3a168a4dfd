/*
 * Holds one partner record as mapped by Gson, with BSON ObjectId identifiers and both plain and
 * underscore-prefixed keys accepted for id and v.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class PartnerDto2(
    @SerializedName(value = "id", alternate = ["_id"])
    val partnerId: EntityId,
    @SerializedName(value = "v", alternate = ["_v"])
    val v: EntityId,

    @SerializedName("deleted")
    val deleted: Boolean,

    @SerializedName("bookDeleted")
    val partnerBookDeleted: Boolean,

    @Expose(serialize = false, deserialize = false)
    @SerializedName("balance")
    val balance: Long,

    @Expose(serialize = false, deserialize = false)
    @SerializedName("positiveBalance")
    val positiveBalance: Long,

    @Expose(serialize = false, deserialize = false)
    @SerializedName("negativeBalance")
    val negativeBalance: Long,

    @SerializedName("observerId")
    val observerId: EntityId?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("bookID")
    val bookId: EntityId,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("isRegistered")
    val isRegistered: Boolean,

    @SerializedName("nationalCode")
    val nationalCode: String?,

    @SerializedName("zipcode")
    val postalCode: String?,

    @SerializedName("address")
    val address: String?
)
