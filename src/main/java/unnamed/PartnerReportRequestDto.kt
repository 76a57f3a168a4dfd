/*
 * Gson request body for a partner report. All fields are nullable and default to null, except
 * orderBy and order, which default to createdAt descending unless null is passed explicitly.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PartnerReportRequestDto(
    @SerializedName("filter")
    val filter: PartnerReportFilter? = null,

    @SerializedName("deleted")
    val deleted: Boolean? = null,

    @SerializedName("bookDeleted")
    val bookDeleted: Boolean? = null,

    @SerializedName("orderBy")
    val orderBy: String? = "createdAt",

    @SerializedName("order")
    val order: String? = "desc",

    @SerializedName("search")
    val search: String? = null,

    @SerializedName("from")
    val from: String? = null,

    @SerializedName("to")
    val to: String? = null
)
