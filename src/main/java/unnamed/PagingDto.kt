/*
 * Gson-mapped page of results. The keys items, total, page and pageSize fill the fields, and
 * totalCount stays null when total is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PagingDto<T>(
    @SerializedName("items")
    val items: List<T> = listOf(),
    @SerializedName("total")
    val totalCount: Int? = null,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageSize")
    val perPage: Int = 0
){
    override fun toString(): String {
        return "PagingDto(items=$items, totalCount=$totalCount, page=$page, perPage=$perPage)"
    }
}
