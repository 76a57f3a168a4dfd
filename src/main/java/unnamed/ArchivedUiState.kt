package unnamed

/** The archived partner page's mode: browsing, or searching its bills. */
sealed interface ArchivedUiState {
    object Idle : ArchivedUiState
    object Search : ArchivedUiState
}
