package unnamed

/**
 * What the shared-partner list screen asks its view model for: new search text
 * (UpdateSearchAction), filters and sort applied (FilterAppliedAction), or the list cleared
 * (ClearPartnersAction).
 */
abstract class SearchAction

/** Balance-sign filters (empty: the default filter) and the chosen sort (null: the default). */
class FilterAppliedAction(val filters: List<String>, val sortOptions: FilterType?) : SearchAction()

object ClearPartnersAction : SearchAction()
