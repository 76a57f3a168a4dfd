package net.galrevo.booking.ui.sharedpartner_compose.utils

import unnamed.Filter
import com.google.gson.Gson
import unnamed.SortField
import unnamed.SortOptions
import unnamed.SortOrder

/**
 * Each modifying method returns a copy with page reset to 1, so a changed query always restarts
 * from the first page. page and pageSize are vars and can also be changed in place.
 */
data class ApiQueryBuilder(
    var page: Int = 1,
    var pageSize: Int = 30,
    var includeCount: Boolean = false,
    private val filter: Filter,
    private var sort: SortOptions,
    private val search: String = ""
) {
    /**
     * Every key is always sent, even an empty search and includeCount=false. The filter is sent as
     * a JSON string.
     */
    fun build(): Map<String, String> = buildMap {
        this["page"] = page.toString()
        this["pageSize"] = pageSize.toString()
        this["order"] = sort.orderString()
        this["orderBy"] = sort.orderByString()
        this["filter"] = Gson().toJson(filter)
        this["search"] = search
        this["includeCount"] = includeCount.toString()
    }

    /**
     * copy() is shallow, so the builder this is called on shares the same Filter, and its build()
     * now includes filterList too.
     */
    fun filter(filterList: List<String>): ApiQueryBuilder {
        // The current filter is updated in place and carried into the copy
        filter.add(filterList)

        return copy(page = 1, filter = filter)
    }

    fun filter(filter: Filter): ApiQueryBuilder {
        return copy(page = 1, filter = filter)
    }

    fun filter(): Filter = filter

    fun search(search: String): ApiQueryBuilder {
        return copy(
            page = 1,
            search = search,
        )
    }

    fun search(): String = search

    /**
     * This starts from the current SortOptions, whereas sort(SortOptions) replaces it whole.
     */
    fun sort(sortBy: SortField, sortOrder: SortOrder): ApiQueryBuilder {
        return copy(
            page = 1,
            sort = sort.withOrderBy(sortBy).withOrder(sortOrder)
        )
    }

    fun sort(sortOptions: SortOptions): ApiQueryBuilder {
        return copy(
            page = 1,
            sort = sortOptions
        )
    }

    fun sort(): SortOptions = sort

}
