/*
 * Gson DTO holding partner counts (total, updated, new) and the list of new users, which is read
 * from the "newUsers" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SharedPartnersSummaryDto(
    @SerializedName("totalCount")
    var totalCount: Int,
    @SerializedName("updatedCount")
    var updatedCount: Int,
    @SerializedName("newCount")
    var newCount: Int,
    @SerializedName("newUsers")
    var new: List<User>
)
