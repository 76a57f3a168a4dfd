/*
 * A Gson-mapped summary of one partner's balances and record counts, identified by a BSON ObjectId
 * and carrying a nested User. Positive and negative totals and counts are kept as separate Long
 * fields, alongside the overall balance, count and total. The deleted and isArchivedByObserver
 * flags describe its status, and toString prints all eleven fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class SharedPartnerSummary2(
    @SerializedName(value = "id", alternate = ["_id"]) private val id: EntityId,
    @SerializedName(value = "balance") private val balance: Long,
    @SerializedName(value = "count") private val count: Long,
    @SerializedName(value = "totalBalance") private val totalBalance: Long,
    @SerializedName(value = "positiveBalance") private val positiveBalance: Long,
    @SerializedName(value = "negativeBalance") private val negativeBalance: Long,
    @SerializedName(value = "positiveCount") private val positiveCount: Long,
    @SerializedName(value = "negativeCount") private val negativeCount: Long,
    @SerializedName(value = "deleted") private val deleted: Boolean,
    @SerializedName(value = "isArchivedByObserver") private val isArchivedByObserver: Boolean,
    @SerializedName(value = "user") private val user: User,
) {
    /**
     * The text is labelled SharedPartnerSummary and relies on the toString of ObjectId and User
     * for the id and user parts.
     */
    override fun toString(): String =
        "SharedPartnerSummary(id=$id, balance=$balance, count=$count, totalBalance=$totalBalance, " +
            "positiveBalance=$positiveBalance, negativeBalance=$negativeBalance, positiveCount=$positiveCount, " +
            "negativeCount=$negativeCount, deleted=$deleted, isArchivedByObserver=$isArchivedByObserver, user=$user)"
}
