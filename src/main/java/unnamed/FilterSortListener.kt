package unnamed

/**
 * Listener FilterAndSortGeneral's builder hands it (withListener). The sheet keeps it and calls
 * nothing on it, so it has no members here.
 */
interface FilterSortListener
