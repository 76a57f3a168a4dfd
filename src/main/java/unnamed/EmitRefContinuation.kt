/*
 * Resuming ignores the passed result and emits null into the wrapped transform collector.
 */
package unnamed

class EmitRefContinuation (
    private val collector: TransformCollector
) {
    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?): Any? =
        collector.emit(value = null)
}
