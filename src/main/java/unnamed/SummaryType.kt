package unnamed

/**
 * What a list's summary shows: the balance of its amounts, or the profit of its sales.
 */
enum class SummaryType { BALANCE, PROFIT }
