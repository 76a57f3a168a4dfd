/*
 * Gson-mapped page of results: the items list plus total, page and pageSize, with Kotlin defaults
 * of an empty list, a null total and zero page and pageSize.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BasePagingResponse<T> (

    @SerializedName("items")
    val items: List<T> = emptyList(),

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("pageSize")
    val pageSize: Int = 0
) {

    /**
     * The text labels total as totalCount and pageSize as perPage, unlike the field names.
     */
    override fun toString(): String {
        return "BasePagingResponse(items=$items, totalCount=$total, page=$page, perPage=$pageSize)"
    }
}
