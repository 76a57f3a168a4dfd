package unnamed

/**
 * What ExitProductViewModel tells its screen once: whether the loading dialog shows, a message for
 * the snackbar, and whether the screen closes.
 */
sealed class ExitProductEvent(val isLoading: Boolean, val message: String?, val isFinished: Boolean) {
    data object NoInternet : ExitProductEvent(false, "اتصال به اینترنت برقرار نیست", false)
    data class ShowMessage(val text: String) : ExitProductEvent(false, text, false)
    data object ShowLoading : ExitProductEvent(true, null, false)
    data class RecordSaved(val record: ProductRecord) : ExitProductEvent(false, null, true)
}
