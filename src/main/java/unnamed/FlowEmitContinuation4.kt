/*
 * Stores a resumed value and sets bit 31 of labelBits, keeping the lower bits. It then resumes by
 * calling emit with null on the collector it wraps.
 */
package unnamed

internal class ActionEmitContinuation(emit: kotlinx.coroutines.flow.i) {
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0
    private val collector: kotlinx.coroutines.flow.i

    init {
        collector = emit
    }

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        labelBits = labelBits or Integer.MIN_VALUE
        return collector.emit(null)
    }
}
