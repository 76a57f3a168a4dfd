/*
 * Bridges a LiveData to a coroutine consumer. Variant 0 sends each value into a ProducerScope
 * channel, and other variants write it to a Compose ProduceStateScope; in both cases the forever
 * observer is removed when the consumer ends.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class LifecycleSuspendingBlock(
    private val variant: Int,
    private val liveData: LiveData<Any?>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                val producer = scope as ProducerScope<Any?>
                val observer = Observer<Any?> { producer.trySend(it) }
                try {
                    // observeForever must run on the main thread, and immediate skips a redispatch
                    // when the code is already there.
                    withContext(Dispatchers.Main.immediate) {
                        liveData.observeForever(observer)
                    }
                    awaitCancellation()
                } finally {
                    // NonCancellable lets removal run after cancellation, when a plain withContext
                    // would throw before reaching removeObserver.
                    withContext(Dispatchers.Main.immediate + NonCancellable) {
                        liveData.removeObserver(observer)
                    }
                }
            }

            else -> {
                val state = scope as ProduceStateScope<Any?>
                val observer = Observer<Any?> { state.value = it }
                liveData.observeForever(observer)
                state.awaitDispose {
                    liveData.removeObserver(observer)
                }
            }
        }
    }
}
