/*
 * Holds one partner summary read by Gson: balances and counts split into positive and negative
 * parts, deletion and archive flags, and a user.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class SharedPartnerSummary(

    @SerializedName(value = "id", alternate = ["_id"])
    private var id: EntityId,

    @SerializedName("balance")
    private var balance: Long,

    @SerializedName("count")
    private var count: Long,

    @SerializedName("totalBalance")
    private var totalBalance: Long,

    @SerializedName("positiveBalance")
    private var positiveBalance: Long,

    @SerializedName("negativeBalance")
    private var negativeBalance: Long,

    @SerializedName("positiveCount")
    private var positiveCount: Long,

    @SerializedName("negativeCount")
    private var negativeCount: Long,

    @SerializedName("deleted")
    private var deleted: Boolean,

    @SerializedName("isArchivedByObserver")
    private var isArchivedByObserver: Boolean,

    @SerializedName("user")
    private var user: WriterUser
)
