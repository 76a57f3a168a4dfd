/*
 * Gson request body for a product report: an optional filter, deleted flags, sort field and
 * direction, search text, a from–to range and an observer id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Sorting defaults to createdAt in desc order unless the caller sets it. With Gson's default
 * settings, fields left null, including an explicitly nulled sort, are omitted from the JSON.
 */
data class ProductReportRequestDto(
    @SerializedName("filter")
    val filter: ProductReportFilter? = null,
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
    val to: String? = null,
    @SerializedName("observerId")
    val observerId: String? = null,
) {
    /**
     * Prints every field with its Kotlin name.
     */
    override fun toString(): String {
        return "ProductReportRequestDto(" +
                "filter=$filter, " +
                "deleted=$deleted, " +
                "bookDeleted=$bookDeleted, " +
                "orderBy=$orderBy, " +
                "order=$order, " +
                "search=$search, " +
                "from=$from, " +
                "to=$to, " +
                "observerId=$observerId)"
    }
}
