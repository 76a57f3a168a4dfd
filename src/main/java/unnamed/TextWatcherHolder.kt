package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands the text to onQuery once typing has paused for 300 ms; each change cancels the pending
 * call. It runs in the lifecycle's scope, so nothing is delivered after that lifecycle ends.
 */
class TextWatcherHolder(private val lifecycle: Lifecycle, private val onQuery: (String) -> Unit) : TextWatcher {
    private var pending: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        pending?.cancel()
        pending = lifecycle.coroutineScope.launch {
            delay(300)
            onQuery(text)
        }
    }
}
