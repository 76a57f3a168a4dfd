package unnamed

import org.json.JSONObject

/**
 * The query of a page of the shared lists on the server: page and size, the filter (a JSON
 * object of field conditions), the sort field and order, and the search text. customSort tells
 * that the user chose the sort; sortApplied, searchText and query are the same fields under the
 * names some screens use.
 */
class QueryParams {
    @JvmField var page: Int = 1
    @JvmField var pageSize: Int = 20
    @JvmField var firstPage: Boolean = true
    @JvmField var sortField: String = ""
    @JvmField var sortOrder: String = ""
    @JvmField var customSort: Boolean = false
    @JvmField var searchQuery: String = ""
    @JvmField var filter: JSONObject = JSONObject()

    var sortApplied: Boolean
        get() = customSort
        set(value) { customSort = value }
    var searchText: String
        get() = searchQuery
        set(value) { searchQuery = value }
    var query: JSONObject
        get() = filter
        set(value) { filter = value }

    override fun toString(): String =
        "QueryParams(page=$page, pageSize=$pageSize, firstPage=$firstPage, sortField=$sortField, " +
            "sortOrder=$sortOrder, customSort=$customSort, searchQuery=$searchQuery, filter=$filter)"
}
