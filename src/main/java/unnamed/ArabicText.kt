package unnamed

/**
 * The Arabic spelling of a search text, so that SMS rows written with either yeh match.
 */
object ArabicText {
    // Persian yeh replaced by Arabic yeh, as BankSmsMapper does for its search.
    fun convert(text: String): String = text.replace('\u06CC', '\u064A')
}
