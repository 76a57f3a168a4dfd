/*
 * Suspending extension actions that move text between a text field's selection and its clipboard,
 * as rich annotated text rather than plain strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.internal.readAnnotatedString
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

suspend fun TextFieldSelectionManager.clipboardCutAction() {
    // Nothing reaches the clipboard when cutting yields no text or the manager has no clipboard.
    cutWithResult()?.let { highlightedText ->
        clipboard?.let { clipboard ->
            val clipEntry = highlightedText.toClipEntry()
            clipboard.setClipEntry(clipEntry)
        }
    }
}

suspend fun TextFieldSelectionManager.clipboardPasteAction() {
    // Paste quietly does nothing when there is no clipboard, no clip entry, or no readable
    // annotated text.
    val clipboard = clipboard ?: return
    val clipEntry = clipboard.getClipEntry() ?: return
    clipEntry.readAnnotatedString()?.let { text ->
        paste(text)
    }
}
