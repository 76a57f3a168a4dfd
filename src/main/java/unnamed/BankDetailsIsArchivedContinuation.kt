/*
 * Holds a collector and, when resumed, suspends on its emit call with null.
 */
package unnamed

class BankDetailsIsArchivedContinuation(private val owner: BankDetailsIsArchivedCollector) {
    suspend fun invokeSuspend(result: Any) = owner.emit(null)
}
