package unnamed

/**
 * Where restoring an archived product stands; the records screen starts Idle.
 */
sealed interface RestoreState {
    object Idle : RestoreState
}
