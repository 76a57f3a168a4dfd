package unnamed

/**
 * What EnterProductViewModel sends its screen once, in the order of a submit: no network, a
 * validation or server error message, validation passed, and the saved record.
 */
data object NoNetworkEvent

data class ShowErrorEvent2(val message: String)

data object ValidationPassedEvent

data class SavedRecordEvent(val record: ProductRecord)
