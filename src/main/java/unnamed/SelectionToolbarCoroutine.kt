/*
 * Runs one of several suspend bodies chosen by an integer variant, casting the untyped receiver to
 * the type that branch expects. Fetching branches return their result, while toolbar and cleanup
 * branches yield Unit, and a receiver of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import net.galrevo.booking.repositories.AttachmentsRepository

/**
 * Runs the coroutine body selected by [variant] against [receiver].
 */
private suspend fun selectionToolbarCoroutine(variant: Int, receiver: Any): Any? =
    when (variant) {
        // Variants 0 and 1 both fetch a put pre-signed URL and differ only in which holder
        // supplies the service.
        0 -> (receiver as AttachmentsRepository).apiBillService.fetchPutPreSignedUrl()
        1 -> (receiver as BillRepository).apiBillService.fetchPutPreSignedUrl()
        2 -> {
            (receiver as CleanupTask).cleanUp()
            Unit
        }
        // Treats the receiver itself as a suspend lambda and returns its result.
        3 -> (receiver as suspend () -> Any?)()
        4 -> {
            val manager = receiver as SelectionManager
            val contextTextAndSelection = manager.getContextTextAndSelection()
            // Without context text and selection, the toolbar is not shown.
            if (contextTextAndSelection != null) {
                val (text, selection) = contextTextAndSelection
                manager.platformSelectionBehaviors?.onShowSelectionToolbar(
                    text,
                    selection
                )
            }
            Unit
        }

        5 -> (receiver as SharedChequeHolder).apiSharedCheque.visitChequeList()
        6 -> {
            val node = receiver as TextFieldCoreModifierNode
            node.textFieldSelectionState.updateClipboardEntry()
            node.platformSelectionBehaviors?.let {
                val text = node.textFieldSelectionState.textFieldState.visualText
                it.onShowSelectionToolbar(
                    text.text,
                    text.selection
                )
            }
            // The flag is set even when no platform selection behaviors are present, after the
            // clipboard entry has been refreshed.
            node.textFieldSelectionState.textToolbarShown = true
            Unit
        }

        else -> {
            // Any variant outside 0 to 6 reaches this branch.
            val manager = receiver as TextFieldSelectionManager
            manager.updateClipboardEntry()
            val contextTextAndSelection = manager.getContextTextAndSelection()
            if (contextTextAndSelection != null) {
                val (text, selection) = contextTextAndSelection
                manager.platformSelectionBehaviors?.onShowSelectionToolbar(
                    text,
                    selection
                )
            }
            manager.isTextToolbarShownViaProvider = true
            Unit
        }
    }
