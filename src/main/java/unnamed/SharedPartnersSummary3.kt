/*
 * A Gson-mapped summary of partner counts and new users, with each field read from the JSON key of
 * the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SharedPartnersSummary3(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("updatedCount") val updatedCount: Int,
    @SerializedName("newCount") val newCount: Int,
    @SerializedName("newUsers") val newUsers: List<WriterUser>
) {
    /**
     * The output omits the class's 3 suffix and labels newUsers as new.
     */
    override fun toString(): String =
        "SharedPartnersSummary(totalCount=$totalCount, updatedCount=$updatedCount, newCount=$newCount, new=$newUsers)"
}
