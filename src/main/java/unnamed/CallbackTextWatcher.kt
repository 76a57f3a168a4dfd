package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * A watcher that hands its view, itself and the new text to [onChange] after each change (the
 * input sheets' numeric fields); [mode] is the callers' case number, both cases call alike.
 */
class CallbackTextWatcher(
    private val view: View,
    private val onChange: (View, TextWatcher, String) -> Unit,
    private val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onChange(view, this, s.toString())
}
