package unnamed

/**
 * The unit an amount is shown in. Amounts are kept in rials; a toman is ten rials. value is the
 * unit's Persian name as it is shown after an amount and stored with a book.
 */
enum class CurrencyUnit(val value: String) {
    RIAL("ریال"),
    TOMAN("تومان");

    companion object {
        /** The unit whose name is title; any other name, like CurrencyParser, gives RIAL. */
        fun fromTitle(title: String?): CurrencyUnit = entries.firstOrNull { it.value == title } ?: RIAL
    }
}
