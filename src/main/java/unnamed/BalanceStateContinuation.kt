package unnamed

/** Marks the state as loading, then stores the fetched current user result. */
suspend fun BalanceStateLoader.fetchCurrentUserState() {
    val mutableStateFlow = this.mutableInProgress
    val emptyBalanceResult = EmptyBalanceResult(false)
    // The placeholder is written first so collectors see a reset while the fetch suspends; the
    // fetched result then replaces it.
    mutableStateFlow.value = emptyBalanceResult
    mutableStateFlow.value = this.repository.fetchCurrentUser()
}

/** Marks the state as loading, then stores the fetched account settings result. */
suspend fun BalanceStateLoader.fetchAccountSettingsState() {
    val mutableStateFlow = this.mutableHasError
    val emptyBalanceResult = EmptyBalanceResult(false)
    mutableStateFlow.value = emptyBalanceResult
    mutableStateFlow.value = this.repository.fetchAccountSettings()
}
