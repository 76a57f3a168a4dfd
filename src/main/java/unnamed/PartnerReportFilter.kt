/*
 * Gson-serialized filter for partner reports. The four fields are private and default to null, and
 * Gson omits null fields by default when serializing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PartnerReportFilter(
    @SerializedName("createdAt")
    private val createdAt: RangeFilter2? = null,
    @SerializedName("date")
    private val date: RangeFilter2? = null,
    @SerializedName("balanceSign")
    private val balanceSign: BalanceSign? = null,
    @SerializedName("observerId")
    private val observerId: ObserverId? = null
)
