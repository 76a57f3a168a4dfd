package unnamed

/** The sheet shown while a bill or invoice is sent and after it is saved, with the partner's new balance. */
data class SuccessSheetState(
    val requestLoadingText: String = "",
    val requestLoadingState: LoadStatus = LoadStatus.Loading,
    val requestLoading: Boolean = false,
    val remainingBalance: Long = 0L,
)
