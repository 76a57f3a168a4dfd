/*
 * Continuation-based hooks for long-press or double-click selection, the selection toolbar and a
 * context menu at an Offset. Each hook receives the text and the selection encoded as a long.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.coroutines.Continuation;

public interface TextToolbarActions {
    Object suggestSelectionForLongPressOrDoubleClick_pYaCw_w(CharSequence text, long selection, Continuation continuation);

    Object onShowSelectionToolbar_Sb_Bc2M(CharSequence text, long selection, Continuation continuation);

    Object onShowContextMenu__2OEclM(CharSequence text, long selection, Offset position, Continuation continuation);
}
