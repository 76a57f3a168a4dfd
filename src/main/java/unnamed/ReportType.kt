package unnamed

/** The report a PDF dialog waits for; name is how its title calls it. */
abstract class ReportType(val name: String)

/** A report after which the dialog offers to continue instead of sharing, and can't be closed. */
sealed class ContinueReport(name: String) : ReportType(name) {
    object Default : ContinueReport("گزارش")
}
