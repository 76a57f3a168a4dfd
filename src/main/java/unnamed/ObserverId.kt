package unnamed

/**
 * The report filter on partners who use the app (the "galrevo" filter of the partner list).
 */
data class ObserverId(
    private val signV2: Int? = null
)
