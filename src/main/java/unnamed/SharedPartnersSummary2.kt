/*
 * Holds a summary that Gson maps from newUsers, totalCount, updatedCount and newCount. All four
 * are private and surface only through equals, hashCode and toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SharedPartnersSummary2(
    @SerializedName("newUsers")
    private val newUsers: List<User>,

    @SerializedName("totalCount")
    private val totalCount: Int,

    @SerializedName("updatedCount")
    private val updatedCount: Int,

    @SerializedName("newCount")
    private val newCount: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedPartnersSummary2) return false

        // The three Int counts are compared before the list, so any count mismatch ends the check
        // without walking newUsers. List equality depends on element order and on User's equals.
        if (totalCount != other.totalCount) return false
        if (updatedCount != other.updatedCount) return false
        if (newCount != other.newCount) return false
        if (newUsers != other.newUsers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalCount
        result = 31 * result + updatedCount
        result = 31 * result + newCount
        // For example, counts 2, 1 and 1 give 31 * (31 * 2 + 1) + 1 = 1954 before the list's hash
        // is mixed in.
        result = 31 * result + newUsers.hashCode()
        return result
    }

    override fun toString(): String {
        // The list is printed under the label new, not newUsers.
        return "SharedPartnersSummary(totalCount=$totalCount, updatedCount=$updatedCount, newCount=$newCount, new=$newUsers)"
    }
}
