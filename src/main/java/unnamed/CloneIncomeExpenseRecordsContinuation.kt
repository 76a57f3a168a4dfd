/*
 * Resumes repository.getIncomeExpenseRecordsList after a suspension: the outcome is kept in
 * result, and the call then re-enters with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.feature.income_expense.cloneRecords.data.repository.CloneIncomeExpenseRecordsRepositoryImpl

class CloneIncomeExpenseRecordsContinuation(
    val repository: CloneIncomeExpenseRecordsRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so a label of 0 becomes Int.MIN_VALUE.
        this.label = label or Int.MIN_VALUE
        return repository.getIncomeExpenseRecordsList(null, this)
    }
}
