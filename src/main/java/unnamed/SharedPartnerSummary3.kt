package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Balance and transaction-count summary of a shared partner.
 *
 * @property id Identifier of this partner summary
 * @property balance Balance with this partner
 * @property count Number of transactions with this partner
 * @property totalBalance Total balance
 * @property positiveBalance Positive balance
 * @property negativeBalance Negative balance
 * @property positiveCount Number of positive transactions
 * @property negativeCount Number of negative transactions
 * @property deleted Whether this partner was deleted
 * @property isArchivedByObserver Whether the observing user archived this partner
 * @property user User details of the shared partner
 */
data class SharedPartnerSummary3(

    @SerializedName(value = "id", alternate = ["_id"])
    val id: EntityId,

    @SerializedName(value = "balance")
    val balance: Long,

    @SerializedName(value = "count")
    val count: Long,

    @SerializedName(value = "totalBalance")
    val totalBalance: Long,

    @SerializedName(value = "positiveBalance")
    val positiveBalance: Long,

    @SerializedName(value = "negativeBalance")
    val negativeBalance: Long,

    @SerializedName(value = "positiveCount")
    val positiveCount: Long,

    @SerializedName(value = "negativeCount")
    val negativeCount: Long,

    @SerializedName(value = "deleted")
    val deleted: Boolean,

    @SerializedName(value = "isArchivedByObserver")
    val isArchivedByObserver: Boolean,

    @SerializedName(value = "user")
    val user: WriterUser

)
