/*
 * Optional bill report filters, two ranges and a subtype, read and written by Gson under the JSON
 * keys given in the annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillReportFilter(
    @SerializedName("createdAt")
    val createdAt: RangeFilter2? = null,

    @SerializedName("date")
    val date: RangeFilter2? = null,

    @SerializedName("subType")
    val subType: BillSubType? = null
)
