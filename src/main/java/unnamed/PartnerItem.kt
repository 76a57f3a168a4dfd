package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/** One partner's row of a book's partners report: the partner, its phone and avatar, and its balance. */
data class PartnerItem(
    @SerializedName("partnerId")
    val partnerId: EntityId,
    @SerializedName("name")
    val name: String?,
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("avatar")
    val avatar: String?
)
