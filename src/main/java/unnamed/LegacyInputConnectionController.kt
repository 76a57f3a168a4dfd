package unnamed

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.input.internal.update
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.emoji2.text.EmojiCompat

import java.lang.ref.WeakReference

/**
 * Creates [RecordingInputConnection]s for a legacy text field and keeps weak references to them.
 */
internal class LegacyInputConnectionController(
    private val view: View,
    state: TextFieldStateHolder,
    private val inputService: InputMethodBridge
) : TextInputConnectionHandler {

    /** The selection manager passed to new input connections. */
    var selectionManager: TextFieldSelectionManager? = null

    /** The view configuration passed to new input connections. */
    var viewConfiguration: ViewConfiguration? = null

    /** The legacy text field state passed to new input connections. */
    var legacyTextFieldState: LegacyTextFieldState? = null

    /** The focused rectangle, if one has been set. */
    var cursorRect: Rect? = null

    /**
     * Defaults to a no-op, so edit commands are dropped until a handler is assigned.
     */
    var onEditCommand: (Any?) -> Unit = {}

    /**
     * Defaults to a no-op, so IME actions are dropped until a handler is assigned.
     */
    var onImeAction: (Any?) -> Unit = {}

    private val inputSession = CursorAnchorMonitor(state, inputService)

    /** The current text field value. */
    private var textFieldValue = TextFieldValue("", TextRange.Zero)

    /** The current IME options. */
    private var imeAction: ImeOptions = ImeOptions.Default

    /**
     * Keeps WeakReference to RecordingInputConnection instances that have been created by this
     * input connection handler.
     */
    private val connections = mutableListOf<WeakReference<RecordingInputConnection>>()

    /** Base input connection, created on first use. */
    private val connectionLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy value is unsynchronised, so it must be first read from a single thread. False
        // requests a connection that is not a full editor.
        BaseInputConnection(view, false)
    }

    override fun createInputConnection(outAttrs: EditorInfo): InputConnection {
        // The IME receives the current text, selection and options before the connection exists.
        outAttrs.update(textFieldValue.text, textFieldValue.selection, imeAction)
        // EmojiCompat.get() throws when EmojiCompat is not configured, hence the check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs)
        }
        // Connections are held only weakly, so ones the IME drops can still be collected.
        return RecordingInputConnection(
            textFieldValue,
            TextInputEventCallback(this, 0),
            imeAction.autoCorrect,
            legacyTextFieldState,
            selectionManager,
            viewConfiguration
        ).also { ic ->
            connections.add(WeakReference(ic))
        }
    }
}
