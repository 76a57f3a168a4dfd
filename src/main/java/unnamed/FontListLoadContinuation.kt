/*
 * Resumption frame for AsyncFontListLoader.load: its fields hold the font list, font, index and
 * size between suspensions, and invokeSuspend stores the result, sets the top bit of label and
 * re-enters load with this frame.
 */
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FontListLoadContinuation(val loader: AsyncFontListLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var fontList: List<*>? = null
    var font: FontItem? = null
    var index = 0
    var size = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return loader.load(this)
    }
}
