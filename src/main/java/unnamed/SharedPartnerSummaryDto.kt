/*
 * Carries a Gson-mapped summary of shared partner balances and counts, split into positive and
 * negative parts, with the user attached.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Every property is var, so parsed instances can be changed afterwards; id also accepts an "_id"
 * key.
 */
data class SharedPartnerSummaryDto(
    @SerializedName(value = "id", alternate = ["_id"])
    var id: EntityId,
    @SerializedName("balance")
    var balance: Long,
    @SerializedName("count")
    var count: Long,
    @SerializedName("totalBalance")
    var totalBalance: Long,
    @SerializedName("positiveBalance")
    var positiveBalance: Long,
    @SerializedName("negativeBalance")
    var negativeBalance: Long,
    @SerializedName("positiveCount")
    var positiveCount: Long,
    @SerializedName("negativeCount")
    var negativeCount: Long,
    @SerializedName("deleted")
    var deleted: Boolean,
    @SerializedName("isArchivedByObserver")
    var isArchivedByObserver: Boolean,
    @SerializedName("user")
    var user: User
)
