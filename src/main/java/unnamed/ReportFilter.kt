/*
 * Gson maps this filter body to the keys createdAt, date, subType and balanceSign, and every field
 * defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReportFilter(
    @SerializedName("createdAt") private val createdAt: RangeFilter? = null,
    @SerializedName("date") private val date: RangeFilter? = null,
    @SerializedName("subType") private val subType: InFilterDto? = null,
    @SerializedName("balanceSign") private val balanceSign: InFilterDto? = null,
)
