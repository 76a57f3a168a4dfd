package unnamed

/** The sign of a balance as the status widgets colour it. */
enum class BalanceStatus { Positive, Negative, Neutral }
