package unnamed

import kotlin.jvm.internal.Ref

// Kind 0 clears the flag and forwards each value; otherwise emits START once for the first positive count.
class StartOnceCollector(
    @JvmField val startedCallback: Ref.BooleanRef,
    @JvmField val repository: EmitCollector,
    @JvmField val kind: Int,
) : EmitCollector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Clearing the flag lets the next positive count emit START again when both
                // collectors share this ref.
                startedCallback.element = false
                repository.emit(value)
            }

            else -> emitStartOnce((value as Number).toInt())
        }
    }

    suspend fun emitStartOnce(newVersion: Int) {
        // Zero or negative counts never emit START and leave the flag unchanged.
        if (newVersion <= 0) return

        if (!startedCallback.element) {
            startedCallback.element = true
            repository.emit(StartMode.START)
        }
    }
}
