@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

// Delegates to the foundation module's internal clipboard update.
internal suspend fun TextFieldSelectionManager.updateClipboardEntry3() = updateClipboardEntry()
