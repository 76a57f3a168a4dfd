package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The bank transactions report's request: filters, sort column and direction, and search text.
 * Gson omits null fields by default.
 */
data class BankTransactionReportRequest(
    @SerializedName("filter")
    val filter: TransactionReportFilter? = null,
    @SerializedName("orderBy")
    val sort: String? = "createdAt",
    @SerializedName("order")
    val sortOn: String? = "desc",
    @SerializedName("search")
    val searchText: String? = null,
)
