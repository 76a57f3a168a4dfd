/*
 * Edit command that writes text into an EditingBuffer and then moves the cursor. It replaces the
 * active composition if one exists, and otherwise the current selection. Equality and hashing use
 * only the plain text and the cursor position, so any styling in the AnnotatedString is ignored.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.ranges.RangesKt;

public final class CommitTextCommand implements TextEditCommand {
    public final AnnotatedString annotatedText;
    public final int newCursorPosition;

    public CommitTextCommand(String str, int i) {
        // Wraps the plain string in an AnnotatedString and delegates to the main constructor.
        this(new AnnotatedString(str, null, 2, null), i);
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        // A composition takes precedence over the selection. An empty selection makes this a plain
        // insertion at the cursor.
        if (editingBuffer.hasComposition$ui_text()) {
            editingBuffer.replace$ui_text(editingBuffer.getCompositionStart$ui_text(), editingBuffer.getCompositionEnd$ui_text(), this.annotatedText.getText());
        } else {
            editingBuffer.replace$ui_text(editingBuffer.getSelectionStart$ui_text(), editingBuffer.getSelectionEnd$ui_text(), this.annotatedText.getText());
        }
        // The cursor is read back after the replace and anchors the relative position below.
        int cursor$ui_text = editingBuffer.getCursor$ui_text();
        // Example: after inserting "abc" the cursor sits at 5. A position of 1 gives 5+1-1 = 5,
        // just after the text. A position of 0 gives 5+0-3 = 2, its start. The result is then
        // clamped to the range 0 to the buffer length.
        int i = this.newCursorPosition;
        // A positive position is relative to the end of the inserted text, otherwise to its start.
        editingBuffer.setCursor$ui_text(RangesKt.coerceIn(i > 0 ? (cursor$ui_text + i) - 1 : (cursor$ui_text + i) - this.annotatedText.getText().length(), 0, editingBuffer.getLength$ui_text()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        // Compares only the text strings, so two commands with different spans but equal text are
        // equal.
        return Objects.equals(this.annotatedText.getText(), commitTextCommand.annotatedText.getText()) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        // Combines the same two values that equals compares, so hashing stays consistent with
        // equality.
        return (this.annotatedText.getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommitTextCommand(text='");
        sb.append(this.annotatedText.getText());
        sb.append("', newCursorPosition=");
        return SqlTextJoiner.appendIntAndClose(sb, this.newCursorPosition, ')');
    }

    public CommitTextCommand(AnnotatedString annotatedString, int i) {
        this.annotatedText = annotatedString;
        this.newCursorPosition = i;
    }
}
