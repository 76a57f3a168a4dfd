package unnamed

/**
 * The sort options of an ApiQueryBuilder: sortByValue is sent as "orderBy", sortOrderValue as
 * "order".
 */
interface FilterType {
    fun withSortBy(sortBy: FilterValue): FilterType
    fun withSortOrder(sortOrder: SortDirection): FilterType
    fun sortByValue(): String
    fun sortOrderValue(): String
}
