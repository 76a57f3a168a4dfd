package unnamed

/**
 * The state of a repository call that a screen shows: ReportLoading while it runs, then
 * SuccessState with its data or ErrorState with the message to show.
 */
sealed interface ReportResponse
