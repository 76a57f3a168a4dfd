package unnamed

/**
 * The filter of an ApiQueryBuilder, sent as JSON; setInValues sets the values a list filters on.
 */
interface ApiQueryFilter {
    fun setInValues(inValues: List<*>)
}
