/*
 * Holds a collector and, when resumed, suspends on its emit call with null.
 */
package unnamed

class BankTransactionsFilterContinuation(private val owner: BankTransactionsFilterCollector) {
    suspend fun invokeSuspend(result: Any) = owner.emit(null)
}
