package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so unset criteria are not sent.
 */
data class TransactionReportFilter(
    @SerializedName("createdAt")
    val createdAt: RangeFilter? = null,

    @SerializedName("date")
    val date: RangeFilter? = null,

    @SerializedName("subType")
    val subType: TransactionType? = null,

    @SerializedName("paymentType")
    val paymentType: TransactionType? = null,

    @SerializedName("fromTo")
    val fromTo: RangeFilter2? = null,

    @SerializedName("and")
    val and: InFilter? = null,
)
