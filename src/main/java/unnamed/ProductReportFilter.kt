/*
 * Gson filter body for a report query. Every filter is optional, and properties is written under
 * the JSON name "class", which is a Kotlin keyword.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductReportFilter(
    @SerializedName("createdAt")
    val createdAt: RangeFilter? = null,
    @SerializedName("date")
    val date: RangeFilter2? = null,
    @SerializedName("class")
    val properties: InFilter? = null,
    @SerializedName("categoryName")
    val categoryName: InFilter? = null
)
