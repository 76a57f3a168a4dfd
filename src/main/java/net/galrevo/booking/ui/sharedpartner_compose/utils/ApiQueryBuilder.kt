/*
 * Holds the paging, filter, sort and search state of a list request and flattens it into query
 * parameters. build() turns every field into a string. Each filter, search or sort change returns
 * a copy with page reset to 1, so a changed query starts from the first page. page, pageSize and
 * includeCount can still be changed in place.
 */
package net.galrevo.booking.ui.sharedpartner_compose.utils

import unnamed.ApiQueryFilter
import com.google.gson.Gson
import unnamed.FilterType
import unnamed.FilterValue
import unnamed.SortDirection

data class ApiQueryBuilder(
    var page: Int = 1,
    var pageSize: Int = 30,
    var includeCount: Boolean = false,
    private val filter: ApiQueryFilter,
    private var sort: FilterType,
    private val search: String = ""
) {
    fun build(): Map<String, String> = buildMap {
        this["page"] = page.toString()
        this["pageSize"] = pageSize.toString()
        this["order"] = sort.sortOrderValue()
        this["orderBy"] = sort.sortByValue()
        // The filter object is serialized to JSON with a new Gson instance on every build.
        this["filter"] = Gson().toJson(filter)
        this["search"] = search
        this["includeCount"] = includeCount.toString()
    }

    fun filter(filterList: List<String>): ApiQueryBuilder {
        // The current filter is updated in place and carried into the copy
        filter.setInValues(filterList)

        return copy(page = 1, filter = filter)
    }

    fun filter(filter: ApiQueryFilter): ApiQueryBuilder {
        return copy(page = 1, filter = filter)
    }

    fun filter(): ApiQueryFilter = filter

    fun search(search: String): ApiQueryBuilder {
        return copy(
            page = 1,
            search = search,
        )
    }

    fun search(): String = search

    /**
     * Builds on the current sort and replaces only its sort-by value and its direction.
     */
    fun sort(sortBy: FilterValue, sortOrder: SortDirection): ApiQueryBuilder {
        return copy(
            page = 1,
            sort = sort.withSortBy(sortBy).withSortOrder(sortOrder)
        )
    }

    fun sort(sortOptions: FilterType): ApiQueryBuilder {
        return copy(
            page = 1,
            sort = sortOptions
        )
    }

    fun sort(): FilterType = sort

}
