package unnamed

/**
 * What DialogWaitingCreatePdfReport prepares; its name goes into the dialog's title.
 */
sealed class ReportType(val name: String)

/**
 * A file the user continues with instead of sharing it.
 */
sealed class ContinueReport(name: String) : ReportType(name) {
    data object Default : ContinueReport("فایل")
}
