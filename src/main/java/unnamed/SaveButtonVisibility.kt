package unnamed

/** The book edit screen's pending changes: save shows while the name or the currency changed. */
data class SaveButtonVisibility(
    val isNameChanged: Boolean,
    val isCurrencyChanged: Boolean
)
