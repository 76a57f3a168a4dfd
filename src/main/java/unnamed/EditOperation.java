/*
 * One edit that changes a Compose EditingBuffer in place when applied.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public interface EditOperation {
    void applyTo(EditingBuffer buffer);
}
