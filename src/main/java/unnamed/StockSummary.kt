package unnamed

/**
 * The products tab's stock summary in toman, in the order of the three columns of the inventory
 * summary queries.
 */
data class StockSummary(val averagePrice: Long, val balance: Long, val profit: Long)
