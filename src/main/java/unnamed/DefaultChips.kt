package unnamed

/** The ids of the chips a template can hold, in the order missing chips are offered. */
object DefaultChips {
    val ids = listOf(
        "partnerName", "status", "userName", "balance", "cardInfoNumber", "cardInfoName", "cardInfoIban"
    )
}
