package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

/**
 * Starts observing toolbar and handle visibility changes for the given TextFieldSelectionState.
 *
 * Calls the state's startToolbarAndHandlesVisibilityObserver() to begin monitoring visibility events.
 */
suspend fun TextFieldSelectionState.toolbarVisibility() {
    // The caller stays suspended until this observer call returns, however long it runs.
    `startToolbarAndHandlesVisibilityObserver`()
}
