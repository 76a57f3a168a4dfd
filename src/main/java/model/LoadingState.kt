package model

/**
 * The loading state of a report screen: whether its data is loading, and whether the last load
 * brought any rows (the screen shows its empty page only when neither holds).
 */
data class LoadingState(
    val isLoading: Boolean,
    val hasData: Boolean
)
