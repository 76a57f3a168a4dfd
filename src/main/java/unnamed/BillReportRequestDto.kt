package unnamed

import com.google.gson.annotations.SerializedName

/**
 * @property filter The filter criteria.
 * @property orderBy The field to sort by.
 * @property order The sort direction.
 * @property search Search keyword.
 */
data class BillReportRequestDto(
    @SerializedName("filter") val filter: BillReportFilter? = null,

    @SerializedName("deleted") private val deleted: Boolean? = null,

    @SerializedName("bookDeleted") private val bookDeleted: Boolean? = null,

    @SerializedName("orderBy") val orderBy: String? = "createdAt",

    @SerializedName("order") val order: String? = "desc",

    @SerializedName("search") val search: String? = null,

    @SerializedName("from") private val from: String? = null,

    @SerializedName("to") private val to: String? = null,

    @SerializedName("observerId") private val observerId: String? = null
)
