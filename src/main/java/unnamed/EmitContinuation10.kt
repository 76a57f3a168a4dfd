/*
 * Holds a collector and, when resumed, suspends on its emit call with null.
 */
package unnamed

class EmitContinuation10(private val flow: CancelAndLaunchCollector) {
    suspend fun invokeSuspend(result: Any) = flow.emit(null)
}
