package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * A null Editable becomes the text "null" through toString; otherwise leading and
 * trailing whitespace is removed.
 */
fun TextInputEditText.getTrimmedText(): String = text.toString().trim()

// Undone by setting isClickable and isEnabled back to true.
fun View.disable() {
    isClickable = false
    isEnabled = false
}
