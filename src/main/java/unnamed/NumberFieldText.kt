package unnamed

import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * A number field's change (SingleLineBottomSheet's numeric inputs): the whole number is grouped
 * with commas as CurrencyTextWatcher does, with the watcher detached while the text is replaced
 * and the cursor put at the end. Text that is no whole number is left as typed.
 */
fun applyTextChange(view: View, watcher: TextWatcher, text: String) {
    val editText = view as EditText
    val number = text.replace(",", "").toLongOrNull() ?: return
    editText.removeTextChangedListener(watcher)
    editText.setText(number.formatLong())
    editText.setSelection(editText.text.length)
    editText.addTextChangedListener(watcher)
}
