/*
 * Holds the counts of shared partners and a list of new users as mapped by Gson. Equality, hashing
 * and the text form cover the four fields in the same order.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SharedPartnersSummary {

    @SerializedName("totalCount")
    private var totalCount: Int = 0

    @SerializedName("updatedCount")
    private var updatedCount: Int = 0

    @SerializedName("newCount")
    private var newCount: Int = 0

    /**
     * Null when the key is absent. equals then matches only another null list, so an empty list
     * counts as a different value.
     */
    @SerializedName("newUsers")
    private var newUsers: List<WriterUser>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedPartnersSummary) return false

        if (totalCount != other.totalCount) return false
        if (updatedCount != other.updatedCount) return false
        if (newCount != other.newCount) return false
        if (newUsers != other.newUsers) return false

        return true
    }

    /**
     * Starts from totalCount itself, since an Int hashes to its own value. For example, counts 2,
     * 1 and 0 with a null list give ((2*31+1)*31+0)*31+0 = 60543.
     */
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = ((31 * result) + updatedCount.hashCode())
        result = ((31 * result) + newCount.hashCode())
        result = ((31 * result) + (newUsers?.hashCode() ?: 0))

        return result
    }

    override fun toString(): String {
        // The label new= refers to newUsers.
        return "SharedPartnersSummary(totalCount=${totalCount},${" "}updatedCount=${updatedCount}, newCount=${newCount}, new=${newUsers})"
    }
}
