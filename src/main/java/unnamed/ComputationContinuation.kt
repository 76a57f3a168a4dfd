/*
 * Resuming ignores the passed result and returns whatever the source's computation returns.
 */
package unnamed

class ComputationContinuation (
    private val source: ComputationSource
) {
    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?): Any? = source.runComputation()
}
