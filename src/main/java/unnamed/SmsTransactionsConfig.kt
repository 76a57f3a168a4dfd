package unnamed

/**
 * What the SMS transactions list shows: whether SMS may be read, the search text and the chosen
 * bank names (SmsTransactionsConfig.java is the compiled form of the same class).
 */
data class SmsTransactionsConfig(
    val smsAccessPermission: Boolean,
    val searchText: String,
    val bankNamesFilter: List<String>
)

/** The SMS transactions screen's flags: loading, whether SMS patterns must be read again, syncing. */
data class SmsUiState(
    val loading: Boolean,
    val hasCorrectLocalPatterns: Boolean,
    val syncing: Boolean
)
