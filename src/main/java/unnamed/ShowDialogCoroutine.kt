package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * Shows [dismissableDialog] with the given mutate priority.
 */
private suspend fun showDialogCoroutine(
    dismissableDialog: dpc,
    priority: MutatePriority = MutatePriority.Default
) {
    // The priority is passed through unchanged; callers that omit it get Default.
    dismissableDialog.show(priority)
}
