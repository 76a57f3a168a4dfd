package unnamed

/**
 * A ReportResponse while the call runs.
 */
class ReportLoading : ReportResponse
