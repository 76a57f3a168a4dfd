package unnamed

/** What FilterAndSortGeneral is built from: its filter chips, sort chips and listener. */
class FilterAndSortBuilder(
    val withFilters: List<CodedMessage>,
    val withSorts: List<SortOption>,
    val withListener: FilterSortListener?
)
